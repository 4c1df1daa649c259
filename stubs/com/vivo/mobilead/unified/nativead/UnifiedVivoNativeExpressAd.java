// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * The ready view is built locally from the asked size, whereas the SDK fetches an ad for the
     * position.
     */
    public void loadAd() {
        VivoAdManager.getInstance().load(activity,
                () -> listener.onAdReady(new VivoNativeExpressView(activity, params, listener)),
                (code, msg) -> listener.onAdFailed(new VivoAdError(code, msg)));
    }
}
