/*
 * Requests and shows a rewarded video through the SDK's older video API and reports its events
 * through the inherited notify calls. startRequestAd starts the load on the UI thread. startShowAd
 * keeps the ActivityBridge that showAd returns, and onResume, onPause and onBackPressed forward to
 * it. A reward is given when onVideoCloseAfterComplete runs, or when onVideoClose comes more than
 * 25 s after start. Load failures, frequency limits and network errors all go through
 * reRequestAd's 60-second deferred failure report.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class ag extends h {
    public static final int ADPLAT_ID = 633;
    private VivoVideoAd mVideoAD;
    /**
     * null until the first show, then kept across requests.
     */
    private ActivityBridge mActivityBridge;
    private static String TAG = "633------Vivo Video";
    private boolean loaded = false;
    /**
     * true while no close is pending; onVideoStart sets it false and the first close path sets it
     * back.
     */
    private boolean mVideoClose = true;
    private boolean isReword = false;
    /**
     * Seconds since the epoch; 0 until the first onVideoStart.
     */
    private long mStartVideoTime = 0;
    private static final long REFRESH_TIME = 60 * 1000;

    /***
     * 设置 Activity 代理 Bridge
     */
    private void setActivityBridge(ActivityBridge bridge) {
        mActivityBridge = bridge;
    }

    private VideoAdListener adListener = new VideoAdListener() {

        // 当接到数据回包时，会调用此方法
        @Override
        public void onAdLoad() {
            // Setting loaded makes reRequestAd's pending check skip its failure report.
            loaded = true;
            isReword = false;
            log("onAdLoad 请求成功 ");
            notifyRequestAdSuccess();
        }

        // 广告请求失败，会返回失败信息
        @Override
        public void onAdFailed(String errorMsg) {
            loaded = false;
            log("onAdFailed 请求失败 error:" + errorMsg);

            reRequestAd(errorMsg);
        }

        // 视频播放开始会回调此方法
        @Override
        public void onVideoStart() {
            // Starting playback clears the reward guard and marks a close as pending.
            isReword = false;
            loaded = false;
            log("onVideoStart");
            mStartVideoTime = System.currentTimeMillis() / 1000;
            notifyVideoStarted();
            mVideoClose = false;
        }

        // 视频播放完成会回调此方法
        @Override
        public void onVideoCompletion() {
            // Only logged; completion and reward come from onVideoCloseAfterComplete or from the
            // elapsed time in onVideoClose.
            log("=== old == onVideoCompletion ");

        }

        @Override
        public void onVideoClose(int i) {
            loaded = false;
            log("onVideoClose showtime : " + (System.currentTimeMillis() / 1000 - mStartVideoTime));
            log("onVideoClose i:" + i + " mVideoClose : " + mVideoClose);

            // A start at 1000 s and a close at 1030 s gives 30 > 25 and a reward. The block is
            // skipped if onResume or onVideoError reported the close first.
            if (!mVideoClose) {
                if (mStartVideoTime != 0 && (System.currentTimeMillis() / 1000 - mStartVideoTime) > 25) {
                    notifyReword();
                }
                notifyCloseVideoAd();
                mVideoClose = true;
                s.getInstance().setVideoCloseTime();
            }

        }

        // 中止播放的时候，会返回具体信息
        @Override
        public void onVideoError(String errorMsg) {
            loaded = false;
            log("onVideoError error:" + errorMsg + " mVideoClose : " + mVideoClose);
            if (!mVideoClose) {
                notifyCloseVideoAd();
                mVideoClose = true;
                s.getInstance().setVideoCloseTime();
            }
        }

        @Override
        public void onFrequency() {
            log("广告请求过于频繁");
            // Takes the same deferred failure path, with the message "onFrequency:".
            reRequestAd("onFrequency:");
        }

        @Override
        public void onNetError(String errorMsg) {
            log("onNetError error:" + errorMsg);
            reRequestAd("网络错误:" + errorMsg);
        }

        @Override
        public void onVideoCloseAfterComplete() {
            log("onVideoCloseAfterComplete mVideoClose : " + mVideoClose);
            log("onVideoCompletion");
            // Completion and reward are reported even if the close was already reported;
            // notifyReword still limits the reward to one.
            loaded = false;
            notifyVideoCompleted();
            notifyReword();
            if (!mVideoClose) {
                notifyCloseVideoAd();
                mVideoClose = true;
                s.getInstance().setVideoCloseTime();
            }
        }

        @Override
        public void onRequestLimit() {
            // Only logged; unlike onFrequency it does not call reRequestAd.
            log("onRequestLimit");
        }
    };

    public ag(Context context, com.jh.b.h adzConfig, com.jh.b.a adPlatConfig, com.jh.d.i listener) {
        super(context, adzConfig, adPlatConfig, listener);
    }

    @Override
    public boolean startRequestAd() {
        loaded = false;
        // Cleared before any check, so a request that returns false leaves no stale state.
        isReword = false;
        log("广告开始");

        // "123,abc" yields appid "123" and pid "abc"; "123," splits to one part and returns false.
        String[] adIdArr = adPlatConfig.adIdVals.split(",");
        if (adIdArr.length < 2) {
            return false;
        }

        String appid = adIdArr[0];
        String pid = adIdArr[1];
        log(" appid : " + appid);
        log(" pid : " + pid);

        if (TextUtils.isEmpty(appid)
                || TextUtils.isEmpty(pid)) {
            return false;
        }

        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Activity context = (Activity) ctx;
                    context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    VideoAdParams.Builder builder = new VideoAdParams.Builder(pid);
                    // Each request replaces the ad object; it shares adListener.
                    mVideoAD = new VivoVideoAd(context, builder.build(), adListener);
                    mVideoAD.loadAd();
                } catch (Exception e) {
                    com.jh.g.c.LogDByDebug(TAG + "视频初始化失败:" + e.toString());
                    reRequestAd(e.toString());
                }
            }
        });
        return true;
    }

    /**
     * Calls notifyCallbacks at once, then posts a check 60 s later that reports msg only if no ad
     * has loaded.
     */
    private void reRequestAd(final String msg) {
        isReword = false;
        notifyCallbacks();
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                log("reRequestAd loaded : " + loaded);
                if (!loaded) {
                    notifyRequestAdFail(msg);
                }
            }
        }, REFRESH_TIME);
    }

    @Override
    public void startShowAd() {
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        log("startShowAd");
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoAD != null) {
                    // Keeping the bridge lets the lifecycle and back-press calls reach the playing
                    // ad.
                    setActivityBridge(mVideoAD.showAd((Activity) ctx));
                }
            }
        });

    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onResume() {
        log("onResume mVideoClose : " + mVideoClose);
        // A resume before onVideoClose reports the close here, so the later onVideoClose skips its
        // time reward.
        if (!mVideoClose) {
            notifyCloseVideoAd();
            mVideoClose = true;
            s.getInstance().setVideoCloseTime();
        }
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    public void onPause() {
        log("onPause ");
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false without calling super when the bridge handles the back press.
        if (mActivityBridge != null && mActivityBridge.onBackPressed()) {
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        finish();
    }

    private void notifyReword() {
        // One reward per show: onVideoClose and onVideoCloseAfterComplete may both call this.
        // onAdLoad, onVideoStart and reRequestAd clear the guard.
        if (isReword) {
            log("had notifyVideoRewarded");
            return;
        }
        isReword = true;
        notifyVideoRewarded("");
    }

    private void log(String msg) {
        TAG = adPlatConfig.platId + "------Vivo Video ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }
}
