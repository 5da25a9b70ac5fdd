/*
 * Gives a text input's EditText focus and asks the input method service to show the soft keyboard
 * for it.
 */
package com.app.bridge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowRunnable implements Runnable {
	final ZKeyboardManager manager;
	final TextInputInstance instance;
	KeyboardShowRunnable(ZKeyboardManager manager, TextInputInstance instance){
		this.manager = manager;
		this.instance = instance;
	}
	@Override
	public void run() {
		// Focus comes first because showSoftInput acts on the view that is receiving input.
		instance.editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) manager.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(instance.editText, 0);
	}
}
