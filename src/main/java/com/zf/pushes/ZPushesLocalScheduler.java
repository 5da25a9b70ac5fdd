/*
 * Schedules and cancels one-shot local notifications with AlarmManager; each alarm broadcasts to
 * LocalPushBroadcastReceiver, which passes the extras to ZPushes.showNotification. Alarms are
 * keyed by requestCode: scheduling the same code again replaces the earlier alarm, and
 * cancel(code) removes it.
 */
package com.zf.pushes;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class ZPushesLocalScheduler {

	private Context context;
	
	public ZPushesLocalScheduler(Context context)
	{
		this.context = context;
	}
	
	private PendingIntent createSender(int requestCode, String message, boolean playSounds)
	{
		Intent intent = new Intent(context, LocalPushBroadcastReceiver.class);
		
		if (message != null)
		{
			intent.putExtra("message", message);
		}
		
		// Include the request code in the intent ...
		intent.putExtra("requestCode", requestCode);
		
		intent.putExtra(ZPushes.PLAY_SOUNDS_KEY, playSounds);

		// PendingIntents match on target component and request code, not extras, so the sender
		// built in cancel finds the alarm set by schedule; FLAG_UPDATE_CURRENT rewrites the stored
		// extras.
		return PendingIntent.getBroadcast(context, requestCode, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	public void cancel(int requestCode)
	{
		AlarmManager am =(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = createSender(requestCode, null, false);
		am.cancel(sender);
	}
	
	public void removeAllNotifications()
	{
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
	
	public void schedule(int requestCode, String message, int seconds, boolean playSounds)
	{
		// Get the current Calendar instance
		Calendar cal = Calendar.getInstance();
		
		// Advance by the specified number of seconds 
		cal.add(Calendar.SECOND, seconds);

		// And schedule the specified message to be delivered 
		AlarmManager am =(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = createSender(requestCode, message, playSounds);
		// RTC_WAKEUP takes wall-clock time and wakes the device; e.g. seconds=90 fires about 90 s
		// from now, and a negative value gives a past time, which AlarmManager fires at once.
		am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
	}

}
