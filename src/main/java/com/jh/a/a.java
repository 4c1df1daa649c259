/*
 * Base of every ad adapter. handle() resets the timeout flag, asks the subclass to start a request
 * and, only if the subclass accepts, arms a timer on the main thread. A subclass success or
 * failure report calls notifyCallbacks, which cancels that timer. If the timer fires first,
 * isTimeOut becomes true, requestTimeOut() runs and a failure goes out through
 * notifyRequestAdFail.
 */
package com.jh.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 各类广告适配器共用的部分：配置与请求超时
 */
public abstract class a {
    public Context ctx;
    public com.jh.b.a adPlatConfig;
    public boolean isTimeOut = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            isTimeOut = true;
            requestTimeOut();
            notifyRequestAdFail("request time out");
        }
    };

    a(Context ctx, com.jh.b.a adPlatConfig) {
        this.ctx = ctx;
        this.adPlatConfig = adPlatConfig;
    }

    /**
     * 宿主的请求入口。请求发出后开始计时，timeout 毫秒内没有成功或失败即为超时。
     */
    public boolean handle(int type, int timeout) {
        // Cancelling here also drops any timer left by an earlier handle() call on the same
        // adapter.
        isTimeOut = false;
        notifyCallbacks();
        if (!startRequestAd(type)) {
            return false;
        }
        handler.postDelayed(timeOutTask, timeout);
        return true;
    }

    abstract boolean startRequestAd(int type);

    public abstract void onFinishClearCache();

    public abstract void requestTimeOut();

    public abstract void notifyRequestAdFail(String error);

    // 结果已到，停止超时计时
    protected void notifyCallbacks() {
        handler.removeCallbacks(timeOutTask);
    }

    public void finish() {
        notifyCallbacks();
        onFinishClearCache();
    }
}
