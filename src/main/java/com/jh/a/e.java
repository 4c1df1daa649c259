/*
 * The request keeps the type that handle() passes, and the method is redeclared public here. The
 * success report hands the loaded list of f items to the com.jh.d.e listener. Success and failure
 * cancel the timeout before notifying; show and click only forward.
 */
package com.jh.a;

import android.content.Context;

import java.util.List;

/**
 * 原生广告适配器
 */
public abstract class e extends a {
    private com.jh.d.e listener;

    public e(Context ctx, com.jh.b.f adzConfig, com.jh.b.a adPlatConfig, com.jh.d.e listener) {
        super(ctx, adPlatConfig);
        this.listener = listener;
    }

    @Override
    public abstract boolean startRequestAd(int type);

    public void notifyRequestAdSuccess(List<f> nativeData) {
        notifyCallbacks();
        listener.onReceiveAdSuccess(this, nativeData);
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
}
