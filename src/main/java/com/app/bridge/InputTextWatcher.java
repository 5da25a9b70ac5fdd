package com.app.bridge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the hidden EditText and reports each new text to its instance.
 */
class InputTextWatcher implements TextWatcher {
    final TextInputInstance instance;

    InputTextWatcher(TextInputInstance textInputInstance) {
        instance = textInputInstance;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        instance.onTextChanged(s.toString());
    }
}
