// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.FullScreenAd;
import com.vivo.mobilead.manager.VivoAdManager;

/** Shows the app's title and description as the last child of the decor view and counts down COUNTDOWN. */
public class VivoSplashAd {
    public static final long COUNTDOWN = 5000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        dismiss = listener::onADDismissed;
    }

    /**
     * No ad is fetched for a position: after the load delay, the splash shows only the app title
     * and description from params, whereas the SDK shows a fetched ad.
     */
    public void loadAd() {
        VivoAdManager.getInstance().load(activity, this::present,
                (code, msg) -> listener.onNoAD(new AdError(code, msg)));
    }

    private void present() {
        FrameLayout splash = new FrameLayout(activity);
        splash.setBackgroundColor(Color.rgb(40, 90, 160));
        splash.addView(FullScreenAd.label(activity, params.appTitle + "\n" + params.appDesc,
                v -> main.post(listener::onADClicked)), -1, -1);
        splash.addView(FullScreenAd.label(activity, "跳过", v -> {
            close();
            main.post(dismiss);
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(splash, -1, -1);
        listener.onADPresent();
        main.postDelayed(dismiss, COUNTDOWN);
    }

    public void close() {
        main.removeCallbacks(dismiss);
    }
}
