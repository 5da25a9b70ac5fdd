/*
 * Application class that adds nothing to ZApplication's startup.
 */
package com.zaldelix.thieves;

import com.app.bridge.ZApplication;

public class ThievesApplication extends ZApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
