package com.zf.socialgamingnetwork;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * A response error is only logged. Friends reach friendsListLoaded on the GL thread while the
 * session is still the active one.
 */
class FriendsRequestCallback implements Request.GraphUserListCallback {
	final ZFacebook facebook;
	final Session session;

	FriendsRequestCallback(ZFacebook f, Session s) {
		facebook = f;
		session = s;
	}

	@Override
	public void onCompleted(List<GraphUser> users, Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) {
			Logger.error("ZFacebook", error.toString());
		} else if (session == Session.getActiveSession()) {
			ArrayList<ZFacebookFriend> friends = new ArrayList<ZFacebookFriend>();
			for (GraphUser user : users) {
				friends.add(new ZFacebookFriend(user.getId(), user.getName()));
			}
			facebook.view.queueEvent(new FriendsLoadedTask(facebook, friends));
		}
	}
}
