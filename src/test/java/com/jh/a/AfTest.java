/*
 * Checks af's video flow against the video listener. It rewards on completion or on a close after
 * 25 seconds, reports one close per play, and surfaces failures only after a minute. request()
 * loads with a 10-second timeout and idles a second, so a working load has success recorded before
 * each test goes on.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.manager.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AfTest {
    private final Host host = new Host(false);

    private af request(int platId) {
        af ad = new af(host.activity, new com.jh.b.h(), Host.init(platId, "123,456"), host.video());
        assertTrue(ad.handle(0, 10000));
        Host.idle(1000);
        return ad;
    }

    @Test
    public void completionRewardsOnceAndEachPlayClosesOnce() {
        af ad = request(721);
        assertTrue(ad.isLoaded());
        ad.startShowAd();
        Host.idle(0);
        host.tap("广告");
        Host.idle(FullScreenAd.VIDEO_TIME);
        host.tap("关闭");
        // onResume after the close must not report a second close; the list ends with the second
        // play's start.
        ad.onResume();
        ad.startShowAd();
        Host.idle(FullScreenAd.VIDEO_TIME);
        assertEquals(List.of("success", "video started", "click", "video completed", "rewarded", "close",
                "video started"), host.events);
    }

    @Test
    public void closeRewardsOnlyAfter25Seconds() {
        af ad = request(721);
        ad.startShowAd();
        Host.idle(26000);
        host.tap("关闭");
        ad.startShowAd();
        Host.idle(10000);
        host.tap("关闭");
        assertEquals(List.of("success", "video started", "rewarded", "close", "video started", "close"), host.events);
    }

    @Test
    public void failureIsToldAfterAMinuteUnlessALoadSucceeded() {
        af ad = request(999);
        Host.idle(58000);
        assertTrue(host.events.isEmpty());
        Host.idle(2000);
        String fail = "fail onAdFailed 请求失败 error:40001 msg: SDK 未初始化";
        assertEquals(List.of(fail), host.events);

        // The first repeat still fails. The platform is then inited with 721, and the successful
        // load that follows suppresses the failure the first repeat would report a minute later.
        ad.handle(0, 10000);
        Host.idle(1000);
        Host.init(721, "123,456");
        ad.handle(0, 10000);
        Host.idle(61000);
        assertEquals(List.of(fail, "success"), host.events);
    }
}
