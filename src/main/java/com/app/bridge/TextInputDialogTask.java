/*
 * Builds and shows a single-line text entry dialog with only an Ok button; the text goes back
 * through TextOkClickListener and a cancel through TextCancelListener, each queued on the GL view.
 * Every edit is first checked by DialogTextChangeFilter.
 */
package com.app.bridge;

import android.app.AlertDialog;
import android.os.ConditionVariable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

class TextInputDialogTask implements Runnable {
    final String title;
    final String message;
    final String hint;
    final int cancelable;
    final ZActivities activities;

    TextInputDialogTask(ZActivities owner, String dialogTitle, String dialogMessage, String inputHint, int cancelMode) {
        activities = owner;
        title = dialogTitle;
        message = dialogMessage;
        hint = inputHint;
        cancelable = cancelMode;
    }

    public void run() {
        AlertDialog.Builder builder = ZActivities.newAlertDialogBuilder(activities.activity);
        builder.setTitle(title);
        // A null or empty message is left unset rather than shown as blank.
        if(message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }

        EditText input = new EditText(activities.activity);
        if(hint != null) {
            input.setHint(hint);
        }

        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Stops the keyboard from switching to its fullscreen extract editor.
        input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        input.setMaxLines(1);
        builder.setView(input);
        // Only mode 1 turns off cancelling by back or an outside touch; any other value keeps the
        // builder's default, which is cancelable.
        if(cancelable == 1) {
            builder.setCancelable(false);
        }

        // The condition variable on the activities object is created here only if absent, then
        // kept for later dialogs.
        if(activities.mCondition == null) {
            activities.mCondition = new ConditionVariable();
        }

        // setFilters replaces the field's filter list, so this veto filter is the only one on it.
        input.setFilters(new InputFilter[]{new DialogTextChangeFilter(this)});
        builder.setPositiveButton("Ok", new TextOkClickListener(this, input));
        builder.setOnCancelListener(new TextCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(activities.showListener);
        dialog.setOnDismissListener(activities.dismissListener);
        dialog.show();
    }
}
