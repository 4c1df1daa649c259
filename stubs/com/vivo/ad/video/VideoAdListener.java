// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String error);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int seconds);

    void onVideoError(String error);

    void onFrequency();

    void onNetError(String error);

    void onVideoCloseAfterComplete();

    void onRequestLimit();
}
