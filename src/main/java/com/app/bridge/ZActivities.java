package com.app.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.ConditionVariable;
import android.support.v4.app.FragmentActivity;

import com.app.logging.Logger;

/**
 * System popups and activity starts for the game. Each entry point posts its work to the UI
 * thread, and the answers go back to the game on the GL thread.
 */
public class ZActivities {
    private static final String TAG = "ZActivities";
    static final Class VIDEO_ACTIVITY = ZVideoActivity.class;

    final ZActivity activity;
    ConditionVariable mCondition;
    /**
     * Written on the GL thread before mCondition opens, read on the UI thread after it.
     */
    volatile boolean textAccepted;

    final DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        public void onShow(DialogInterface dialog) {
            Logger.info(TAG, "popup shown");
        }
    };

    final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            Logger.info(TAG, "popup dismissed");
        }
    };

    public ZActivities(FragmentActivity activity) {
        this.activity = (ZActivity) activity;
    }

    static AlertDialog.Builder newAlertDialogBuilder(Activity activity) {
        return ZReviewRequest.newAlertDialogBuilder(activity);
    }

    public void showOkPopup(String title, String message) {
        activity.runOnUiThread(new OkCancelPopupRunnable(this, title, message));
    }

    public void showConfirmPopup(String title, String message, String okLabel, String cancelLabel) {
        activity.runOnUiThread(new ConfirmDialogTask(this, title, message, okLabel, cancelLabel));
    }

    public void showTextPopup(String title, String message, String hint, int cancelMode) {
        activity.runOnUiThread(new TextInputDialogTask(this, title, message, hint, cancelMode));
    }

    public void startActivity(String className) {
        try {
            activity.runOnUiThread(new StartActivityTask(this, Class.forName(className)));
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, "no activity class " + className, e);
        }
    }

    /**
     * Blocks the UI thread until the game answers on the GL thread. mCondition is closed before
     * queuing, so block() waits for this request alone.
     */
    boolean shouldChangeText(final String text, final String replacement, final int start, final int length) {
        mCondition.close();
        activity.glView.queueEvent(new Runnable() {
            public void run() {
                textAccepted = nativeShouldChangeText(text, replacement, start, length);
                mCondition.open();
            }
        });
        mCondition.block();
        return textAccepted;
    }

    native boolean nativeShouldChangeText(String text, String replacement, int start, int length);

    native void systemOKCancelPopupFinished(boolean result);

    native void systemTextPopupFinished(String text);
}
