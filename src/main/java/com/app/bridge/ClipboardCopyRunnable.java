/*
 * Copies a string to the system clipboard through the keyboard manager's activity, choosing the
 * clipboard API by platform level.
 */
package com.app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

class ClipboardCopyRunnable implements Runnable {
	final ZKeyboardManager manager;
	final String text;
	
	ClipboardCopyRunnable(ZKeyboardManager manager, String text){
		this.manager = manager;
		this.text = text;
	}
	
	@Override
	public void run() {
		// API 11 and later take a ClipData, with the text also used as its label; earlier levels
		// use the older text-only clipboard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) manager.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(text, text);
			clipboard.setPrimaryClip(clip);
		}else{
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) manager.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		}
	}
}
