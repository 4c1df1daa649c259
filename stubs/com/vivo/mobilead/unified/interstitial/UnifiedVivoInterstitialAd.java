// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.manager.FullScreenAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends FullScreenAd {
    private final UnifiedVivoInterstitialAdListener listener;

    /**
     * params is ignored, so no ad position takes part in the load, whereas the SDK requests the ad
     * for that position.
     */
    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        super(activity, false);
        this.listener = listener;
    }

    public void loadVideoAd() {
        load();
    }

    public void showVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(int code, String msg) {
        listener.onAdFailed(new VivoAdError(code, msg));
    }

    @Override
    protected void onShow() {
        listener.onAdShow();
    }

    @Override
    protected void onClick() {
        listener.onAdClick();
    }

    @Override
    protected void onClose(boolean completed, long playedMillis) {
        listener.onAdClose();
    }
}
