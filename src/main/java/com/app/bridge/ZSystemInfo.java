package com.app.bridge;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.app.logging.Logger;

/**
 * The app's package name and version name, as the package manager reports them.
 */
public class ZSystemInfo {
	private static final String TAG = "ZSystemInfo";
	final FragmentActivity activity;

	public ZSystemInfo(FragmentActivity activity) {
		this.activity = activity;
	}

	public String getPackageName() {
		return activity.getPackageName();
	}

	/**
	 * Gives null when the package manager does not know this package.
	 */
	public String getAppVersion() {
		try {
			return activity.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(TAG, "Package not found", e);
			return null;
		}
	}
}
