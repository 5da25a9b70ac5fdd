/*
 * Builds the activity, takes its Rewards service, and checks that registering set the static app,
 * that interstitials are not ready, and that events are logged under the REWARDS tag.
 */
package com.zf.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.app.bridge.Services;
import com.app.bridge.ZView;
import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Test
    public void registeredRewardsLogEventsAndAreNotReadyForInterstitials() {
        ThievesActivity a = Robolectric.buildActivity(ThievesActivity.class).setup().get();
        Rewards r = (Rewards) Services.get(a, ZView.REWARDS_KEY);
        assertSame(a.getApplication(), Rewards.app);
        assertFalse(r.canShowInterstitial());
        r.event("won", true);
        r.eventWithValue("coins", 5, false);
        // Each event logs one line in call order, with eventWithValue adding VALUE and the number;
        // the boolean argument shows in neither.
        assertEquals("[EVENT won, EVENT coins VALUE 5]", ShadowLog.getLogsForTag("REWARDS").stream()
                .map(i -> i.msg).collect(Collectors.toList()).toString());
    }
}
