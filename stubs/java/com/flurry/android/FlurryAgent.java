package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK, written from ZAnalytics' calls: the analytics service is not
 * rebuilt, so each call only logs what it is given.
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void setLogEnabled(boolean enabled) {
		Log.i(TAG, "setLogEnabled " + enabled);
	}

	public static void setReportLocation(boolean report) {
		Log.i(TAG, "setReportLocation " + report);
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}

	public static void logEvent(String name) {
		Log.i(TAG, "logEvent " + name);
	}

	public static void logEvent(String name, Map<String, String> params) {
		Log.i(TAG, "logEvent " + name + " " + params);
	}
}
