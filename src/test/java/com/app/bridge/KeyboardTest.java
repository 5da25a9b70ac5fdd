/*
 * Checks the text-input bridge: edits to a game text field are vetted by the game and reported,
 * newlines become return presses, and the manager's show, hide, copy and destroy calls reach the
 * Android views. launch() is also used by PopupsTest to get a view whose game has resumed.
 */
package com.app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zaldelix.thieves.ThievesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The game's text field: typing asks the game, and the manager's calls reach the field. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /** Launches the game, gives its window focus and waits until its GL thread has taken the resume. */
    static ZView launch() throws Exception {
        int m = GameLog.mark();
        ZView v = Robolectric.buildActivity(ThievesActivity.class).setup().windowFocusChanged(true).get().glView;
        // Waits up to five seconds for the resume line so the game is running before its services
        // are used.
        GameLog.await(m, "nativeOnResume()");
        return v;
    }

    static ZKeyboardManager manager() throws Exception {
        return (ZKeyboardManager) launch().jniManager.get(ZView.KEYBOARD_MANAGER_KEY);
    }

    @Test
    public void typingAndManagerCallsReachTheGame() throws Exception {
        ZKeyboardManager km = manager();
        int m = GameLog.mark();
        // Creating instance 7 registers it under key 7L with its own EditText inside the manager's
        // layout.
        km.instanceCreated(7);
        EditText e = km.nativeInstances.get(7L).editText;
        assertSame(km.layout, e.getParent());
        e.getText().insert(0, "ab");
        // The inserted newline is kept out of the text and reported as nativeReturnPressed(7)
        // instead.
        e.getText().insert(2, "\n");
        assertEquals("ab", e.getText().toString());
        km.setText(7, "xy");
        assertEquals("xy", e.getText().toString());
        km.clear(7);
        assertEquals("", e.getText().toString());
        InputMethodManager imm = km.activity.getSystemService(InputMethodManager.class);
        km.showKeyboard(7);
        assertTrue(e.hasFocus() && shadowOf(imm).isSoftInputVisible());
        km.hideKeyboard(7);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        km.copyToClipboard("hi");
        assertEquals("hi", km.activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        km.instanceDestroyed(7);
        assertNull(e.getParent());
        // After instanceDestroyed the field is detached, and its later edits are reported with id
        // 0.
        e.getText().insert(0, "z");
        assertEquals(Arrays.asList("nativeShouldChangeText(7, ab, 0, 0)", "nativeTextChanged(7, ab)",
                "nativeReturnPressed(7)", "nativeShouldChangeText(7, xy, 0, 0)", "nativeTextChanged(7, xy)",
                "nativeShouldChangeText(7, , 0, 0)", "nativeTextChanged(7, )",
                "nativeShouldChangeText(0, z, 0, 0)", "nativeTextChanged(0, z)"), GameLog.since(m));
    }

    @Test
    public void refusedEditsAndNewlinesKeepTheOldText() throws Exception {
        ZKeyboardManager km = manager();
        // The anonymous subclass refuses the inserted string "x"; the "y\n" replacement is dropped
        // because of its newline, leaving "ab".
        EditText e = new TextInputInstance(km, 9) {
            public boolean shouldChangeText(String s, int at, int n) {
                return !s.equals("x");
            }
        }.editText;
        e.setText("ab");
        e.getText().replace(0, 1, "x");
        e.getText().replace(0, 1, "y\n");
        assertEquals("ab", e.getText().toString());
        EditText p = new EditText(km.activity);
        // The same refusal is tested for dialog fields through DialogTextChangeFilter, whose task
        // asks the activities service; the nulls and 0 fill its other constructor arguments.
        p.setFilters(new InputFilter[] {new DialogTextChangeFilter(new TextInputDialogTask(new ZActivities((ZActivity) km.activity) {
            boolean shouldChangeText(String t, String s, int at, int n) {
                return !s.equals("x");
            }
        }, null, null, null, 0))});
        p.setText("ab");
        p.getText().replace(0, 1, "x");
        assertEquals("ab", p.getText().toString());
    }
}
