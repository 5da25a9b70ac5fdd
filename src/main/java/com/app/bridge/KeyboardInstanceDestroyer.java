/*
 * Detaches a text input's EditText from the manager's layout and drops the manager's
 * nativeInstances entry for its native handle.
 */
package com.app.bridge;

import com.app.logging.Logger;

class KeyboardInstanceDestroyer implements Runnable {
	final ZKeyboardManager manager;
	final TextInputInstance instance;
	final long nativeHandle;
	KeyboardInstanceDestroyer(ZKeyboardManager manager, TextInputInstance instance, long nativeHandle){
		this.manager = manager;
		this.instance = instance;
		this.nativeHandle = nativeHandle;
	}
	@Override
	public void run(){
		Logger.info("KeyboardManager", "ZKeyboardManager instanceDestroyed ui");
		// Both steps happen in one run, so the view and the map entry go away together.
		manager.layout.removeView(instance.editText);
		manager.nativeInstances.remove(nativeHandle);
	}
}
