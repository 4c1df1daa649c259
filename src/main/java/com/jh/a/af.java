/*
 * Requests and shows a rewarded video through the SDK's unified reward API and reports load,
 * start, completion, reward and close through the inherited notify calls. startRequestAd resets
 * the per-request flags and starts the load on the UI thread, and startShowAd shows the ad. loaded
 * marks a ready ad, mVideoClose is false while a shown video's close is unreported, and isReword
 * limits the reward to one report. Whichever of onAdClose, onVideoError or onResume first sees
 * mVideoClose false reports the close. Load failures go through reRequestAd, which reports them
 * after a 60-second delay.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class af extends h {
    public static final int ADPLAT_ID = 721;
    private static String TAG = "721------Vivo Video2";
    private UnifiedVivoRewardVideoAd mVideoAD;
    /**
     * Set only by onAdReady. It is cleared on request start, show, close, errors and completion,
     * and isLoaded returns it.
     */
    private boolean loaded = false;
    /**
     * true means no close is pending; onAdShow and onVideoStart set it false, and the first close
     * path sets it back.
     */
    private boolean mVideoClose = true;
    /**
     * Reset only by startRequestAd and onFinishClearCache.
     */
    private boolean isVideoCompleted = false;
    private boolean isReword = false;
    /**
     * Start of playback in seconds since the epoch; it stays 0 until the first onVideoStart.
     */
    private long mStartVideoTime = 0;
    /**
     * 60 * 1000 ms, the wait in reRequestAd before a failure is reported.
     */
    private static final long REFRESH_TIME = 60 * 1000;

    UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            //广告加载完成，可以进行视频播放
            log("onAdLoad 请求成功 ");
            // A new ad may be rewarded again, so the one-time reward guard is cleared.
            isReword = false;
            loaded = true;
            notifyRequestAdSuccess();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            loaded = false;
            String msg = "onAdFailed 请求失败 error:" + vivoAdError.getCode() + " msg: " + vivoAdError.getMsg();
            log(msg);
            // Not reported at once; reRequestAd defers the failure and drops it if a later load
            // succeeds.
            reRequestAd(msg);
        }

        @Override
        public void onAdClick() {
            // 当广告被点击时会回调此方法
            log("onAdClick ");
            notifyClickAd();
        }

        @Override
        public void onAdShow() {
            loaded = false;
            isReword = false;
            log("onAdShow");
            mVideoClose = false;
        }

        @Override
        public void onAdClose() {
            loaded = false;
            log("onAdClose showtime : " + (System.currentTimeMillis() / 1000 - mStartVideoTime));
            log("onAdClose mVideoClose : " + mVideoClose);

            // If onResume already reported the close, this whole block is skipped, time reward
            // included. Otherwise a start at 1000 s and a close at 1030 s gives 30 > 25 and a
            // reward, while a close at 1020 s gives none.
            if (!mVideoClose) {
                if (mStartVideoTime != 0 && (System.currentTimeMillis() / 1000 - mStartVideoTime) > 25) {
                    notifyReword();
                }
                notifyCloseVideoAd();
                mVideoClose = true;
                s.getInstance().setVideoCloseTime();
            }
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            log("onVideoStart");
            // In seconds, the unit onAdClose compares against its 25-second limit.
            mStartVideoTime = System.currentTimeMillis() / 1000;
            notifyVideoStarted();
            mVideoClose = false;
        }

        @Override
        public void onVideoPause() {
            //视频暂停播放的时候回调此方法
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            //视频恢复播放的时候回调此方法
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            loaded = false;
            log("onVideoError error:" + vivoAdError.toString());
            log("onVideoError mVideoClose : " + mVideoClose);

            // Reports a close only if no other path has; the error is not reported as a load
            // failure.
            if (!mVideoClose) {
                notifyCloseVideoAd();
                mVideoClose = true;
                s.getInstance().setVideoCloseTime();
            }
        }

        @Override
        public void onVideoCompletion() {
            loaded = false;
            // Completion and its reward are reported once per request even if the SDK repeats this
            // callback.
            if (isVideoCompleted) {
                log(" onVideoCompletion 触发重复回调");
                return;
            }
            log("onVideoCompletion");
            isVideoCompleted = true;
            notifyVideoCompleted();
            notifyReword();
        }
    };


    public af(Context context, com.jh.b.h adzConfig, com.jh.b.a adPlatConfig, com.jh.d.i listener) {
        super(context, adzConfig, adPlatConfig, listener);
    }

    @Override
    public boolean startRequestAd() {
        // Cleared before any check, so even a request that returns false leaves no stale ready,
        // completion or reward state.
        loaded = false;
        isVideoCompleted = false;
        isReword = false;
        log("广告开始");
        // "123,abc" yields appid "123" and pid "abc", while "123," splits to one part and returns
        // false. Only pid reaches the SDK.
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
                    AdParams.Builder builder = new AdParams.Builder(pid);
                    // Each request replaces mVideoAD with a new ad object wired to the shared
                    // listeners.
                    mVideoAD = new UnifiedVivoRewardVideoAd(context, builder.build(), rewardAdListener);
                    //设置视频的播放状态监听
                    mVideoAD.setMediaListener(mediaListener);
                    mVideoAD.loadAd();
                } catch (Exception e) {
                    com.jh.g.c.LogDByDebug(TAG + "视频初始化失败:" + e.toString());
                    // Setup exceptions take the same delayed failure path as SDK load failures.
                    reRequestAd(e.toString());
                }
            }
        });
        return true;
    }

    /**
     * Calls notifyCallbacks at once. Unless the Activity is finishing, it then posts a check 60 s
     * later, on the calling thread's Looper, that reports msg as a failure only if no ad has
     * loaded meanwhile.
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
        log("=========startShowAd====== befo");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        log("startShowAd");
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown before a request has created an ad; loaded is not checked here.
                if (mVideoAD != null) {
                    mVideoAD.showAd((Activity) ctx);
                }
            }
        });


    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A resume while a close is still pending reports that close. mVideoClose starts true, so a
     * resume before any video has played reports nothing.
     */
    @Override
    public void onResume() {
        log("onResume mVideoClose : " + mVideoClose);
        if (!mVideoClose) {
            notifyCloseVideoAd();
            mVideoClose = true;
            s.getInstance().setVideoCloseTime();
        }
    }

    @Override
    public void onPause() {
        log("onPause ");
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Clears only the completion guard; the ad object and the other flags stay.
        isVideoCompleted = false;
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        finish();
    }

    private void notifyReword() {
        // Both onVideoCompletion and a long enough onAdClose may call this; the second call only
        // logs. onAdReady, onAdShow and reRequestAd clear the guard.
        if (isReword) {
            log("had notifyVideoRewarded");
            return;
        }
        isReword = true;
        notifyVideoRewarded("");
    }

    private void log(String msg) {
        TAG = adPlatConfig.platId + "------Vivo Video2 ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }
}
