/*
 * Checks ae against the welcome layout. A success covers R.id.welcome with a white view and a tap
 * then dismisses it; a failure clears the cover and reports code and message; a single id part is
 * refused. One Host per test records in order what the splash listener heard.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.pdargon.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AeTest {
    private final Host host = new Host(false);
    /**
     * Initialised after host, in declaration order, so the welcome layout is already set when the
     * lookup runs.
     */
    private final ViewGroup welcome = host.activity.findViewById(R.id.welcome);

    private ae request(int platId, String adIdVals) {
        com.jh.b.g zone = new com.jh.b.g();
        zone.skipOutTime = 3;
        return new ae(null, host.activity, zone, Host.init(platId, adIdVals), host.splash());
    }

    @Test
    public void presentCoversTheWelcomeAndDismissClearsIt() {
        assertTrue(request(633, "123,456").handle(0, 10000));
        Host.idle(1000);
        assertEquals(List.of("success", "show"), host.events);
        assertEquals(Color.WHITE, ((ColorDrawable) welcome.getChildAt(0).getBackground()).getColor());
        host.tap("游戏\n游戏创造快乐");
        Host.idle(5000);
        assertNull(host.text("游戏\n"));
        assertEquals(0, welcome.getChildCount());
        assertEquals(List.of("success", "show", "click", "close"), host.events);
    }

    @Test
    public void failureClearsTheCoverAndCarriesCodeAndMessage() {
        request(999, "123,456").handle(0, 10000);
        // The cover is in place as soon as handle returns, before the looper delivers the failure.
        assertEquals(1, welcome.getChildCount());
        Host.idle(1000);
        assertEquals(0, welcome.getChildCount());
        assertEquals(List.of("fail 999------Vivo Splash fail code:40001, msg:SDK 未初始化"), host.events);
    }

    @Test
    public void oneIdPartIsRefused() {
        // handle returns false, so no timer is armed, and idling a second yields no timeout
        // failure either.
        assertFalse(request(633, "123").handle(0, 10000));
        Host.idle(1000);
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void descriptionFollowsTheGameCategory() {
        // Changing the category before the request changes the description shown under the title.
        host.activity.getApplicationInfo().category = ApplicationInfo.CATEGORY_PRODUCTIVITY;
        request(633, "123,456").handle(0, 10000);
        Host.idle(1000);
        assertNotNull(host.text("游戏\n完美应用，您的生活助手"));
    }

    @Test
    public void idByNameReadsTheAppR() {
        assertEquals(R.id.welcome, ae.getIdByName(host.activity, "id", "welcome"));
        // An unknown name gives -1 rather than throwing.
        assertEquals(-1, ae.getIdByName(host.activity, "id", "missing"));
    }
}
