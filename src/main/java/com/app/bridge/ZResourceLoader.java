package com.app.bridge;

import android.support.v4.app.FragmentActivity;

/**
 * Registered under "loader"; holds the activity and the view it is given.
 */
public class ZResourceLoader {
	final FragmentActivity activity;
	final ZView view;

	public ZResourceLoader(FragmentActivity activity, ZView view) {
		this.activity = activity;
		this.view = view;
	}
}
