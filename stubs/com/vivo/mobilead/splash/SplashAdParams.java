// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    String appTitle, appDesc;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String posId) {
        }

        // The stand-in loads at once and does not turn, so the fetch timeout and the orientation change nothing.
        public void setFetchTimeout(int millis) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public void setAppTitle(String title) {
            params.appTitle = title;
        }

        public void setAppDesc(String desc) {
            params.appDesc = desc;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
