package com.zf.crashes.hockeyapp;

import android.support.v4.app.FragmentActivity;

import com.app.bridge.LifecycleListener;
import com.app.logging.Logger;

/**
 * The crash-report service is not rebuilt: this listener only logs the lifecycle it is given.
 */
public class HockeyApp implements LifecycleListener {
	private static final String TAG = "HockeyApp";
	protected final FragmentActivity activity;

	public HockeyApp(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void zOnPause() {
		Logger.info(TAG, "onPause");
	}

	@Override
	public void zOnResume() {
		Logger.info(TAG, "onResume");
	}

	@Override
	public void zOnDestroy() {
		Logger.info(TAG, "onDestroy");
	}
}
