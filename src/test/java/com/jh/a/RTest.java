/*
 * Runs the same x request twice on one Host so both results land in one ordered list. It expects a
 * failure with platform id 999 and then a success once the platform is inited with 721.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void onlyListedPlatIdsInitTheSdk() {
        Host host = new Host(false);
        new x(host.activity, new com.jh.b.e(), Host.init(999, "123,456"), host.interstitial()).handle(0, 10000);
        Host.idle(1000);
        new x(host.activity, new com.jh.b.e(), Host.init(721, "123,456"), host.interstitial()).handle(0, 10000);
        Host.idle(1000);
        assertEquals(List.of("fail 999------Vivo Inters2 fail code:40001, msg:SDK 未初始化", "success"), host.events);
    }
}
