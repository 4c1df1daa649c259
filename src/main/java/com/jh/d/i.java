/*
 * Host callbacks from com.jh.a.h: load results, click, and the video's start, completion, reward
 * and close. The reward arrives as a string.
 */
package com.jh.d;

/**
 * 视频广告的宿主监听
 */
public interface i {
    void onReceiveAdSuccess(com.jh.a.h adapter);

    void onReceiveAdFailed(com.jh.a.h adapter, String error);

    void onClickAd(com.jh.a.h adapter);

    void onCloseVideoAd(com.jh.a.h adapter);

    void onVideoStarted(com.jh.a.h adapter);

    void onVideoCompleted(com.jh.a.h adapter);

    void onVideoRewarded(com.jh.a.h adapter, String reward);
}
