/*
 * Receives the view's pause, resume and destroy events, in registration order.
 */
package com.app.bridge;

public interface LifecycleListener {
	void zOnPause();
	void zOnResume();
	void zOnDestroy();
}
