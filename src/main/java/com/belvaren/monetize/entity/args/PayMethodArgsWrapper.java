package com.belvaren.monetize.entity.args;

import android.os.Bundle;

/**
 * The arguments of SystemDialogFragment, kept as the Bundle they travel in.
 */
public class PayMethodArgsWrapper {
    private final Bundle bundle;

    public PayMethodArgsWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return bundle;
    }
}
