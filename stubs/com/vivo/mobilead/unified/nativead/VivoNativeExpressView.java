// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.FullScreenAd;
import com.vivo.mobilead.unified.base.AdParams;

/** The express ad: a body of the asked size in dp (a tap is a click) and a small close control. */
public class VivoNativeExpressView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UnifiedVivoNativeExpressListener listener;
    private boolean shown;

    VivoNativeExpressView(Activity activity, AdParams params, UnifiedVivoNativeExpressListener listener) {
        super(activity);
        this.listener = listener;
        float density = getResources().getDisplayMetrics().density;
        FrameLayout body = new FrameLayout(activity);
        body.setBackgroundColor(Color.rgb(40, 90, 160));
        body.addView(FullScreenAd.label(activity, "广告", v -> main.post(() -> listener.onAdClick(this))), -1, -1);
        addView(body, Math.round(params.nativeExpressWidth * density), Math.round(params.nativeExpressHeight * density));
        addView(FullScreenAd.label(activity, "×", v -> main.post(() -> listener.onAdClose(this))),
                new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One impression per ad, however often the view is attached again.
        if (!shown) {
            shown = true;
            main.post(() -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
