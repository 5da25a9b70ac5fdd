/*
 * Builds a title-less dialog fragment that the user cannot cancel, laid out in code. newInstance
 * packs a PayMethodArgsWrapper into the arguments bundle. onCreate sets the cancel and style flags
 * before the dialog exists, and onCreateView returns a vertical LinearLayout with 2dp padding on
 * every side.
 */
package com.belvaren.monetize.view.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvaren.monetize.entity.args.PayMethodArgsWrapper;
import com.belvaren.monetize.util.ServiceUtils;

public class SystemDialogFragment extends DialogFragment {

    /**
     * Use this factory, not the constructor: the framework hands the arguments bundle back when it
     * recreates the fragment, so data kept only in fields would be lost.
     */
    public static SystemDialogFragment newInstance(PayMethodArgsWrapper args) {
        SystemDialogFragment frag = new SystemDialogFragment();
        frag.setArguments(args.toBundle());
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not dismiss the dialog; it must be closed from code.
        setCancelable(false);
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity().getApplicationContext();
        int buttonMargin = (int)ServiceUtils.dpToPx(context, 13.0F);
        int padding = (int)ServiceUtils.dpToPx(context, 2.0F);

        PayMethodArgsWrapper arg = new PayMethodArgsWrapper(getArguments());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(param);
        layout.setPadding(padding, padding, padding, padding);
        layout.setOrientation(LinearLayout.VERTICAL);


        return layout;
    }
}
