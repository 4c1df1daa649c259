// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.FullScreenAd;

public class VivoVideoAd extends FullScreenAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    /** Shows the video; the bridge hands the activity's lifecycle on to it. */
    public ActivityBridge showAd(Activity activity) {
        show(activity);
        return new ActivityBridge(this);
    }

    @Override
    protected void onReady() {
        listener.onAdLoad();
    }

    @Override
    protected void onFailed(int code, String msg) {
        listener.onAdFailed(code + " " + msg);
    }

    @Override
    protected void onVideoStart() {
        listener.onVideoStart();
    }

    @Override
    protected void onVideoCompletion() {
        listener.onVideoCompletion();
    }

    @Override
    protected void onClose(boolean completed, long playedMillis) {
        if (completed) {
            listener.onVideoCloseAfterComplete();
        } else {
            listener.onVideoClose((int) (playedMillis / 1000));
        }
    }
}
