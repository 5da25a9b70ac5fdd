/*
 * Replaces the EditText's contents on the UI thread; the new text still passes its input filters.
 */
package com.app.bridge;

class SetTextRunnable implements Runnable {
	final TextInputInstance instance;
	final String text;
	SetTextRunnable(TextInputInstance instance, String text){
		this.instance = instance;
		this.text = text;
	}
	@Override
	public void run() {
		instance.editText.setText(text);
	}
}
