/*
 * Activity-result callback; returning true ends ZView's dispatch to later listeners.
 */
package com.app.bridge;

import android.content.Intent;

public interface ActivityResultListener{
	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
