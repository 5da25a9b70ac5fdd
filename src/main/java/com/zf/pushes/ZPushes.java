/*
 * Posts status-bar notifications built from push or local-alarm Bundles, but only while the app is
 * not in the foreground. showNotification reads the title, message, payload, request code, id and
 * sound flag through the private helpers, and uses the app label when the title is empty. The
 * static appInForeground flag is written by the instance lifecycle callbacks and read by the
 * static showNotification, so an instance must receive resume and pause events for suppression to
 * work.
 */
package com.zf.pushes;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.zenvolio.msdk.tester.R;
import com.app.bridge.LifecycleListener;
import com.app.logging.Logger;

import java.util.Set;

public class ZPushes implements LifecycleListener {

	private static final String TAG = "ZPushes";
	/**
	 * Starts false, so notifications show until some instance reports a resume.
	 */
	private static boolean appInForeground = false;
	/**
	 * Payloads must be longer than this: 6 characters pass, 5 do not.
	 */
	private static final Integer MIN_PAYLOAD_LENGTH = 5;

	/**
	 * Bundle key for the sound flag, which ZPushesLocalScheduler writes into every alarm intent.
	 */
	public static final String PLAY_SOUNDS_KEY = "playSounds";

	/**
	 * Keeps the last key in iteration order that equals "p" ignoring case and whose String exceeds
	 * MIN_PAYLOAD_LENGTH; e.g. p="abcdef" gives "abcdef", p="abc" gives "". A null Bundle, or a
	 * "p" entry with no String value, throws the caught NullPointerException and yields "".
	 */
	private static CharSequence extractPayload(Bundle data) {
		CharSequence payload = "";
		try {
			for (String key : data.keySet()) {
				payload = key.compareToIgnoreCase("p") == 0
						&& data.getString(key).length() > MIN_PAYLOAD_LENGTH ? data
						.getString(key) : payload;
			}

		} catch (NullPointerException npe) {
			payload = "";
		}

		return payload;
	}
	private static String getAppLabel(Context context) {
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInformation;
		try {
		    applicationInformation =
		        packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
		    applicationInformation = null;
		}
		final String applicationName =
		    (String) (applicationInformation != null ? packageManager
		        .getApplicationLabel(applicationInformation) : "(unknown)");
		
		return applicationName;
	}

	/**
	 * The id is both the notification id and the PendingIntent request code, so with
	 * FLAG_UPDATE_CURRENT a repeated id replaces the shown notification and the tap intent's
	 * extras; Bundles without "uniqueID" all share id 1.
	 */
	public static void showNotification(Context context, Bundle data) {
		if (!appInForeground) { // just don't show when resumed

			CharSequence title = getTitleText(data);
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			long when = System.currentTimeMillis();
			CharSequence tickerText = getMessageText(data);
			if (title == null || title.length() == 0){
				title = getAppLabel(context); 
			} 

			Intent intent = getLaunchIntent(context);
			intent.putExtra("p", extractPayload(data));
			
			// Forwarded as -1 when absent; ZPushesLocalScheduler alarms always set it.
			int requestCode = data.getInt("requestCode", -1);
			intent.putExtra("requestCode", requestCode);
			
			int uniqueId = getUniqueId(data);
			PendingIntent contentIntent = PendingIntent.getActivity(context,
					uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
			builder.setSmallIcon(R.drawable.abc_ratingbar_full_material);
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.abc_popup_background_mtrl_mult));
			
		    builder.setContentIntent(contentIntent);
		    
		    builder.setTicker(tickerText);
			builder.setContentText(tickerText);
			builder.setContentTitle(title);
			builder.setWhen(when);
			builder.setAutoCancel(true);
			builder.setDefaults(isPlaySounds(data) ? Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS : Notification.DEFAULT_LIGHTS);
			
			
			mNotificationManager.notify(uniqueId, builder.build());
		}
	}

	private static Intent getLaunchIntent(Context context) {
		PackageManager pm = context.getPackageManager();
		return pm.getLaunchIntentForPackage(context.getPackageName());
	}
	
	/**
	 * Sound stays on unless a playSounds key is present and reads false; any exception also keeps
	 * it on.
	 */
	private static boolean isPlaySounds(Bundle data) {
		boolean res = true;
		
		try {
			Set<String> keys = data.keySet();
			if (keys.contains(PLAY_SOUNDS_KEY)) {
				res = data.getBoolean(PLAY_SOUNDS_KEY);
			}
		} 
		catch (Exception ex) {
			res = true;
		}		
		
		return res;
	}

	/**
	 * Returns the first match in key-set iteration order among "payload" (non-empty only),
	 * "message" and "content" (any non-null String), ignoring case, else ""; when both "message"
	 * and "content" are present, iteration order decides which is used.
	 */
	private static CharSequence getMessageText(Bundle data) {
		CharSequence message = "";
		try {
			for (String key : data.keySet()) {
				if (key.compareToIgnoreCase("payload") == 0) {
					CharSequence payloadText = data.getString(key);
					if (payloadText != null && payloadText.length() > 0) {

						Logger.debug(TAG,
								String.format("onMessage: %s = %s", key,
										payloadText));

						message = payloadText;
						break;
					}
				}
				if (key.compareToIgnoreCase("message") == 0) {
					CharSequence messageText = data.getString(key);
					if (messageText != null) {
						message = messageText;
						break;
					}
				}
				if (key.compareToIgnoreCase("content") == 0) {
					CharSequence messageText = data.getString(key);
					if (messageText != null) {
						message = messageText;
						break;
					}
				}
			}
		} catch (NullPointerException npe) {
			message = "";
		}

		return message;
	}

	private static CharSequence getTitleText(Bundle data) {
		CharSequence title = "";
		try {
			for (String key : data.keySet()) {
				if (key.compareToIgnoreCase("title") == 0) {
					CharSequence titleText = data.getString(key);
					if (titleText != null && titleText.length() > 0) {
						title = titleText;
						break;
					}
				}
			}
		} catch (NullPointerException npe) {
			title = "";
		}

		return title;
	}

	/**
	 * A missing "uniqueID" gives 1; getInt gives 0 when the key holds a non-int.
	 */
	private static int getUniqueId(Bundle data) {
		return data.containsKey("uniqueID") ? data.getInt("uniqueID") : 1;
	}

	@Override
	public void zOnResume() {
		appInForeground = true;
	}

	@Override
	public void zOnPause() {
		appInForeground = false;
	}

	@Override
	public void zOnDestroy() {
		appInForeground = false;
	}

	public static native void pushRegIdReceived(String pushRegId);

}
