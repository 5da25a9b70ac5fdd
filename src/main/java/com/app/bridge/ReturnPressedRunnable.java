/*
 * Reports a return press to native code, then opens ready so the waiting caller continues.
 */
package com.app.bridge;

class ReturnPressedRunnable implements Runnable {
	final TextInputInstance instance;
	ReturnPressedRunnable(TextInputInstance instance){
		this.instance = instance;
	}
	@Override
	public void run() {
		instance.manager.nativeReturnPressed(instance.nativeHandle);
		instance.ready.open();
	}
}
