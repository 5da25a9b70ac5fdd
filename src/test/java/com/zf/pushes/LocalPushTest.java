package com.zf.pushes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.app.bridge.Services;
import com.app.bridge.ZView;
import com.zaldelix.thieves.ThievesActivity;
import com.zenvolio.msdk.tester.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Local notifications: scheduled, fired as the system would, shown. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
	private final ShadowNotificationManager shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

	private static String text(Notification n, String key) {
		return String.valueOf(n.extras.getCharSequence(key));
	}

	@Test
	public void scheduledAlarmShowsNotification() throws Exception {
		ActivityController<ThievesActivity> c = Robolectric.buildActivity(ThievesActivity.class).setup();
		ZPushesLocalScheduler s = (ZPushesLocalScheduler) Services.get(c.get(), ZView.PUSH_LOCAL_SCHEDULER_KEY);
		ShadowAlarmManager alarms = shadowOf(c.get().getSystemService(AlarmManager.class));
		c.pause();
		s.schedule(7, "Old", 60, false);
		s.schedule(7, "Vault full", 120, true);
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		assertEquals(System.currentTimeMillis() + 120000, a.triggerAtTime, 2000);
		a.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		Notification n = shown.getNotification(1);
		assertEquals("Vault full", n.tickerText.toString());
		assertEquals("Vault full", text(n, Notification.EXTRA_TEXT));
		assertEquals("Thieves", text(n, Notification.EXTRA_TITLE));
		assertEquals(R.drawable.abc_ratingbar_full_material, n.getSmallIcon().getResId());
		assertEquals(0xff285ac8, n.getLargeIcon().getBitmap().getPixel(1, 1));
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, n.defaults);
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(ThievesActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(7, tap.getIntExtra("requestCode", 0));
		assertEquals("", tap.getStringExtra("p"));

		s.schedule(8, "Later", 60, true);
		s.cancel(8);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		s.removeAllNotifications();
		assertEquals(0, shown.size());
	}

	@Test
	public void extrasPickTitleMessagePayloadAndSound() {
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
		b.putBoolean(ZPushes.PLAY_SOUNDS_KEY, false);
		ZPushes.showNotification(RuntimeEnvironment.getApplication(), b);

		Notification n = shown.getNotification(2), o = shown.getNotification(3);
		assertEquals("T m 5 abcdef -1", text(n, Notification.EXTRA_TITLE) + " " + text(n, Notification.EXTRA_TEXT) + " "
				+ n.defaults + " " + shadowOf(n.contentIntent).getSavedIntent().getStringExtra("p") + " "
				+ shadowOf(n.contentIntent).getSavedIntent().getIntExtra("requestCode", 0));
		assertEquals("c 4 ", text(o, Notification.EXTRA_TEXT) + " " + o.defaults + " "
				+ shadowOf(o.contentIntent).getSavedIntent().getStringExtra("p"));
	}

	@Test
	public void nothingShownWhileResumed() {
		ActivityController<ThievesActivity> c = Robolectric.buildActivity(ThievesActivity.class).setup();
		Bundle b = new Bundle();
		b.putString("message", "m");
		ZPushes.showNotification(c.get(), b);
		assertEquals(0, shown.size());
		c.pause();
		ZPushes.showNotification(c.get(), b);
		assertEquals(1, shown.size());
	}
}
