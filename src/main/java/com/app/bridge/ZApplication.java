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
	 * Logs the warning and passes it on to the registered callbacks; no memory is released here.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger.info("ZApplication", "WARNING: MEMORY IS LOW");
	}

}
