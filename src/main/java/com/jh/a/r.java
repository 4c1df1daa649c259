package com.jh.a;

import android.app.Application;

public class r extends b {

    private static String TAG = "VivoAdApp";

    @Override
    public void initApp(Application application) {
        com.jh.g.c.LogD(TAG + " initApp");
    }

    @Override
    public void initAppPlatID(Application application, com.jh.b.a adPlatConfig) {
        com.jh.g.c.LogDByDebug(TAG + " initAppPlatID :  " + adPlatConfig.platId);
        if (adPlatConfig.platId == ae.ADPLAT_ID
                || adPlatConfig.platId == 634
                || adPlatConfig.platId == af.ADPLAT_ID
                || adPlatConfig.platId == 700
                || adPlatConfig.platId == 748) {
            String[] adIdArr = adPlatConfig.adIdVals.split(",");
            String appid = adIdArr[0];
            com.jh.g.c.LogDByDebug(TAG + " initApp appid : " + appid);
            s.getInstance().init(application, appid);
        }
    }
}
