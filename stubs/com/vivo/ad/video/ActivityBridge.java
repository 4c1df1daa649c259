// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.ad.video;

import com.vivo.mobilead.manager.FullScreenAd;

/** Hands the activity's pause, resume and back press on to the shown video. */
public class ActivityBridge {
    private final FullScreenAd ad;

    public ActivityBridge(FullScreenAd ad) {
        this.ad = ad;
    }

    public void onResume() {
        ad.resume();
    }

    public void onPause() {
        ad.pause();
    }

    /** True when the back press closed the video. */
    public boolean onBackPressed() {
        if (!ad.isShowing()) {
            return false;
        }
        ad.close();
        return true;
    }
}
