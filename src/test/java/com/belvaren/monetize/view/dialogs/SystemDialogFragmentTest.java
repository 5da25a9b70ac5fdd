/*
 * Shows a SystemDialogFragment built from a PayMethodArgsWrapper in a bare FragmentActivity, then
 * checks that it cannot be cancelled, that its arguments survive the round trip, and that its root
 * layout is vertical with 2dp of left padding.
 */
package com.belvaren.monetize.view.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvaren.monetize.entity.args.PayMethodArgsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemDialogFragmentTest {
    @Test
    public void shownDialogKeepsItsArgumentsAndPads2dp() {
        // xxhdpi sets density 3, so 2dp of padding becomes 6 pixels in the last check.
        RuntimeEnvironment.setQualifiers("xxhdpi");
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle b = new Bundle();
        b.putString("method", "card");
        SystemDialogFragment f = SystemDialogFragment.newInstance(new PayMethodArgsWrapper(b));
        f.show(a.getSupportFragmentManager(), "pay");
        // Runs the pending show transaction now so the view exists before it is read.
        a.getSupportFragmentManager().executePendingTransactions();
        assertFalse(f.isCancelable());
        assertEquals("card", new PayMethodArgsWrapper(f.getArguments()).toBundle().getString("method"));
        // the support library wraps the fragment's view in a frame
        LinearLayout l = (LinearLayout) ((ViewGroup) f.getView()).getChildAt(0);
        assertEquals(LinearLayout.VERTICAL, l.getOrientation());
        assertEquals(6, l.getPaddingLeft());
    }
}
