/*
 * Builds the instance's EditText on the UI thread, where TextInputInstance's constructor posts it.
 */
package com.app.bridge;

class TextInputInstanceCreator implements Runnable {
	final TextInputInstance instance;
	final ZKeyboardManager manager;
	TextInputInstanceCreator(TextInputInstance instance, ZKeyboardManager manager){
		this.instance = instance;
		this.manager = manager;
	}
	@Override
	public void run() {
		instance.createEditText();
	}
}
