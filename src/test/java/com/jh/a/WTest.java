/*
 * Checks w. A successful load hands the host one f item whose content map carries the view and its
 * labels. Showing that view and tapping it records show and click, and a failed load reports the
 * SDK error text.
 */
package com.jh.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pdragon.ad.FeedAdsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WTest {
    private final Host host = new Host(false);

    private void request(int platId) {
        assertTrue(new w(host.activity, new com.jh.b.f(), Host.init(platId, "123,456"), host.nativeAd()).handle(0, 10000));
        Host.idle(1000);
    }

    @Test
    public void readyHandsOneViewItemThatTheHostShows() {
        request(748);
        assertEquals(List.of("success"), host.events);
        assertEquals(1, host.items.size());
        f item = host.items.get(0);
        Map<String, Object> content = item.getContent();
        assertEquals(FeedAdsType.DATA_VIEW, content.get("type"));
        assertEquals("Vivo", content.get("ration_name"));
        View view = (View) content.get("parent_view");
        host.activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -2));
        item.onShowNativeAd(view);
        assertEquals(-6, view.getPaddingTop());
        // Runs what the show report posted before the view is tapped.
        Host.idle(0);
        host.tap("广告");
        assertEquals(List.of("success", "show", "click"), host.events);
    }

    @Test
    public void failedLoadIsAFailure() {
        request(999);
        // Here the failure text is the SDK error's own string form, unlike the code-and-message
        // text checked for other adapters.
        assertEquals(List.of("fail VivoAdError{code=40001, msg=SDK 未初始化}"), host.events);
    }
}
