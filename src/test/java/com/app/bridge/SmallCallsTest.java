/*
 * Two small checks on a launched game: events sent through the view reach the event dispatcher's
 * list in sending order, and an exception escaping another thread is logged with its thread name
 * and the exception itself.
 */
package com.app.bridge;

import static org.junit.Assert.assertEquals;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {
    @Test
    public void sentEventsReachTheDispatcherInOrder() {
        ZView v = Robolectric.buildActivity(ThievesActivity.class).setup().get().glView;
        v.sendEvent(3);
        v.sendEvent(1);
        ZEventDispatcher d = (ZEventDispatcher) v.jniManager.get(ZView.EVENT_DISPATCHER_KEY);
        assertEquals(Arrays.asList(3, 1), new ArrayList<Integer>(d.events));
    }

    @Test
    public void exceptionOfAnotherThreadIsLoggedWithItsStack() throws Exception {
        Robolectric.buildActivity(ThievesActivity.class).setup();
        // The activity is launched first; after join, the thread's exception appears under the
        // "UncaughtExceptionReporter" tag.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        t.start();
        t.join();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("UncaughtExceptionReporter").get(0);
        assertEquals("Uncaught exception in thread worker", item.msg);
        assertEquals("boom", item.throwable.getMessage());
    }
}
