// Stand-in for the ad network's SDK, which no registry serves (see README): plain local behaviour, no network.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.BiConsumer;

public class VivoAdManager {
    public static final int ERROR_NOT_INIT = 40001;
    private static final VivoAdManager instance = new VivoAdManager();
    /** How long a load takes, in ms. */
    public static final long LOAD_TIME = 200;
    private Application application;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId) {
        if (!TextUtils.isEmpty(mediaId)) {
            this.application = application;
        }
    }

    /** A load answers on the main looper: ready once the SDK was initialized for this app, else failed. */
    public void load(Activity activity, Runnable ready, BiConsumer<Integer, String> failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (application != null && application == activity.getApplication()) {
                ready.run();
            } else {
                failed.accept(ERROR_NOT_INIT, "SDK 未初始化");
            }
        }, LOAD_TIME);
    }
}
