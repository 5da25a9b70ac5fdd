/*
 * On Ok, reads the field's text at click time, logs it and queues a TextResultRunnable carrying
 * that text on the activity's glView.
 */
package com.app.bridge;

import android.content.DialogInterface;
import android.widget.EditText;

import com.app.logging.Logger;

class TextOkClickListener implements DialogInterface.OnClickListener {
    final EditText input;

    final TextInputDialogTask owner;

    TextOkClickListener(TextInputDialogTask task, EditText inputField) {
        owner = task;
        input = inputField;
    }

    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        Logger.info("ZActivities", text);
        owner.activities.activity.glView.queueEvent(new TextResultRunnable(this, text));
    }
}
