/*
 * Catches each edit to the hidden EditText and waits for native code: an edit containing a newline
 * becomes a return press and is not applied; other text goes in only if native code accepts it.
 */
package com.app.bridge;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets the native side decide whether typed text should be written into the text view.
 *
 */
class TextChangeFilter implements InputFilter {
	final TextInputInstance instance;
	TextChangeFilter(TextInputInstance instance){
		this.instance = instance;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,	Spanned dest, int dstart, int dend){
		String filteredStringSource = source.toString();
		CharSequence returnValue = null;
		if(filteredStringSource.contains("\n")){
			instance.onReturnPressed();
			// Returning the replaced destination range keeps the text as it was: an insert at 3
			// returns "", so nothing changes, while null accepts the edit.
			returnValue = dest.subSequence(dstart, dend);
		} else {
			String replacedText = filteredStringSource.substring(start, end);
			boolean accepted = instance.shouldChangeText(replacedText, dstart, dend - dstart);
			if(accepted == false){
				returnValue = dest.subSequence(dstart, dend);
			}
		}
		return returnValue;
	}
}
