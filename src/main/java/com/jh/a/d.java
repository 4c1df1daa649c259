/*
 * handle() in a reaches the no-argument startRequestAd, so type is dropped. Each notify method
 * forwards one event, with this adapter, to the com.jh.d.c listener. Only the success and failure
 * reports cancel the timeout; show, click and close leave it alone.
 */
package com.jh.a;

import android.content.Context;

/**
 * 插屏广告适配器
 */
public abstract class d extends a {
    private com.jh.d.c listener;

    public d(Context ctx, com.jh.b.e adzConfig, com.jh.b.a adPlatConfig, com.jh.d.c listener) {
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

    public void notifyRequestAdSuccess() {
        notifyCallbacks();
        listener.onReceiveAdSuccess(this);
    }

    @Override
    public void notifyRequestAdFail(String error) {
        notifyCallbacks();
        listener.onReceiveAdFailed(this, error);
    }

    public void notifyShowAd() {
        listener.onShowAd(this);
    }

    public void notifyClickAd() {
        listener.onClickAd(this);
    }

    public void notifyCloseAd() {
        listener.onCloseAd(this);
    }
}
