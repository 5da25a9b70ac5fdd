/*
 * Pairs a native text input, known by its handle, with a hidden EditText that the constructor has
 * built on the UI thread. Text changes requested from outside are posted to the UI thread; edits
 * coming from the EditText are queued to the view's event queue, and the caller blocks on ready
 * until native code has answered.
 */
package com.app.bridge;

import android.graphics.Color;
import android.os.ConditionVariable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.logging.Logger;

/** 
 * Java companion object of a native text input, identified by its handle.
 *
 */
class TextInputInstance{
	final ZKeyboardManager manager;
	/**
	 * Volatile so the 0 written by release() reaches the other threads that read it.
	 */
	volatile long nativeHandle;
	/**
	 * Null until the posted creator has run.
	 */
	public EditText editText;
	ConditionVariable ready;
	public TextInputInstance(ZKeyboardManager manager, long nativeHandle){
		this.manager = manager;
		this.nativeHandle = nativeHandle;
		this.ready = new ConditionVariable();
		manager.activity.runOnUiThread(new TextInputInstanceCreator(this, manager));
	}
	
	final void createEditText(){
		Logger.info("KeyboardManager", "ZKeyboardManager instanceCreated ui");
		editText = new EditText(manager.activity);
		editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
		editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		InputFilter textFilter = new TextChangeFilter(this);	
		editText.setFilters(new InputFilter[]{textFilter});
		editText.addTextChangedListener(new InputTextWatcher(this));

		// A 0x0 view placed 1000 pixels off the top-left, with transparent text and no cursor,
		// takes keyboard input unseen.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.setMargins(-1000, -1000, 0, 0);
		
		manager.layout.addView(editText, params);

		editText.setBackgroundColor(Color.TRANSPARENT);
		editText.setCursorVisible(false);
		editText.setTextColor(Color.TRANSPARENT);
	}

	public void clearText(){
		ClearTextRunnable clearText = new ClearTextRunnable(this);
		manager.activity.runOnUiThread(clearText);
	}
	
	public void setText(String text){
		SetTextRunnable setText = new SetTextRunnable(this, text);
		manager.activity.runOnUiThread(setText);
	}
	
	volatile boolean textAccepted;
	public boolean shouldChangeText(String replacementString, int range, int rangeLength){
		// Closing first keeps an open left by an earlier call from ending this wait early.
		ready.close();
		manager.view.queueEvent(new ShouldChangeTextRunnable(this, replacementString, range, rangeLength));
		// Never call this on the thread that runs the view's queued events, or block() waits
		// forever.
		ready.block();
		return textAccepted;
	}
	
	public void onReturnPressed() {
		ready.close();
		manager.view.queueEvent(new ReturnPressedRunnable(this));
		ready.block();
		
	}
	
	public void onTextChanged(String string) {
		ready.close();
		manager.view.queueEvent(new TextChangedRunnable(this, string));
		ready.block();
	}
	
	public void release() {
		nativeHandle = 0;
	}
}
