/*
 * Host callbacks for com.jh.a.e. Success also carries the loaded f items, and there is no close
 * event.
 */
package com.jh.d;

import java.util.List;

/**
 * 原生广告的宿主监听
 */
public interface e {
    void onReceiveAdSuccess(com.jh.a.e adapter, List<com.jh.a.f> nativeData);

    void onReceiveAdFailed(com.jh.a.e adapter, String error);

    void onShowAd(com.jh.a.e adapter);

    void onClickAd(com.jh.a.e adapter);
}
