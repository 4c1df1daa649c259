/*
 * Shows a vivo template (native express) interstitial. startRequestAd posts an SDK load to the UI
 * thread, and mExpressListener receives the result. On success it marks isRquestSuccess and calls
 * initView, which builds a dimmed full-screen overlay around the returned express view.
 * startShowAd later attaches that overlay to the activity's content, and the close button or the
 * SDK's close callback reports closing. Callbacks that arrive after isTimeOut is set, or after the
 * activity finishes, are dropped, and onFinishClearCache resets the loaded flag and releases the
 * SDK objects.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pdargon.game.R;
import com.pdragon.common.UserApp;
import com.pdragon.common.utils.CommonUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * vivo模板插屏广告
 */

public class v extends d {

    public static final int ADPLAT_ID = 748;
    private static String TAG = "------Vivo Express Inters";

    private UnifiedVivoNativeExpressAd mUnifiedVivoNativeExpressAd;
    private VivoNativeExpressView mVivoNativeExpressView;
    /**
     * Set only in onAdReady and cleared on failure or cache clear; isLoaded returns it directly.
     */
    private boolean isRquestSuccess = false;
    /**
     * Overlay built by initView; it stays null until the first successful load, which keeps
     * startShowAd from attaching anything before then.
     */
    private RelativeLayout intersRootView;

    public v(Context ctx, com.jh.b.e adzConfig, com.jh.b.a adPlatConfig, com.jh.d.c listener) {
        super(ctx, adzConfig, adPlatConfig, listener);
    }

