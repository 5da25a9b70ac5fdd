/*
 * Robolectric tests that launch ThievesActivity, fetch the analytics service from the view's
 * registry and check which messages ShadowLog captured, to see which backend each call reached.
 * launch enables the Facebook SDK's app-event debug logging before setup so that its messages land
 * in the same log. logged searches only the entries after a given index.
 */
package com.app.bridge;

import static org.junit.Assert.*;

import com.facebook.*;
import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

/** What reaches Flurry (its stand-in logs) and Facebook's logger (its debug log). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	private ActivityController<ThievesActivity> c;

	private ZAnalytics launch() {
		Settings.setIsDebugEnabled(true);
		Settings.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		c = Robolectric.buildActivity(ThievesActivity.class).setup();
		return (ZAnalytics) c.get().glView.jniManager.get(ZView.ANALYTICS_KEY);
	}

	private static boolean logged(int mark, String s) {
		// mark is the number of entries to skip, so logged(m, s) only sees what was written after
		// the log held m entries.
		return ShadowLog.getLogs().stream().skip(mark).anyMatch(l -> l.msg.contains(s));
	}

	@Test
	public void eventsPurchasesAndSessionsReachBackends() throws Exception {
		ZAnalytics a = launch();
		assertEquals("com.zenvolio.msdk.tester 1.0", a.superprops.get("package") + " " + a.superprops.get("version"));
		a.initEnum(1, 2, 4, 8, 16, 32, 64);
		a.logEvent("won", 1 | 16);
		Map<String, String> e = new HashMap<>();
		e.put("id", "t1");
		e.put("price", "1.99");
		a.logEvent("ecommerce", e, 1 | 32);
		// After currency is added, the same map is sent again; the assertions expect "Ecommerce
		// event (t1, 1.99, USD)" from this send and "Wrong ecommerce" from the earlier one without
		// it.
		e.put("currency", "USD");
		a.logEvent("ecommerce", e, 32);
		a.logPurchase(1.99, "USD", "g1", 16);
		a.logPurchase(1.99, "??", "g1", 16);
		c.pause();
		// the logger tells of a second deactivation, or activation, in a row
		int m = ShadowLog.getLogs().size();
		AppEventsLogger.deactivateApp(c.get());
		c.resume();
		AppEventsLogger.activateApp(c.get());
		// The logger's message may arrive later, so the test polls up to 100 times at 50 ms, about
		// five seconds, before pausing and asserting.
		for (int i = 0; i < 100 && !logged(m, "Resume for active app"); i++) {
			Thread.sleep(50);
		}
		c.pause().stop();
		assertTrue(logged(m, "Suspend for inactive app") && logged(m, "Resume for active app"));
		for (String s : new String[] {"onStartSession", "logEvent won", "\"won\"", "logEvent ecommerce {", "Wrong ecommerce",
				"Ecommerce event (t1, 1.99, USD)", "\"fb_currency\":\"USD\"", "onEndSession"}) {
			assertTrue(s, logged(0, s));
		}
	}

	@Test
	public void targetMaskPicksBackends() {
		ZAnalytics a = launch();
		// Sent before initEnum even with every bit set, this event is expected to produce no log
		// line at all.
		a.logEvent("early", -1);
		a.initEnum(1, 2, 4, 8, 16, 32, 64);
		// The complement of 1|16 sets every other bit, and the assertions expect no backend to log
		// "other".
		a.logEvent("other", ~(1 | 16));
		a.logEvent("fbonly", new HashMap<>(), 16);
		a.logEvent("ecommerce", new HashMap<>(), 1);
		for (String s : new String[] {"logEvent early", "\"early\"", "logEvent other", "\"other\"", "logEvent fbonly", "Wrong ecommerce"}) {
			assertFalse(s, logged(0, s));
		}
		// An empty ecommerce map sent with mask 1 is still expected to be logged as {}, without
		// the "Wrong ecommerce" message.
		assertTrue(logged(0, "logEvent ecommerce {}"));
	}
}
