/*
 * Checks ag through one adapter built when the fields are set. It rewards only after completion, a
 * back press before 25 seconds closes without reward, an early resume reports no close, and SDK
 * failures arrive a minute late. play() loads, asserts readiness, starts the video and idles for
 * the given time.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgTest {
    private final Host host = new Host(false);
    private final ag ad = new ag(host.activity, new com.jh.b.h(), Host.init(633, "123,456"), host.video());

    private void play(long millis) {
        assertTrue(ad.handle(0, 10000));
        Host.idle(1000);
        assertTrue(ad.isLoaded());
        ad.startShowAd();
        Host.idle(millis);
    }

    @Test
    public void closeAfterCompletionRewards() {
        play(FullScreenAd.VIDEO_TIME);
        host.tap("关闭");
        assertEquals(List.of("success", "video started", "video completed", "rewarded", "close"), host.events);
    }

    @Test
    public void resumeBeforeAnyVideoReportsNoClose() {
        ad.onResume();
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void backPressBefore25SecondsClosesWithoutReward() {
        play(10000);
        // False means ag consumed the press. After idle(0) runs what was posted, the next press
        // returns true and so is left to the host.
        assertFalse(ad.onBackPressed());
        Host.idle(0);
        assertTrue(ad.onBackPressed());
        assertEquals(List.of("success", "video started", "close"), host.events);
    }

    @Test
    public void frequencyAndNetErrorFailAfterAMinute() throws Exception {
        // Reads the private adListener by reflection to feed SDK callbacks directly, so this test
        // breaks if that field is renamed.
        Field field = ag.class.getDeclaredField("adListener");
        field.setAccessible(true);
        VideoAdListener listener = (VideoAdListener) field.get(ad);
        listener.onFrequency();
        listener.onNetError("timeout");
        Host.idle(59000);
        assertTrue(host.events.isEmpty());
        Host.idle(1000);
        assertEquals(List.of("fail onFrequency:", "fail 网络错误:timeout"), host.events);
    }
}
