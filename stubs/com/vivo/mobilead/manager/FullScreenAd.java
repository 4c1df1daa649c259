// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A full-screen ad view in the activity: a tappable body and a close control; a video plays for VIDEO_TIME. */
public abstract class FullScreenAd {
    /**
     * Every video here plays for this fixed 30 seconds, counted across pauses, whereas an ad's
     * video in the SDK plays for its own length.
     */
    public static final long VIDEO_TIME = 30 * 1000;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final boolean video;
    private FrameLayout adView;
    private boolean playing, completed;
    private long playStart, played;
    private final Runnable completion = () -> {
        playing = false;
        completed = true;
        played = VIDEO_TIME;
        onVideoCompletion();
    };

    protected FullScreenAd(Activity activity, boolean video) {
        this.activity = activity;
        this.video = video;
    }

    protected void load() {
        VivoAdManager.getInstance().load(activity, this::onReady, this::onFailed);
    }

    protected void show(Activity activity) {
        if (adView != null) {
            return;
        }
        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.BLACK);
        // A tap on the body only reports a click, whereas the SDK also opens the ad's target.
        adView.addView(label(activity, "广告", v -> main.post(this::onClick)), -1, -1);
        adView.addView(label(activity, "关闭", v -> close()), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
        completed = false;
        played = 0;
        main.post(() -> {
            onShow();
            if (video) {
                onVideoStart();
                resume();
            }
        });
    }

    public static TextView label(Activity activity, String text, View.OnClickListener click) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(click);
        return view;
    }

    public boolean isShowing() {
        return adView != null;
    }

    public void pause() {
        if (playing) {
            playing = false;
            played += SystemClock.uptimeMillis() - playStart;
            main.removeCallbacks(completion);
        }
    }

    public void resume() {
        if (video && adView != null && !playing && !completed) {
            playing = true;
            playStart = SystemClock.uptimeMillis();
            main.postDelayed(completion, VIDEO_TIME - played);
        }
    }

    public void close() {
        if (adView != null) {
            pause();
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
            main.post(() -> onClose(completed, played));
        }
    }

    protected abstract void onReady();

    protected abstract void onFailed(int code, String msg);

    protected void onShow() {
    }

    protected void onClick() {
    }

    protected void onVideoStart() {
    }

    protected void onVideoCompletion() {
    }

    protected abstract void onClose(boolean completed, long playedMillis);
}
