package com.belvaren.monetize.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Display helpers.
 */
public class ServiceUtils {

    /**
     * Density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
