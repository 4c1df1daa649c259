/*
 * Plays the host for the tests and the example. It holds a resumed Robolectric activity on the
 * welcome layout and one proxy that implements all four listener interfaces, appending each
 * event's name to events in call order. Helpers init the platform, advance the main looper, and
 * find or tap views. The typed getters cast that same proxy.
 */
package com.jh.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pdargon.game.R;
import com.pdragon.common.UserApp;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * 宿主在测试和示例里的部分：显示欢迎页的 Activity、配置，以及逐条记下所听到事件的监听。
 */
public class Host {
    public final List<String> events = new ArrayList<>();
    public List<f> items;
    /**
     * Field initializers run before the constructor body, so the activity exists when
     * setContentView is called.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private boolean print;
    public final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{com.jh.d.c.class, com.jh.d.e.class, com.jh.d.g.class, com.jh.d.i.class},
            (proxy, method, args) -> {
                // The method name picks the label; every name without a case, such as onCloseAd
                // and onCloseVideoAd, becomes close.
                String event = switch (method.getName()) {
                    case "onReceiveAdSuccess" -> "success";
                    case "onReceiveAdFailed" -> "fail " + args[1];
                    case "onShowAd" -> "show";
                    case "onClickAd" -> "click";
                    case "onVideoStarted" -> "video started";
                    case "onVideoCompleted" -> "video completed";
                    case "onVideoRewarded" -> "rewarded";
                    default -> "close";
                };
                // Only native success passes a List as its second argument, so items holds the
                // latest f list delivered. The reward string of onVideoRewarded is dropped.
                if (args.length > 1 && args[1] instanceof List) {
                    items = (List<f>) args[1];
                }
                events.add(event);
                if (print) {
                    System.out.println("event: " + event);
                }
                return null;
            });

    public Host(boolean print) {
        this.print = print;
        activity.setContentView(R.layout.activity_welcome);
    }

    /** The app-level init that the game runs at start. */
    public static com.jh.b.a init(int platId, String adIdVals) {
        com.jh.b.a plat = new com.jh.b.a();
        plat.platId = platId;
        plat.adIdVals = adIdVals;
        // Runs r's two init steps, initApp then initAppPlatID, with the current UserApp each time
        // this is called.
        r app = new r();
        app.initApp(UserApp.curApp());
        app.initAppPlatID(UserApp.curApp(), plat);
        return plat;
    }

    /**
     * Advances the paused main looper's clock by millis and runs the tasks that fall due, so
     * idle(0) runs only what is already due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public View find(Predicate<View> match) {
        return find(activity.getWindow().getDecorView(), match);
    }

    /**
     * Depth-first, parent before children, returning the first match or null.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public View text(String text) {
        return find(v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(text));
    }

    /** Taps the view whose text starts with text, and runs what the tap posted. */
    public void tap(String text) {
        // Throws NullPointerException when no view's text starts with text; Button is a TextView,
        // so buttons match too.
        text(text).performClick();
        idle(0);
    }

    public com.jh.d.c interstitial() {
        return (com.jh.d.c) listener;
    }

    public com.jh.d.e nativeAd() {
        return (com.jh.d.e) listener;
    }

    public com.jh.d.g splash() {
        return (com.jh.d.g) listener;
    }

    public com.jh.d.i video() {
        return (com.jh.d.i) listener;
    }
}
