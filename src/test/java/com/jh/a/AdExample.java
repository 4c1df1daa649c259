/*
 * Plays the host for one adapter chosen by the ad system property, takes platform and zone
 * settings from other properties, and prints every event the listener hears. It requests with a
 * 10-second timeout and advances Robolectric's main looper by hand. Only on success does it go on
 * to show the ad and tap through it.
 */
package com.jh.a;

import android.view.View;
import android.widget.Button;

import com.vivo.mobilead.manager.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 示例：扮演宿主，请求并展示一个广告，打印宿主听到的每个事件。
 * mvn test -Dtest=AdExample -Dad=x -DplatId=721 -DadIdVals=123,456 （见 README）
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void run() {
        String name = System.getProperty("ad", "x");
        Host host = new Host(true);
        com.jh.b.a plat = Host.init(Integer.getInteger("platId", 721), System.getProperty("adIdVals", "123,456"));
        // Integer.getInteger falls back to the default when the property is missing or is not a
        // number; clsbtnSize stays null when unset.
        plat.clsbtnPosition = Integer.getInteger("clsbtnPosition", 0);
        plat.clsbtnSize = System.getProperty("clsbtnSize");
        com.jh.b.g zone = new com.jh.b.g();
        zone.skipOutTime = Double.parseDouble(System.getProperty("skipOutTime", "3"));
        // Each class gets the config and listener types its constructor takes; any unknown name
        // falls through to x.
        a ad = switch (name) {
            case "ae" -> new ae(null, host.activity, zone, plat, host.splash());
            case "v" -> new v(host.activity, new com.jh.b.e(), plat, host.interstitial());
            case "w" -> new w(host.activity, new com.jh.b.f(), plat, host.nativeAd());
            case "af" -> new af(host.activity, new com.jh.b.h(), plat, host.video());
            case "ag" -> new ag(host.activity, new com.jh.b.h(), plat, host.video());
            default -> new x(host.activity, new com.jh.b.e(), plat, host.interstitial());
        };
        System.out.println("request: " + name + " platId " + plat.platId + " adIdVals " + plat.adIdVals);
        // Type 0 with a 10000 ms timeout. False means the adapter refused before anything was
        // posted, so no timer runs.
        if (!ad.handle(0, 10000)) {
            System.out.println("refused: startRequestAd returned false (adIdVals must be \"appid,pid\")");
            return;
        }
        Host.idle(1000);
        if (!host.events.contains("success")) {
            // af and ag tell a failed load only after a minute
            Host.idle(60000);
            return;
        }
        // d and h adapters need an explicit startShowAd. For w, the host puts the first item's
        // parent_view on screen itself and reports show and click through the item.
        if (ad instanceof d) {
            System.out.println("isLoaded: " + ((d) ad).isLoaded());
            ((d) ad).startShowAd();
        } else if (ad instanceof h) {
            System.out.println("isLoaded: " + ((h) ad).isLoaded());
            ((h) ad).startShowAd();
        } else if (ad instanceof w) {
            f item = host.items.get(0);
            View view = (View) item.getContent().get("parent_view");
            host.activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
            item.onShowNativeAd(view);
            item.onClickNativeAd(view);
        }
        Host.idle(0);
        host.tap(name.equals("ae") ? "游戏\n" : "广告");
        if (ad instanceof ae) {
            Host.idle(10000);
        } else if (ad instanceof v) {
            host.find(view -> view instanceof Button).performClick();
        } else if (ad instanceof x || ad instanceof h) {
            Host.idle(FullScreenAd.VIDEO_TIME);
            host.tap("关闭");
        }
    }
}
