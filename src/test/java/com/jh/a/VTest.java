/*
 * Checks v's overlay: a loaded ad shown twice adds one overlay to the content view, a tap counts
 * as a click, and the close Button removes the overlay. The close button's pixel size follows
 * clsbtnSize. request() inits platform 748 with the given close-button settings, loads with a
 * 10-second timeout and shows once.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pdargon.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VTest {

    private static v request(Host host, int clsbtnPosition, String clsbtnSize) {
        com.jh.b.a plat = Host.init(748, "123,456");
        plat.clsbtnPosition = clsbtnPosition;
        plat.clsbtnSize = clsbtnSize;
        v ad = new v(host.activity, new com.jh.b.e(), plat, host.interstitial());
        assertTrue(ad.handle(0, 10000));
        Host.idle(1000);
        ad.startShowAd();
        Host.idle(0);
        return ad;
    }

    @Test
    public void showAddsTheOverlayOnceAndItsCloseButtonRemovesIt() {
        Host host = new Host(false);
        v ad = request(host, 0, null);
        assertTrue(ad.isLoaded());
        // The expected 2 is the welcome layout's root plus a single overlay, even though
        // startShowAd has now run twice.
        ad.startShowAd();
        Host.idle(0);
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        host.tap("广告");
        host.find(view -> view instanceof Button).performClick();
        assertEquals(1, content.getChildCount());
        assertEquals(List.of("success", "show", "click", "close"), host.events);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void closeButtonSizeFollowsTheConfig() {
        Host host = new Host(false);
        request(host, 2, "20");
        View button = host.find(view -> view instanceof Button);
        assertEquals(60, button.getLayoutParams().width);
        assertEquals(96, button.getLayoutParams().height);

        // A fresh Host gives a new activity, so the second button cannot be confused with the
        // first.
        host = new Host(false);
        request(host, 2, "");
        button = host.find(view -> view instanceof Button);
        Drawable close = host.activity.getResources().getDrawable(R.drawable.ic_ad_close_outview);
        assertEquals(close.getIntrinsicWidth(), button.getLayoutParams().width);
        assertEquals(close.getIntrinsicHeight(), button.getLayoutParams().height);
    }
}
