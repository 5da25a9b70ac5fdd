/*
 * Shows a review request dialog on the UI thread and declares native methods named for the three
 * buttons.
 */
package com.app.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.os.Build;

public class ZReviewRequest {

	Activity activity;

	GLSurfaceView view;
	
	public ZReviewRequest(final Activity activity, final GLSurfaceView view) {
		this.activity = activity;
		this.view = view;
	}
	
	
	@SuppressLint("NewApi")
	static AlertDialog.Builder newAlertDialogBuilder(final Activity activity) {
		// On Honeycomb or later the dialog uses the dark Holo theme; older versions get the
		// default builder.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK) : new AlertDialog.Builder(activity);
	}
	
	final native void pressedDontAsk();
	
	final native void pressedRemindMeLater();
	
	final native void pressedYes();
	
	public void showReviewRequest(final String dialogTitle, final String dialogBody, final String positiveButtonTitle, final String neutralButtonTitle, final String negativeButtonTitle) {
		// ReviewDialogTask takes the titles as yes, later, no: positive, neutral, negative.
		activity.runOnUiThread(new ReviewDialogTask(this, dialogTitle, dialogBody, positiveButtonTitle, neutralButtonTitle, negativeButtonTitle));
	}

}