    private UnifiedVivoNativeExpressListener mExpressListener = new UnifiedVivoNativeExpressListener() {

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            // Results that arrive after isTimeOut is set, or while the activity is finishing, are
            // ignored without any notification.
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            if (vivoNativeExpressView == null) {
                log(" 广告请求失败 view null");
                notifyRequestAdFail(" 广告请求失败 view null");
                return;
            }

            // The flag and the view are stored before notifying, so isLoaded already answers true
            // while the success is handled; the overlay is built right after.
            isRquestSuccess = true;
            mVivoNativeExpressView = vivoNativeExpressView;
            log(" onAdReady 请求成功");
            notifyRequestAdSuccess();
            initView();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }
            isRquestSuccess = false;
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
            notifyCloseAd();
        }
    };

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        // adIdVals must hold at least "appId,pid". For example "123,456" gives appId 123 and pid
        // 456. Only pid is passed to the SDK; appId is only checked for being non-empty.
        String[] strings = adPlatConfig.adIdVals.split(",");
        if (strings.length < 2) {
            return false;
        }
        final String appId = strings[0];
        final String pid = strings[1];

        log(" appid : " + appId);
        log(" pid : " + pid);
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pid)) {
            // ctx is cast to Activity throughout, so the context passed to the constructor must be
            // an Activity.
            if (ctx == null || ((Activity) ctx).isFinishing()) {
                return false;
            }
            ((Activity) ctx).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The ad width is the screen width minus 50 px, converted to dp, and the
                        // height keeps a 1.1:1 ratio. For example, a width of 330 dp gives
                        // (int)(330 / 1.1) = 300 dp.
                        int screenWidth = CommonUtil.getScreenWidth(UserApp.curApp());
                        int dexWidth = CommonUtil.px2dip(UserApp.curApp(), screenWidth - 50);
                        int height = (int) (dexWidth / 1.1);

                        AdParams.Builder builder = new AdParams.Builder(pid);
                        builder.setVideoPolicy(0);
                        builder.setNativeExpressWidth(dexWidth);
                        builder.setNativeExpressHegiht(height);
                        // loadAd only starts the request; its outcome arrives in mExpressListener.
                        mUnifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd((Activity) ctx, builder.build(), mExpressListener);
//拉取广告
                        mUnifiedVivoNativeExpressAd.loadAd();
                    } catch (Exception e) {
                        // Exceptions here are only logged; startRequestAd has already returned
                        // true, so no failure is notified from this path.
                        log("Exception e : " + e);
                    }
                }
            });
            // True means the load was posted to the UI thread, not that an ad was received.
            return true;
        } else {
            return false;
        }
    }

    private void initView() {
        // Detaches any overlay left from an earlier load before intersRootView is replaced.
        removeAdView();
        ViewGroup viewGroup = mVivoNativeExpressView;
        if (mVivoNativeExpressView == null) {
            notifyRequestAdFail(" view 广告请求失败 view null ");
        }

        // 根据具体广告样式自定义视图，以下例子只做参考
        intersRootView = new RelativeLayout(ctx);
        // An alpha of 160 out of 255 gives a semi-transparent dark backdrop behind the ad.
        int zhangAoColor = Color.argb(160, 30, 30, 30);
        intersRootView.setBackgroundColor(zhangAoColor);

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(10, 0, 10, 0);
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The fixed id lets the label and close button position themselves relative to the ad
        // view.
        viewGroup.setId(1001);
        viewGroup.setBackgroundColor(Color.parseColor("#FFFFFF"));
        if (intersRootView != null) {
            intersRootView.removeAllViews();
            intersRootView.addView(viewGroup, rootParams);
            // Consuming every touch stops taps on the backdrop from reaching views underneath the
            // overlay.
            intersRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return true;
                }
            });
        }

        TextView tagTextView = new TextView(ctx);
        int color = Color.argb(180, 30, 30, 30);
        tagTextView.setBackgroundColor(color);
        tagTextView.setTextColor(Color.WHITE);
        tagTextView.setTextSize(10);
        String tag = "广告";
        tagTextView.setText(tag);

        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The "广告" label sits inside the ad's bottom edge on the end side, 12 px from the end and
        // 4 px above the bottom.
        tagParams.addRule(RelativeLayout.ALIGN_BOTTOM, viewGroup.getId());
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        tagParams.setMargins(0, 0, 12, 4);
        tagTextView.setLayoutParams(tagParams);
        if (intersRootView != null) {
            intersRootView.addView(tagTextView);
        }


        //关闭按钮
        Drawable closeDrawable = ctx.getResources().getDrawable(R.drawable.ic_ad_close_outview);
        int btn_width = closeDrawable.getIntrinsicWidth();
        int btn_height = closeDrawable.getIntrinsicHeight();
        // clsbtnSize overrides the drawable's own size only when clsbtnPosition is non-zero and
        // the first comma field parses to a non-zero number, read as dp. Position 2 makes the
        // button taller: a 40 px width gives a 64 px height. An unparsable first field, such as an
        // empty string, is logged and the intrinsic size is kept.
        String clsbtnSize = adPlatConfig.clsbtnSize;
        if (adPlatConfig.clsbtnPosition != 0 && clsbtnSize != null) {
            String[] sizeString = clsbtnSize.split(",");
            try {
                float widthNumber = Float.valueOf(sizeString[0]);
                if (widthNumber != 0) {
                    btn_width = CommonUtil.dip2px(UserApp.curApp(), widthNumber);
                    btn_height = btn_width;
                    if (adPlatConfig.clsbtnPosition == 2) {
                        btn_height = (int) (btn_width * 1.6);
                    }
                }
            } catch (NumberFormatException e) {
                log(" parseDouble failed" + e);
            }
        }
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(btn_width, btn_height);
        // The close button sits above the ad view at the parent's right edge, with 10 px right and
        // bottom margins.
        closeParams.addRule(RelativeLayout.ABOVE, viewGroup.getId());
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.rightMargin = 10;
        closeParams.bottomMargin = 10;

        Button closeBtn = new Button(ctx);
        closeBtn.setBackgroundDrawable(closeDrawable);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing from this button also detaches the overlay, whereas the SDK's onAdClose
                // path only notifies.
                removeAdView();
                notifyCloseAd();
            }
        });

        if (intersRootView != null) {
            intersRootView.addView(closeBtn, closeParams);
        }

    }

    private void removeAdView() {
        if (intersRootView != null) {
            // Only detaches the overlay; the views inside it are kept, so it can be reattached.
            ViewGroup vp = (ViewGroup) intersRootView.getParent();
            if (vp != null) {
                vp.removeView(intersRootView);
            }
        }

    }

    @Override
    public void startShowAd() {
        log(" 准备展示广告 ");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown until a load has built intersRootView.
                if (mUnifiedVivoNativeExpressAd != null && intersRootView != null) {
                    RelativeLayout.LayoutParams rootAdParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // A view can have only one parent, so any earlier attachment is removed first;
                    // otherwise addContentView would throw.
                    ViewGroup vp = (ViewGroup) intersRootView.getParent();
                    if (vp != null) {
                        vp.removeView(intersRootView);
                    }
                    ((Activity) ctx).addContentView(intersRootView, rootAdParams);
                }
            }
        });

    }

    @Override
    public void requestTimeOut() {
        log(" 请求超时");
        finish();
    }

    @Override
    public boolean isLoaded() {
        return isRquestSuccess;
    }

    // 清空缓存
    @Override
    public void onFinishClearCache() {
        // After this, isLoaded reports false until another onAdReady arrives.
        isRquestSuccess = false;
        log(" onFinishClearCache");
        if (ctx == null) {
            return;
        }
        if (mUnifiedVivoNativeExpressAd != null) {
            mUnifiedVivoNativeExpressAd = null;
        }
        if (mExpressListener != null) {
            mExpressListener = null;
        }
        if (mVivoNativeExpressView != null) {
            // The express view is destroyed before its reference is dropped; the ad object and the
            // listener are only dereferenced.
            mVivoNativeExpressView.destroy();
            mVivoNativeExpressView = null;
        }
    }

    private void log(String msg) {
        // TAG is rebuilt on every call, so each message is prefixed with the configured platId.
        TAG = adPlatConfig.platId + "------Vivo Express Inters ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }
}
