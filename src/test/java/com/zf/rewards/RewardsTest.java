package com.zf.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Test
    public void logsEventsAndIsNotReadyForInterstitials() {
        Rewards r = new Rewards(Robolectric.buildActivity(FragmentActivity.class).get(), null);
        assertFalse(r.canShowInterstitial());
        r.event("won", true);
        r.eventWithValue("coins", 5, false);
        assertEquals("[EVENT won, EVENT coins VALUE 5]", ShadowLog.getLogsForTag("REWARDS").stream()
                .map(i -> i.msg).collect(Collectors.toList()).toString());
    }
}
