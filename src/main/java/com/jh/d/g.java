/*
 * Host callbacks that com.jh.a.g fires, each carrying the adapter that raised it.
 */
package com.jh.d;

/**
 * 开屏广告的宿主监听
 */
public interface g {
    void onReceiveAdSuccess(com.jh.a.g adapter);

    void onReceiveAdFailed(com.jh.a.g adapter, String error);

    void onShowAd(com.jh.a.g adapter);

    void onClickAd(com.jh.a.g adapter);

    void onCloseAd(com.jh.a.g adapter);
}
