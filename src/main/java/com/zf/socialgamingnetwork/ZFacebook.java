/*
 * Bridges game code to the Facebook SDK across two threads. Public requests (login, user info,
 * friends, user data, invites) are wrapped in tasks posted to the UI thread with runOnUiThread.
 * SDK results come back through the invoke methods and callbacks as tasks queued with the
 * GLSurfaceView's queueEvent, so the native callbacks run on the view's render thread. The
 * UiLifecycleHelper built in the constructor tracks the session and must be fed the resume, pause,
 * destroy and activity-result events that the listener methods forward.
 */
package com.zf.socialgamingnetwork;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.app.bridge.ActivityResultListener;
import com.app.bridge.LifecycleListener;
import com.app.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ZFacebook implements LifecycleListener, ActivityResultListener {

	private static final String TAG = "ZFacebook";
	private UiLifecycleHelper fbUiLifecycleHelper;

	protected GLSurfaceView view;
	protected final Activity activity;

	public ZFacebook(Activity activity, GLSurfaceView view) {
		Logger.info(TAG, "onCreate");
		this.activity = activity;
		this.view = view;

		fbUiLifecycleHelper = new UiLifecycleHelper(this.activity,
				new FbSessionCallback(this));
		// Null means no saved state is restored into the helper.
		fbUiLifecycleHelper.onCreate(null);
	}

	/**
	 * Set true by FbSessionCallback when a status change finds the session open.
	 */
	boolean helperLoggedInCallbackRequired = false;

	@Override
	public void zOnResume() {
		Logger.info(TAG, "onResume");
		fbUiLifecycleHelper.onResume();
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info(TAG, "onActivityResult");
		fbUiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the helper and always returns false.
		return false;
	}

	/**
	 * Runs on the UI thread; with no open session it does nothing and no native callback fires.
	 */
	final void fetchUserInfo() {
		Logger.info(TAG, "fetchUserInfo");

		final Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			Request.GraphUserCallback graphUserCB = new UserInfoCallback(this, session); 

			Bundle params = new Bundle();
			// The response passes through GraphUserCallbackAdapter, UserInfoCallback and
			// UserInfoLoadedTask before reaching userInfoLoaded.
			params.putString("fields", "id,name,location,first_name,birthday,gender");
			final Request request = new Request(session, "me", params, null,
					new GraphUserCallbackAdapter(this, graphUserCB));

			new RequestBatch(request).executeAsync();
		}
	}

	/**
	 * SDK callbacks may call the invoke methods on their own threads; each one hops to the view's
	 * thread before native code runs.
	 */
	final void invokeInviteError() {
		view.queueEvent(new InviteErrorTask(this));
	}

	final void invokeInviteSent(final String[] sent) {
		view.queueEvent(new InviteSentTask(this, sent));
	}

	final void invokeUserDataLoadError() {
		view.queueEvent(new UserDataLoadErrorTask(this));
	}

	final void invokeUserDataLoaded(final String id, final String name) {
		view.queueEvent(new UserDataLoadedTask(this, id, name));
	}

	public void fetchUserFriendsInfo() {
		Logger.info(TAG, "fetchUserFriendsInfo");

		final Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			final Request request = Request.newMyFriendsRequest(session, 
					new FriendsRequestCallback(this, session));

			new RequestBatch(request).executeAsync();
		}

	}

	public void requestUserInfo() {
		activity.runOnUiThread(new FetchUserInfoTask(this));
	}

	public void requestUserFriendsInfo() {
		activity.runOnUiThread(new FetchFriendsTask(this));
	}

	public void requestUserData(final String id) {
		Logger.info(TAG, "requestUserData");
		activity.runOnUiThread(new UserDataRequestTask(this, id));
	}

	/**
	 * Each map entry becomes a dialog parameter after title and message, so an entry keyed "title"
	 * or "message" overrides them; keys and values must be Strings or the cast throws on the
	 * calling thread.
	 */
	public void inviteFriends(final String title, final String message, Map ids) {
		final Bundle params = new Bundle();
		params.putString("title", title);
		params.putString("message", message);
		if (ids != null)
		{
			for (Object key : ids.keySet()) {
				String value = (String) ids.get(key);
				params.putString((String) key, value);
			}
		}

		activity.runOnUiThread(new InviteDialogTask(this, params));
	}

	/**
	 * 
	 * @return whether or not we have locally cached access token for current
	 *         user
	 */
	public boolean isTokenCached() {
		// A session in CREATED_TOKEN_LOADED has a stored token but is not yet opened; either state
		// counts as cached.
		return Session.getActiveSession() != null
				&& (Session.getActiveSession().isOpened() || Session
						.getActiveSession().getState() == SessionState.CREATED_TOKEN_LOADED);
	}

	/**
	 * Log into Facebook and request permissions
	 * 
	 * @param permissions The Facebook permissions to request for this session
	 * @param isLoginRequested Whether or not this login was explicitly requested.
	 *  If this is a silent login then it will fail if user interaction is
	 *  needed so that we don't annoy the user.
	 */
	public void login(final ArrayList permissions, boolean isLoginRequested) {

		// A silent login with no cached token reports logged-out at once instead of opening a
		// session; login(perms, false) with an opened or token-loaded session still runs
		// LoginTask, and each permission must be a String.
		if (isTokenCached() || isLoginRequested) {
			final String[] array = new String[permissions.size()];
			for (int i = 0; i < permissions.size(); i++) {
				array[i] = (String) permissions.get(i);
			}

			Logger.info(TAG, "login");
			activity.runOnUiThread(new LoginTask(this, isLoginRequested, array));

		} else {
			view.queueEvent(new LoggedOutTask(this));
		}
	}

	/**
	 * Logout of Facebook and clear out the session 
	 */
	public void logout() {
		Logger.info(TAG, "logout");
		// Expects an active session; onLoggedOut then runs on whichever thread called logout,
		// which is the view's thread when reached through LogoutTask.
		Session.getActiveSession().closeAndClearTokenInformation();
		onLoggedOut();
	}

	@Override
	public void zOnPause() {
		Logger.info(TAG, "onPause");
		fbUiLifecycleHelper.onPause();
	}

	@Override
	public void zOnDestroy() {
		Logger.info(TAG, "onDestroy");
		fbUiLifecycleHelper.onDestroy();
	}

	public native void onLoggedIn(final String accessToken);

	public native void onLoggedOut();

	public native void userInfoLoaded(String userId, String firstName,
			String birthday, String gender);

	public native void friendsListLoaded(Iterator<ZFacebookFriend> friendEntries);

	public native void inviteSent(String[] sent);

	public native void inviteError();

	public native void userDataLoaded(String id, String name);

	public native void userDataLoadError();

}
