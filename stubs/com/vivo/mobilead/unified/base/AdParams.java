// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public int nativeExpressWidth, nativeExpressHeight;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String posId) {
        }

        // The stand-in plays no real video, so the policy changes nothing.
        public void setVideoPolicy(int policy) {
        }

        /** In dp. */
        public void setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
        }

        /** In dp. */
        public void setNativeExpressHegiht(int height) {
            params.nativeExpressHeight = height;
        }

        public AdParams build() {
            return params;
        }
    }
}
