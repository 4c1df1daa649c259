/*
 * Requests and shows a splash ad through the SDK's splash API and turns its callbacks into the
 * inherited notify calls. startRequestAd checks the "appid,pid" config, then on the UI thread
 * builds the ad parameters, starts the load and lays a white bottom view over the welcome layout.
 * The listener reports success and show together when the ad appears. On failure or dismissal it
 * removes that bottom view before reporting. The isTimeOut flag and a finishing Activity make the
 * failure and present callbacks return early, so a late answer is not reported.
 */
package com.jh.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pdargon.game.R;
import com.pdragon.common.UserApp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class ae extends g {
    public static final int ADPLAT_ID = 633;
    private VivoSplashAd mVivoSplashAd;
    /**
     * Static, so it is shared by every instance; log() rewrites it with the current platId on each
     * call.
     */
    private static String TAG = "633------Vivo Splash ";

    private RelativeLayout rootLayout;

    /**
     * Held in a field so onFinishClearCache can null it, after which startRequestAd's UI-thread
     * task stops before creating an ad.
     */
    private SplashAdListener mSplashADListener = new SplashAdListener() {
        @Override
        public void onNoAD(AdError adError) {
            // Checked first, so a failure after the timeout or after the Activity began finishing
            // is neither logged nor reported.
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            // TAG already carries the platId prefix because startRequestAd logs before the load
            // begins.
            String msg = String.format(TAG + "fail code:%s, msg:%s", adError.getErrorCode(), adError.getErrorMsg());
            com.jh.g.c.LogDByDebug(msg);
            log("请求失败");
            if (mVivoSplashAd != null) {
                mVivoSplashAd.close();
            }
            // Removed before reporting so the bottom view is not left on the welcome layout after
            // a failure.
            hideBanhaoView();
            notifyRequestAdFail(msg);
        }

        @Override
        public void onADPresent() {
            if (isTimeOut || ctx == null || ((Activity) ctx).isFinishing()) {
                return;
            }

            log("请求成功 ");

            // The listener has no separate load callback, so success and show are both reported
            // when the ad appears.
            notifyRequestAdSuccess();
            notifyShowAd();
        }

        @Override
        public void onADDismissed() {
            log("onADDismissed");
            // Only casting ctx and posting are inside this try; the removal runs later on the UI
            // thread. Any exception here is ignored, so the close below is still reported.
            try {
                ((Activity) ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup decorView = (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
                        decorView.removeViewAt(decorView.getChildCount() - 1);
                    }
                });
            } catch (Exception e) {
            }
            hideBanhaoView();
            notifyCloseAd();
        }

        @Override
        public void onADClicked() {
            log("onADClicked");
            notifyClickAd();
        }
    };

    public ae(ViewGroup adParentView, Context context, com.jh.b.g adzConfig, com.jh.b.a adPlatConfig, com.jh.d.g listener) {
        super(adParentView, context, adzConfig, adPlatConfig, listener);
    }

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        // For example, "123,abc" gives appid "123" and pid "abc". "123," splits to a single part,
        // so the method returns false without a request.
        String[] adIdArr = adPlatConfig.adIdVals.split(",");
        if (adIdArr.length < 2) {
            return false;
        }

        String appid = adIdArr[0];
        String pid = adIdArr[1];
        log(" appid : " + appid);
        log(" pid : " + pid);

        // appid is checked here, but only pid is passed to the builder.
        if (TextUtils.isEmpty(appid)
                || TextUtils.isEmpty(pid)) {
            return false;
        }

        // Devices below API 19 get no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // skipOutTime is in seconds and the fetch timeout is in milliseconds. For
                    // example, 3.5 becomes 3500, and the cast truncates any fraction.
                    int duration = (int) (1000.0 * adzConfig.skipOutTime);
                    SplashAdParams.Builder builder = new SplashAdParams.Builder(pid);
                    builder.setFetchTimeout(duration);

                    builder.setAppTitle(getAppName());
                    builder.setAppDesc(getAppDesc());

                    // The raw Configuration value is passed through unchanged, for example
                    // ORIENTATION_PORTRAIT, which is 1.
                    int mOrientation = ctx.getResources().getConfiguration().orientation;
                    log(" mOrientation : " + mOrientation);
                    builder.setSplashOrientation(mOrientation);

                    // Reached after onFinishClearCache has nulled the listener; the task ends with
                    // no ad and no failure report.
                    if (ctx == null || mSplashADListener == null) {
                        return;
                    }

                    mVivoSplashAd = new VivoSplashAd((Activity) ctx, mSplashADListener, builder.build());
                    mVivoSplashAd.loadAd();

                    // Added after loadAd; it is removed again in onNoAD or onADDismissed.
                    initBanhaoView();
                } catch (Exception e) {
                    log("开屏初始化失败:" + e.toString());
                    notifyRequestAdFail(e.toString());
                }
            }
        });
        // true means only that the UI-thread task was posted; load results arrive later through
        // the listener or the catch block.
        return true;
    }

    /**
     * Reads the label of the package UserApp names; it is used as the splash title.
     */
    private String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = ctx.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(UserApp.getAppPkgName(ctx), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    private String getAppDesc() {
        if (UserApp.curApp().isGameApp()) {
            return "游戏创造快乐";
        }

        return "完美应用，您的生活助手";
    }

    /**
     * Scans the nested classes of <package>.R for one whose name after '$' equals className, then
     * reads its static int field. For example, "id" and "welcome" read R$id.welcome. Returns -1
     * when no class matches or when any step throws.
     */
    public static int getIdByName(Context context, String className, String name) {
        int id = -1;
        try {
            Class<?>[] classes = Class.forName(context.getPackageName() + ".R").getClasses();
            Class<?> desireClass = null;
            for (int i = 0; i < classes.length; i++) {
                if (classes[i].getName().split("\\$")[1].equals(className)) {
                    desireClass = classes[i];
                    break;
                }
            }
            if (desireClass != null)
                id = desireClass.getField(name).getInt(desireClass);
        } catch (Exception e) {
            com.jh.g.c.LogDByDebug(name + " is not exits");
        }
        return id;
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");

        // The ad reference is dropped without calling close.
        if (mSplashADListener != null) {
            mSplashADListener = null;
        }

        if (mVivoSplashAd != null) {
            mVivoSplashAd = null;
        }
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        finish();
    }

    private View mBottomView;

    private void initBanhaoView() {
        // The view's height is the layout's current height times 0.18906248, truncated, so 1000 px
        // gives 189 px. An unmeasured layout gives a zero-height view. Nothing is added if the
        // layout is absent.
        RelativeLayout welcomeLayout = ((Activity) ctx).getWindow().getDecorView().findViewById(R.id.welcome);
        if (welcomeLayout != null) {
            mBottomView = new View(ctx);
            mBottomView.setBackgroundColor(Color.WHITE);
            int height = (int) (welcomeLayout.getHeight() * 0.18906248F);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            welcomeLayout.addView(mBottomView, layoutParams);
        }
    }

    private void hideBanhaoView() {
        // Does nothing when no bottom view exists or it is already detached, so both onNoAD and
        // onADDismissed may call it.
        if (mBottomView != null) {
            ViewGroup parent = (ViewGroup) mBottomView.getParent();
            if (parent != null) {
                parent.removeView(mBottomView);
            }
        }
    }

    private void log(String msg) {
        // The prefix follows the configured platId rather than the constant 633.
        TAG = adPlatConfig.platId + "------Vivo Splash ";
        com.jh.g.c.LogDByDebug(TAG + msg);
    }

    @Override
    public void onResume() {
        log("onResume");
        super.onResume();
    }
}
