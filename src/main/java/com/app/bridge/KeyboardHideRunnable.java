/*
 * Hides the soft keyboard for the window holding a text input's EditText, using the activity's
 * input method service.
 */
package com.app.bridge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideRunnable implements Runnable {
	final ZKeyboardManager manager;
	final TextInputInstance instance;
	KeyboardHideRunnable(ZKeyboardManager manager, TextInputInstance instance){
		this.manager = manager;
		this.instance = instance;
	}
	
	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) manager.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The EditText must already be attached, since its window token picks the window.
		imm.hideSoftInputFromWindow(instance.editText.getWindowToken(), 0);
	}
}
