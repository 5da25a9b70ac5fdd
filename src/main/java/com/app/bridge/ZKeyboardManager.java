/*
 * Keeps one text input object per native instance, keyed by its native pointer, and runs keyboard
 * show, hide, clipboard and teardown work on the UI thread through the activity. Calls that take
 * an id expect instanceCreated to have registered that pointer first. instanceDestroyed releases
 * the object at once and leaves its removal to a runnable on the UI thread.
 */
package com.app.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.logging.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZKeyboardManager {

	private static final String TAG = "KeyboardManager";

	protected Activity activity;

	protected GLSurfaceView view;
	
	RelativeLayout layout;
	
	Map<Long, TextInputInstance> nativeInstances;
	
	ZKeyboardManager(final Activity activity, final GLSurfaceView view, RelativeLayout layout) {
		this.nativeInstances = new ConcurrentHashMap<Long, TextInputInstance>();
		this.activity = activity;
		this.view = view;
		this.layout = layout;
		final Window window = activity.getWindow();
		// Sets the window so the soft keyboard starts hidden, leaving showKeyboard to bring it up.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	/**
	 * An id with no registered instance makes get return null, so this throws
	 * NullPointerException; setText behaves the same.
	 */
	public void clear(final long id) {
		nativeInstances.get(id).clearText();
	}

	@SuppressLint("NewApi")
	public void copyToClipboard(final String textValue) {
		activity.runOnUiThread(new ClipboardCopyRunnable(this, textValue));
	}

	public void hideKeyboard(long id) {
		// An unknown id passes null into the runnable instead of failing here.
		TextInputInstance tii = nativeInstances.get(id);
		final KeyboardHideRunnable run = new KeyboardHideRunnable(this, tii);
		activity.runOnUiThread(run);
	}

	public void instanceCreated(final long nativeInstancePointer) {
		Logger.info(TAG, "ZKeyboardManager instanceCreated gl");
		TextInputInstance tii = new TextInputInstance(this, nativeInstancePointer);
		nativeInstances.put(nativeInstancePointer, tii);
	}

	public void instanceDestroyed(final long nativeInstancePointer) {
		Logger.info(TAG, "ZKeyboardManager instanceDestroyed gl");
		TextInputInstance tii = nativeInstances.get(nativeInstancePointer);
		// Released on the calling thread right away, while the destroyer runs later on the UI
		// thread.
		tii.release();
		final KeyboardInstanceDestroyer run = new KeyboardInstanceDestroyer(this, tii, nativeInstancePointer);
		activity.runOnUiThread(run);
	}

	protected native void nativeReturnPressed(long instancePointer);

	protected native boolean nativeShouldChangeText(long instancePointer, String newText, int location, int length);

	protected native void nativeTextChanged(long instancePointer, String newText);

	public void setText(final long id, final String textValue) {
		nativeInstances.get(id).setText(textValue);
	}

	public void showKeyboard(long id) {
		TextInputInstance tii = nativeInstances.get(id);
		final KeyboardShowRunnable run = new KeyboardShowRunnable(this, tii);
		activity.runOnUiThread(run);
	}
}
