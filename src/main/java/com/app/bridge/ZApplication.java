package com.app.bridge;

import android.app.Application;

import com.app.logging.Logger;
import com.zf.rewards.Rewards;

public class ZApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Rewards.onApplicationCreate(this);
	}

	/**
	 * Only logs the warning; no memory is released here.
	 */
	@Override
	public void onLowMemory() {
		Logger.info("ZApplication", "WARNING: MEMORY IS LOW");
	}

}
