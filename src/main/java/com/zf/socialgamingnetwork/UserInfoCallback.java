/*
 * Handles the "me" response from fetchUserInfo: an error is logged and reported as a user-data
 * load error; otherwise, only if the requesting session is still active, birthday and "gender" are
 * read and UserInfoLoadedTask is queued on the view's thread.
 */
package com.zf.socialgamingnetwork;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.app.logging.Logger;

class UserInfoCallback implements Request.GraphUserCallback {
	final ZFacebook facebook;
	final Session session;

	UserInfoCallback(ZFacebook f, Session s) {
		facebook = f;
		session = s;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		try {
			FacebookRequestError error = response.getError();
			if (error != null) {
				Logger.error("ZFacebook", error.toString());
				facebook.invokeUserDataLoadError();
			} else if (session == Session.getActiveSession()) {
				Logger.info(
						"ZFacebook",
						"Yes! I'm " + user.getFirstName() + ", id == "
								+ user.getId());
				String birthdayString = user.getBirthday();

				String genderString = (String) user.getProperty("gender");

				facebook.view.queueEvent(new UserInfoLoadedTask(this, user,
						birthdayString, genderString));
			}
		} catch (Exception e) {
			// Exceptions, e.g. a null user, are only logged; no native callback follows.
			Logger.error("ZFacebook", "Failed to load user data", e);
		}
	}
}
