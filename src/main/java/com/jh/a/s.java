/*
 * Singleton that starts the vivo SDK and holds one deadline. setVideoCloseTime moves the deadline
 * five seconds past now, and canShowInter is true once the clock reaches it.
 */
package com.jh.a;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * vivo 广告 SDK 的应用级管理
 */
public class s {
    // 视频关闭后这段时间（毫秒）内不展示插屏
    private static final long INTER_AFTER_VIDEO_TIME = 5000;
    private static s instance;
    private long interShowTime = 0;

    public static synchronized s getInstance() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public void init(Application application, String appid) {
        VivoAdManager.getInstance().init(application, appid);
    }

    public void setVideoCloseTime() {
        // A close at clock 1000 gives 6000, so canShowInter is false until 6000. Before any close
        // the deadline of 0 lets it pass.
        interShowTime = System.currentTimeMillis() + INTER_AFTER_VIDEO_TIME;
    }

    public boolean canShowInter() {
        return System.currentTimeMillis() >= interShowTime;
    }
}
