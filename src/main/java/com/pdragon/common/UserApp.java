/*
 * Application subclass that publishes itself in a static field during onCreate, so curApp()
 * returns null until onCreate has run. isGameApp reads the manifest category, which is
 * CATEGORY_UNDEFINED unless the app declares one.
 */
package com.pdragon.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class UserApp extends Application {
    private static UserApp curApp;

    public static UserApp curApp() {
        return curApp;
    }

    public static String getAppPkgName(Context context) {
        return context.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        curApp = this;
    }

    public boolean isGameApp() {
        return getApplicationInfo().category == ApplicationInfo.CATEGORY_GAME;
    }
}
