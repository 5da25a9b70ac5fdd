/*
 * Completes a UserDataRequestTask: the graph object's "name" is reported with the requested id,
 * while any exception, e.g. a response with no graph object, reports a load error.
 */
package com.zf.socialgamingnetwork;

import com.facebook.Request;
import com.facebook.Response;

class GraphPathCallback implements Request.Callback {
	final UserDataRequestTask task;

	GraphPathCallback(UserDataRequestTask t) {
		task = t;
	}

	@Override
	public void onCompleted(Response response) {
		try {
			String name = (String) response.getGraphObject().getProperty(
					"name");
			task.facebook.invokeUserDataLoaded(task.id, name);
		} catch (Exception e) {
			task.facebook.invokeUserDataLoadError();
		}
	}
}
