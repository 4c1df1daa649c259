/*
 * Loads and shows a vivo video interstitial. startRequestAd builds a UnifiedVivoInterstitialAd for
 * the configured slot and starts loading on the calling thread. adListener sets isloaded on
 * onAdReady and reports success, failure, clicks and closes. startShowAd plays the video only when
 * an ad object exists and s.getInstance().canShowInter() returns true, and it reports the show
 * itself right after the play call. onFinishClearCache resets the flag and drops the ad and
 * listener references.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * vivo视频插屏广告
 *
 */

public class x extends d {
    public x(Context ctx, com.jh.b.e adzConfig, com.jh.b.a adPlatConfig, com.jh.d.c listener) {
        super(ctx, adzConfig, adPlatConfig, listener);
    }

    private static String TAG = "721-----Vivo Inters2 ";

    // 渠道ID
    public static final int ADPLAT_ID = 721;
    /**
     * Replaced on each startRequestAd and null after onFinishClearCache.
     */
    private UnifiedVivoInterstitialAd institial;

    private boolean isloaded = false;
    // 获取插屏
    @Override
    public boolean startRequestAd() {
        log("广告开始");
        // Reset first, so isLoaded is false while a new request is pending.
        isloaded = false;
        // adIdVals must be "appId,slot" with both parts non-empty; only the slot id is given to
        // the SDK.
        String[] strings = adPlatConfig.adIdVals.split(",");
        if (strings.length < 2) {
            return false;
        }
        String appId = strings[0];
        String SLOT_ID = strings[1];
        log("appid : " + appId);
        log(" pid : " + SLOT_ID);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(SLOT_ID)) {
            return false;
        }
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        // The load starts on the calling thread, so any exception from building or loading the ad
        // becomes a false return.
        try {
            AdParams.Builder builder2 = new AdParams.Builder(SLOT_ID);
            institial = new UnifiedVivoInterstitialAd((Activity) ctx, adListener, builder2.build());
            institial.loadVideoAd();
            return true;
        }catch (Exception e){
            log("Exception e : " + e);
            return false;
        }
    }

    @Override
    public void startShowAd() {
        log("startShowAd institial " + institial);
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        if(institial != null) {
            if (s.getInstance().canShowInter()) {
                institial.showVideoAd((Activity) ctx);
                // The show is reported as soon as showVideoAd is called; the SDK's onAdShow
                // callback only logs.
                notifyShowAd();
            }
        }
    }

    @Override
    public boolean isLoaded() {
        log("isLoaded " + isloaded);
        return isloaded;
    }

    @Override
    public void onFinishClearCache() {
        isloaded = false;
        if(institial != null) {
            institial = null;
        }
        if(adListener != null) {
            adListener=null;
        }
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        finish();
    }
    private void log(String msg) {
        TAG = adPlatConfig.platId + "------Vivo Inters2 ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }

    /**
     * 监听回调
     */
    UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdShow() {
            // 广告展示
            log("display");
        }

        @Override
        public void onAdReady() {
            // 广告物料加载完成，可进行广告展示的回调
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            isloaded = true;
            log("请求成功");

            notifyRequestAdSuccess();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // 失败回调
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            isloaded = false;
            // TAG holds whatever the last log call set, so once log has run the message carries
            // the platId prefix, followed by the SDK's code and text.
            String error = String.format(TAG + "fail code:%s, msg:%s", vivoAdError.getCode(), vivoAdError.getMsg());
            com.jh.g.c.LogDByDebug(error);
            notifyRequestAdFail(error);
        }

        @Override
        public void onAdClose() {
            // 广告关闭时的回调
            log(" onAdClose 关闭广告");
            notifyCloseAd();
        }

        @Override
        public void onAdClick() {
            // 广告被点击时的回调
            log(" onAdClose 点击广告");
            notifyClickAd();
        }
    };
}
