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
		// The themed constructor exists only from Honeycomb on, hence the version check and the
		// lint suppression.
		final AlertDialog.Builder bld = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK) : new AlertDialog.Builder(activity);
		return bld;
	}
	
	final native void pressedDontAsk();
	
	final native void pressedRemindMeLater();
	
	final native void pressedYes();
	
	public void showReviewRequest(final String dialogTitle, final String dialogBody, final String positiveButtonTitle, final String neutralButtonTitle, final String negativeButtonTitle) {
		// The arguments are passed as title, body, neutral, positive, negative. That differs from
		// this method's own parameter order, and the order must match ReviewDialogTask.
		activity.runOnUiThread(new ReviewDialogTask(this, dialogTitle, dialogBody, neutralButtonTitle, positiveButtonTitle, negativeButtonTitle));
	}

}
