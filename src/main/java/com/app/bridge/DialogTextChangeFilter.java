/*
 * Lets the activities object accept or veto each edit made to the text input dialog's field.
 */
package com.app.bridge;

import android.text.InputFilter;
import android.text.Spanned;

class DialogTextChangeFilter implements InputFilter {
    final TextInputDialogTask owner;

    DialogTextChangeFilter(TextInputDialogTask task) {
        owner = task;
    }

    // Keeps the replaced range unchanged when the native side rejects the edit
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        String replacement = source.subSequence(start, end).toString();
        // Example: typing "d" at the end of "abc" asks shouldChangeText("abc", "d", 3, 0); a false
        // answer returns the empty range 3..3, so nothing is inserted, while null accepts the edit
        // as typed.
        return !owner.activities.shouldChangeText(dest.toString(), replacement, destStart, destEnd - destStart)?dest.subSequence(destStart, destEnd):null;
    }
}
