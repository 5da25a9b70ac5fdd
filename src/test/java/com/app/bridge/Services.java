package com.app.bridge;

import com.zf.billing.BillingClient;

/** For tests in other packages: the view's services, and billing's client. */
public final class Services {
    public static Object get(ZActivity activity, String key) {
        return activity.glView.jniManager.get(key);
    }

    public static BillingClient client(Object billing) {
        return ((BillingWrapper) billing).client;
    }
}
