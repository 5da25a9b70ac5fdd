/*
 * Asks native code whether a pending edit may go ahead, stores the answer in textAccepted, then
 * opens ready.
 */
package com.app.bridge;

class ShouldChangeTextRunnable implements Runnable {
	final TextInputInstance instance;
	final String text;
	final int start;
	final int end;
	ShouldChangeTextRunnable(TextInputInstance instance, String text, int start, int end){
		this.instance = instance;
		this.text = text;
		this.start = start;
		this.end = end;
	}
	@Override
	public void run(){
		// The answer is written before ready opens, so the blocked caller reads it.
		instance.textAccepted = instance.manager.nativeShouldChangeText(instance.nativeHandle, text, start, end);
		instance.ready.open();
	}
}
