/*
 * Checks x with platform 721. A loaded ad stays hidden while the pause from s is running and shows
 * once it is over. A failure carries code and message. A 100 ms timeout fails the request and
 * leaves isLoaded false.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XTest {
    private final Host host = new Host(false);

    private x request(int timeout) {
        x ad = new x(host.activity, new com.jh.b.e(), Host.init(721, "123,456"), host.interstitial());
        assertTrue(ad.handle(0, timeout));
        return ad;
    }

    @Test
    public void readyShowsOnlyOnceTheVideoPauseIsOver() {
        x ad = request(10000);
        Host.idle(1000);
        assertEquals(List.of("success"), host.events);
        assertTrue(ad.isLoaded());

        // Starts s's five-second pause, so the show right after draws nothing. The same call after
        // idling 5000 ms, when the deadline has passed, does show.
        s.getInstance().setVideoCloseTime();
        ad.startShowAd();
        Host.idle(0);
        assertNull(host.text("广告"));
        Host.idle(5000);
        ad.startShowAd();
        Host.idle(0);
        host.tap("广告");
        host.tap("关闭");
        assertEquals(List.of("success", "show", "click", "close"), host.events);
    }

    @Test
    public void failureCarriesCodeAndMessage() {
        x ad = new x(host.activity, new com.jh.b.e(), Host.init(999, "123,456"), host.interstitial());
        ad.handle(0, 10000);
        Host.idle(1000);
        assertEquals(List.of("fail 999------Vivo Inters2 fail code:40001, msg:SDK 未初始化"), host.events);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void timeoutFailsAndDropsTheLateReady() {
        x ad = request(100);
        // Within this second the timer fires at 100 ms, and the single recorded event shows that
        // no success was reported after it.
        Host.idle(1000);
        assertTrue(ad.isTimeOut);
        assertEquals(List.of("fail request time out"), host.events);
        assertFalse(ad.isLoaded());
    }
}
