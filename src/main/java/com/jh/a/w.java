/*
 * Loads a vivo template (native express) ad for a feed slot and hands it to the caller as a single
 * content item. startRequestAd sizes the ad from the screen and posts the SDK load to the UI
 * thread. onAdReady stores the returned view, and initView wraps it with a "广告" label in a
 * RelativeLayout. initView then packs that layout under fixed keys into an f instance and reports
 * success with a one-item list. Success is reported only from initView, after the view exists,
 * while onFinishClearCache destroys the express view and drops the SDK references.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pdragon.ad.FeedAdsType;
import com.pdragon.common.UserApp;
import com.pdragon.common.utils.CommonUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * vivo模板原生广告
 */

public class w extends e {

    public static final int ADPLAT_ID = 748;
    private static String TAG = "------Vivo Express Native ";

    private UnifiedVivoNativeExpressAd mUnifiedVivoNativeExpressAd;
    private VivoNativeExpressView mVivoNativeExpressView;

    public w(Context ctx, com.jh.b.f adzConfig, com.jh.b.a adPlatConfig, com.jh.d.e listener) {
        super(ctx, adzConfig, adPlatConfig, listener);
    }

    private UnifiedVivoNativeExpressListener mExpressListener = new UnifiedVivoNativeExpressListener() {

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            // Results that arrive after isTimeOut is set, or while the activity is finishing, are
            // dropped without any notification.
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            if (vivoNativeExpressView == null) {
                log(" 广告请求失败 view null");
                notifyRequestAdFail(" 广告请求失败 view null");
                return;
            }

            // Stored before initView, because initView reads the field rather than the parameter.
            mVivoNativeExpressView = vivoNativeExpressView;
            log(" onAdReady 请求成功");
            initView();

        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            String s = adError.toString();
            log(" onAdFailed: " + s);
            notifyRequestAdFail(s);
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            // 广告被点击的回调
            log(" onAdClick 点击广告");
            notifyClickAd();
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            // 广告展示的回调
            log(" onAdShow 展示广告");
            notifyShowAd();
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {

            // 广告关闭的回调
            log(" onAdClose 关闭广告");
        }
    };

    @Override
    public boolean startRequestAd(int type) {
        log("广告开始");
        // Uses the same "appId,pid" format as the template interstitial: at least two comma
        // fields, with only pid reaching the SDK.
        String[] strings = adPlatConfig.adIdVals.split(",");
        if (strings.length < 2) {
            return false;
        }
        final String appId = strings[0];
        final String pid = strings[1];

        log(" appid : " + appId);
        log(" pid : " + pid);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pid)) {
            if (ctx == null || ((Activity) ctx).isFinishing()) {
                return false;
            }
            ((Activity) ctx).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Width is floor(screenWidth / 1.48) px and height is floor(screenHeight /
                        // 4.5) px, both then converted to dp. A 1080x1920 screen gives 729 px by
                        // 426 px before conversion.
                        int screenWidth = CommonUtil.getScreenWidth(UserApp.curApp());
                        double width = screenWidth / 1.48;
                        float finalWidth = (float) Math.floor(width);
                        int screenHeight = CommonUtil.getScreenHeight(UserApp.curApp());
                        double height = screenHeight / 4.5;
                        float finalHeight = (float) Math.floor(height);

                        int dexWidth = CommonUtil.px2dip(UserApp.curApp(), finalWidth);
                        int dexHeight = CommonUtil.px2dip(UserApp.curApp(), finalHeight);

                        AdParams.Builder builder = new AdParams.Builder(pid);
                        builder.setVideoPolicy(0);
                        builder.setNativeExpressWidth(dexWidth);
                        builder.setNativeExpressHegiht(dexHeight);

                        mUnifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd((Activity) ctx, builder.build(), mExpressListener);
//拉取广告
                        mUnifiedVivoNativeExpressAd.loadAd();
                    } catch (Exception e) {
                        // Exceptions are only logged; startRequestAd has already returned true, so
                        // no failure notification follows from them.
                        log("Exception e : " + e);
                    }
                }
            });
            // True means the load was posted, not that an ad arrived.
            return true;
        } else {
            return false;
        }
    }

    private void initView() {
        ViewGroup viewGroup = mVivoNativeExpressView;
        if (mVivoNativeExpressView == null) {
            log("native null");
            notifyRequestAdFail("view null");
            return;
        }
        // The id gives the label's layout rules an anchor to reference.
        mVivoNativeExpressView.setId(1001);
        List<f> nativeData = new ArrayList<>();
        f nativeAd = new f(new f.a() {
            @Override
            public void onShowNativeAd(View currentView) {
                // A negative top padding of 6 px shifts the ad content up when the item is shown.
                currentView.setPadding(0, -6, 0, 0);
                log(" show");
            }

            @Override
            public void onClickNativeAd(View currentView) {
                log(" onClickNativeAd");

            }

            @Override
            public void onRemoveNativeAd(View currentView) {
                log(" onRemoveNativeAd");

            }
        });
        RelativeLayout adRoot = new RelativeLayout(ctx);
        TextView textView = new TextView(ctx);
        int color = Color.argb(180, 30, 30, 30);
        textView.setBackgroundColor(color);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(10);
        String text = "广告";
        textView.setText(text);
        RelativeLayout.LayoutParams adTagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adTagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, viewGroup.getId());
        adTagParams.addRule(RelativeLayout.ALIGN_PARENT_END, viewGroup.getId());
        adTagParams.setMargins(4, 0, 0, 4);
        adRoot.addView(mVivoNativeExpressView);
        adRoot.addView(textView, adTagParams);
        // The keys are fixed strings: "parent_view" carries the ready-made layout, and "type"
        // marks it as FeedAdsType.DATA_VIEW.
        HashMap<String, Object> adContent = new HashMap<>();
        adContent.put("ration_name", "Vivo");
        adContent.put("company", "Vivo");
        adContent.put("parent_view", adRoot);
        adContent.put("type", FeedAdsType.DATA_VIEW);
        nativeAd.setContent(adContent);
        nativeData.add(nativeAd);
        //这里返回表示广告加载成功
        log(" 广告请求成功");
        // Each successful load reports exactly one item.
        notifyRequestAdSuccess(nativeData);
    }

    // 清空缓存
    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache");
        if (ctx == null) {
            return;
        }
        // Only the express view is destroyed; the ad object and listener references are just
        // cleared.
        if (mUnifiedVivoNativeExpressAd != null) {
            mUnifiedVivoNativeExpressAd = null;
        }
        if (mExpressListener != null) {
            mExpressListener = null;
        }
        if (mVivoNativeExpressView != null) {
            mVivoNativeExpressView.destroy();
            mVivoNativeExpressView = null;
        }
    }

    @Override
    public void requestTimeOut() {
        log(" 请求超时");
        finish();
    }
    private void log(String msg) {
        // Rebuilt on every call so each message carries the configured platId prefix.
        TAG = adPlatConfig.platId + "------Vivo Express Native ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }
}
