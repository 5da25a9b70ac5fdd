package com.zf.socialgamingnetwork;

/**
 * One entry of the friends list handed to friendsListLoaded.
 */
public class ZFacebookFriend {
	public final String id;
	public final String name;

	public ZFacebookFriend(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
