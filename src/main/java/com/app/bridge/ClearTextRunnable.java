/*
 * Empties a text input's EditText; TextInputInstance.clearText posts it to the UI thread.
 */
package com.app.bridge;

class ClearTextRunnable implements Runnable {
	final TextInputInstance instance;
	ClearTextRunnable(TextInputInstance instance){
		this.instance = instance;
	}
	@Override
	public void run() {
		instance.editText.setText("");
	}
}
