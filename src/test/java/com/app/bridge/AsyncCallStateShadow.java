package com.app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Delivers the first call state after {@code listen} on the main looper, as the platform does,
 * instead of inside {@code listen}: ZView registers its listener before its renderer exists.
 */
@Implements(TelephonyManager.class)
public class AsyncCallStateShadow extends ShadowTelephonyManager {
    @Override
    protected void initListener(final PhoneStateListener listener, final int flags) {
        new Handler(Looper.getMainLooper()).post(() -> AsyncCallStateShadow.super.initListener(listener, flags));
    }
}
