/*
 * Drives local notifications through ZPushesLocalScheduler and ZPushes.showNotification, reading
 * results from Robolectric's shadow alarm and notification managers. One test fires a scheduled
 * alarm while the activity is resumed and then paused; the other passes raw extras bundles to
 * showNotification.
 */
package com.zf.pushes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;

import com.app.bridge.*;
import com.zaldelix.thieves.ThievesActivity;
import com.zenvolio.msdk.tester.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Local notifications, fired as the system would. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
	private final ShadowNotificationManager shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

	/** title|text|defaults|auto-cancel|the tap's p|requestCode */
	private static String show(Notification n) {
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		// Masking with FLAG_AUTO_CANCEL gives 16 when the flag is set, 0 otherwise.
		return n.extras.get(Notification.EXTRA_TITLE) + "|" + n.extras.get(Notification.EXTRA_TEXT) + "|" + n.defaults + "|"
				+ (n.flags & Notification.FLAG_AUTO_CANCEL) + "|" + tap.getStringExtra("p") + "|" + tap.getIntExtra("requestCode", 0);
	}

	@Test
	public void scheduledAlarmShowsNotification() throws Exception {
		ActivityController<ThievesActivity> c = Robolectric.buildActivity(ThievesActivity.class).setup();
		ZPushesLocalScheduler s = (ZPushesLocalScheduler) Services.get(c.get(), ZView.PUSH_LOCAL_SCHEDULER_KEY);
		ShadowAlarmManager alarms = shadowOf(c.get().getSystemService(AlarmManager.class));
		s.schedule(7, "Old", 60, false);
		s.schedule(7, "Go", 120, true);
		// Scheduling id 7 again replaces the first alarm, leaving one with the later 120 s delay.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm a = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		// 120 seconds becomes 120000 ms from now, with 2 s of slack for elapsed time.
		assertEquals(System.currentTimeMillis() + 120000, a.triggerAtTime, 2000);
		a.operation.send();
		ShadowLooper.idleMainLooper();
		assertEquals(0, shown.size()); // resumed: nothing is shown
		c.pause();
		a.operation.send();
		ShadowLooper.idleMainLooper();

		Notification n = shown.getNotification(1);
		// defaults 5 is DEFAULT_SOUND plus DEFAULT_LIGHTS; the title falls back to Thieves, the
		// tap carries an empty p and requestCode 7, and the ticker repeats the text.
		assertEquals("Thieves|Go|5|16||7 Go", show(n) + " " + n.tickerText);
		assertEquals(R.drawable.abc_ratingbar_full_material, n.getSmallIcon().getResId());
		assertEquals(0xff285ac8, n.getLargeIcon().getBitmap().getPixel(1, 1));
		assertEquals(ThievesActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		s.cancel(7);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		s.removeAllNotifications();
		assertEquals(0, shown.size());
	}

	@Test
	public void extrasPickTitleMessagePayloadAndSound() {
		// Called first so that the notifications below are posted.
		new ZPushes().zOnPause();
		Bundle a = new Bundle();
		a.putInt("uniqueID", 2);
		a.putString("Title", "T");
		a.putString("payload", "");
		a.putString("MESSAGE", "m");
		a.putString("P", "abcdef");
		ZPushes.showNotification(RuntimeEnvironment.getApplication(), a);
		Bundle b = new Bundle();
		b.putInt("uniqueID", 3);
		b.putString("Content", "c");
		b.putString("p", "abcde");
		b.putBoolean("playSounds", false);
		ZPushes.showNotification(RuntimeEnvironment.getApplication(), b);
		// The first bundle's Title, MESSAGE and P spellings are used; the second falls back to
		// Thieves, takes Content as text, yields an empty p, and playSounds false leaves only
		// DEFAULT_LIGHTS, 4.
		assertEquals("T|m|5|16|abcdef|-1", show(shown.getNotification(2)));
		assertEquals("Thieves|c|4|16||-1", show(shown.getNotification(3)));
	}
}
