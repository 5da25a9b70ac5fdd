/*
 * Receives the alarm broadcast that ZPushesLocalScheduler sets up and hands its extras (message,
 * requestCode, playSounds) to ZPushes.showNotification.
 */
package com.zf.pushes;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.app.logging.Logger;

public class LocalPushBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Logger.info("LocalPushBroadcastReceiver", "Received LocalPush intent");
		ZPushes.showNotification(context, intent.getExtras());
	}
	
}
