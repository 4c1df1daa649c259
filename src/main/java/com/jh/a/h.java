/*
 * handle() in a reaches the no-argument startRequestAd, so type is dropped. The notify methods
 * pass video started, completed, rewarded, click and close-video events, with this adapter, to the
 * com.jh.d.i listener. Only the success and failure reports cancel the timeout.
 */
package com.jh.a;

import android.content.Context;

/**
 * 视频广告适配器
 */
public abstract class h extends a {
    private com.jh.d.i listener;

    public h(Context ctx, com.jh.b.h adzConfig, com.jh.b.a adPlatConfig, com.jh.d.i listener) {
        super(ctx, adPlatConfig);
        this.listener = listener;
    }

    public abstract boolean startRequestAd();

    @Override
    boolean startRequestAd(int type) {
        return startRequestAd();
    }

    public abstract void startShowAd();

    public abstract boolean isLoaded();

    /**
     * onResume and onPause do nothing here, and onBackPressed leaves the press to the host. A
     * subclass that does not override them ignores lifecycle and back presses.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    // true：广告没有处理返回键，由宿主继续处理
    public boolean onBackPressed() {
        return true;
    }

    public void notifyRequestAdSuccess() {
        notifyCallbacks();
        listener.onReceiveAdSuccess(this);
    }

    @Override
    public void notifyRequestAdFail(String error) {
        notifyCallbacks();
        listener.onReceiveAdFailed(this, error);
    }

    public void notifyClickAd() {
        listener.onClickAd(this);
    }

    public void notifyCloseVideoAd() {
        listener.onCloseVideoAd(this);
    }

    public void notifyVideoStarted() {
        listener.onVideoStarted(this);
    }

    public void notifyVideoCompleted() {
        listener.onVideoCompleted(this);
    }

    public void notifyVideoRewarded(String reward) {
        listener.onVideoRewarded(this, reward);
    }
}
