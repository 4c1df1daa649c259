/*
 * Debug logging under the single tag JH_AD. Android's default level for a tag is INFO, so
 * LogDByDebug prints only after something like setprop log.tag.JH_AD DEBUG.
 */
package com.jh.g;

import android.util.Log;

/**
 * 广告日志
 */
public class c {
    private static final String TAG = "JH_AD";

    public static void LogD(String msg) {
        Log.d(TAG, msg);
    }

    // 只在 TAG 打开 DEBUG 级别时输出
    public static void LogDByDebug(String msg) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg);
        }
    }
}
