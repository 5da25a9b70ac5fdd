/*
 * Declares fields for a context, activity, preferences store, system info, view, tag list,
 * registration ids, three flags, a pending task and three lock objects, and builds resume and
 * pause tasks at construction. Its constructor, init, onRegIdChanged, setEnabled and lifecycle
 * callbacks leave that state untouched, getTagsList returns a new empty array, and getTags is
 * native.
 */
package com.zf.pushes;

import android.app.Activity;
import android.content.Context;

import com.app.bridge.LifecycleListener;
import com.app.bridge.PreferencesStore;
import com.app.bridge.ZSystemInfo;
import com.app.bridge.ZView;

import java.util.ArrayList;

public class ZPushesManagerOL implements LifecycleListener 
{
	private static final String TAG = "ZPushesManagerOL";

	private static final String OUR_GAMES_INSTALLED_KEY = "our_games_installed";

	private final String GCM_APP_VERSION_KEY = "GCM_app_version";
	private final String GCM_REGID_KEY = "GCM_regid";

	protected Context context;
	/**
	 * volatile publishes each single write to other threads without needing the lock objects.
	 */
	protected volatile Activity activity;
	protected PreferencesStore host;
	protected ZSystemInfo systemInfo;

	protected volatile ArrayList<String> tagList;
	protected volatile String regId;
	private final Object regIdLock = new Object();

	protected volatile boolean enabled = false;
	private volatile boolean registering = false;
	private volatile String pendingRegId = null;

	private final Object stateLock = new Object();

	private volatile ZView view = null;
	private volatile Runnable pendingTask = null;
	
	private final Object taskLock = new Object();
	private volatile boolean resumed = false;

	/**
	 * Built once per manager, each holding a reference back to it.
	 */
	private final Runnable onResumeTask = new ResumeTask(this);

	private final Runnable onPauseTask = new PauseTask(this);

	private String senderId;
	private String storedRegId;
	private String storedAppVersion;
	private String appVersion;

	public ZPushesManagerOL() { }

	public void init(Context context, Activity activity, PreferencesStore host,
			ZSystemInfo systemInfo, ZView view) { }

	public void onRegIdChanged(String regId) {}

	public void setEnabled(boolean enabled) {}

	public String[] getTagsList() { return new String[0]; }

	public native String getTags();

	private void handleRegId(String regId) {
	}

	@Override
	public void zOnDestroy() {}

	@Override
	public void zOnPause() {}

	@Override
	public void zOnResume() {}
}
