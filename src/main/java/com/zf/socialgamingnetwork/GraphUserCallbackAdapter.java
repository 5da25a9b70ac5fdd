/*
 * Wraps a GraphUserCallback as a plain Request.Callback by converting the response's graph object
 * to GraphUser before delegating; with a null callback the response is dropped.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class GraphUserCallbackAdapter implements Request.Callback {
	final ZFacebook facebook;
	final Request.GraphUserCallback callback;

	GraphUserCallbackAdapter(ZFacebook f, Request.GraphUserCallback cb) {
		facebook = f;
		callback = cb;
	}

	@Override
	public void onCompleted(Response response) {
		if (callback != null) {
			GraphUser graphUser = response
					.getGraphObjectAs(GraphUser.class);
			callback.onCompleted(graphUser, response);
		}
	}
}
