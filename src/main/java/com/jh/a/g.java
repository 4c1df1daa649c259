/*
 * handle() in a reaches the no-argument startRequestAd, so type is dropped. The com.jh.b.g zone
 * stays in the public adzConfig field for subclasses to read. Success and failure reports cancel
 * the timeout before telling the com.jh.d.g listener; show, click and close only forward.
 */
package com.jh.a;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 开屏广告适配器
 */
public abstract class g extends a {
    public com.jh.b.g adzConfig;
    private com.jh.d.g listener;

    public g(ViewGroup adParentView, Context ctx, com.jh.b.g adzConfig, com.jh.b.a adPlatConfig, com.jh.d.g listener) {
        super(ctx, adPlatConfig);
        this.adzConfig = adzConfig;
        this.listener = listener;
    }

    public abstract boolean startRequestAd();

    @Override
    boolean startRequestAd(int type) {
        return startRequestAd();
    }

    public void onResume() {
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
