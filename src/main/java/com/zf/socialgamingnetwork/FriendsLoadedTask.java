package com.zf.socialgamingnetwork;

import java.util.List;

/**
 * Delivers the loaded friends to friendsListLoaded on the GL thread.
 */
class FriendsLoadedTask implements Runnable {
	final ZFacebook facebook;
	final List<ZFacebookFriend> friends;

	FriendsLoadedTask(ZFacebook f, List<ZFacebookFriend> friends) {
		facebook = f;
		this.friends = friends;
	}

	@Override
	public void run() {
		facebook.friendsListLoaded(friends.iterator());
	}
}
