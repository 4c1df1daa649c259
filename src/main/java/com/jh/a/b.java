/*
 * App-level setup hooks: one gets only the Application, the other also gets the platform config.
 */
package com.jh.a;

import android.app.Application;

/**
 * 应用级的广告平台初始化
 */
public abstract class b {
    public abstract void initApp(Application application);

    public abstract void initAppPlatID(Application application, com.jh.b.a adPlatConfig);
}
