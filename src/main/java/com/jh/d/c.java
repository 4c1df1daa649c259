/*
 * Callbacks the host implements. com.jh.a.d passes itself in each one, so the host can tell
 * adapters apart.
 */
package com.jh.d;

/**
 * 插屏广告的宿主监听
 */
public interface c {
    void onReceiveAdSuccess(com.jh.a.d adapter);

    void onReceiveAdFailed(com.jh.a.d adapter, String error);

    void onShowAd(com.jh.a.d adapter);

    void onClickAd(com.jh.a.d adapter);

    void onCloseAd(com.jh.a.d adapter);
}
