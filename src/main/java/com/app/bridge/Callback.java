/*
 * Single-method completion callback with no arguments or result.
 */
package com.app.bridge;

public interface Callback {
	void onComplete();
}
