/*
 * Holds the activity and view given to its constructor plus a static Application set by
 * onApplicationCreate, and declares native callbacks for interstitial show and hide, event results
 * and failures, challenge starts and content. canShowInterstitial reports readyToShow, which
 * starts false; event and eventWithValue only log under the REWARDS tag, ignoring success;
 * showInterstitial and the lifecycle callbacks return without acting.
 */
package com.zf.rewards;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.app.bridge.LifecycleListener;
import com.app.bridge.ZView;
import com.app.logging.Logger;

public class Rewards implements LifecycleListener {

	static final String TAG = "REWARDS";
	protected boolean readyToShow = false;
	/**
	 * Static, so one Application is shared by every instance; set by onApplicationCreate.
	 */
	protected static Application app = null;
	protected ZView view;
	protected FragmentActivity activity;

	protected native void nativeRewardsOnHideInterstitial();

	protected native void nativeRewardsOnShowInterstitial();

	protected native void nativeRewardsEventFinished(String event, boolean result);

	protected native void nativeRewardsEventFailed(String reason);

	protected native void nativeRewardsStartChallenge(String gameId,
			int entryFee, int currency, int challengeType);

	protected native void nativeRewardsOnContent(String target,
			int achievementScore);

	public static void onApplicationCreate(Application application) {
		app = application;
	}

	public Rewards(FragmentActivity fragmentActivity, ZView zView) {
		activity = fragmentActivity;
		view = zView;
	}

	public boolean canShowInterstitial() {
		return readyToShow;
	};

	public void showInterstitial() {};

	public void event(String eventName, boolean success) {
		Logger.info(TAG, "EVENT " + eventName);
	};

	public void eventWithValue(String eventName, int value, boolean success) {
		Logger.info(TAG, "EVENT " + eventName + " VALUE " + value);
	};

	@Override
	public void zOnResume() {};

	@Override
	public void zOnPause() {};

	@Override
	public void zOnDestroy() {};

}
