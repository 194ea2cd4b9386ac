/*
 * Keeps one ESN string taken from the injected DeviceEsnProvider: initialize and refresh both
 * overwrite the field through generateEsn, and getEsn returns the last stored value without asking
 * the device provider again.
 */
package com.netflix.mediaclient.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.DeviceEsnProvider;

/**
 * Takes the ESN from the device's ESN provider when created and again on refresh.
 */
final class DefaultEsnProvider extends EsnProviderBase {
    private String esn;

    DefaultEsnProvider(Context context, DeviceEsnProvider esnProvider) {
        super(context, esnProvider);
    }

    @Override
    protected String generateEsn(Context context) {
        return this.esnProvider.getEsn();
    }

    @Override
    protected void initialize() {
        this.esn = generateEsn(this.context);
    }

    @Override
    protected void refresh() {
        this.esn = generateEsn(this.context);
    }

    @Override
    public String getEsn() {
        return this.esn;
    }
}
