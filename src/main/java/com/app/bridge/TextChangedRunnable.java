/*
 * Forwards the EditText's new text to native code, then opens ready so the blocked caller resumes.
 */
package com.app.bridge;

class TextChangedRunnable implements Runnable {
	final TextInputInstance instance;
	final String text;
	TextChangedRunnable(TextInputInstance instance, String text){
		this.instance = instance;
		this.text = text;
	}
	@Override
	public void run() {
		instance.manager.nativeTextChanged(instance.nativeHandle, text);
		instance.ready.open();
	}
}
