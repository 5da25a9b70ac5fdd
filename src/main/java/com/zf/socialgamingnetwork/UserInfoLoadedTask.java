/*
 * Runs on the view's thread and hands the user's id, the GraphUser name, birthday and gender to
 * native userInfoLoaded.
 */
package com.zf.socialgamingnetwork;

import com.facebook.model.GraphUser;

class UserInfoLoadedTask implements Runnable {
	final UserInfoCallback callback;
	final GraphUser user;
	final String birthday;
	final String gender;

	UserInfoLoadedTask(UserInfoCallback cb, GraphUser u, String b, String g) {
		callback = cb;
		user = u;
		birthday = b;
		gender = g;
	}

	@Override
	public void run() {
		callback.facebook.userInfoLoaded(user.getId(), user.getName(),
				birthday, gender);

	}
}
