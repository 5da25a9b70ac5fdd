package com.app.bridge;

import com.zf.billing.BillingClient;

/**
 * Registered under "billing"; keeps the billing client it wraps.
 */
public class BillingWrapper {
    final BillingClient client;

    public BillingWrapper(BillingClient billingClient) {
        client = billingClient;
    }
}
