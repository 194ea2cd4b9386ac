/*
 * Shared base for ESN providers, holding the Android context and device ESN source. The
 * constructor checks both, stores them, then calls initialize, so subclasses can use them there.
 */
package com.netflix.mediaclient.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.DeviceEsnProvider;

abstract class EsnProviderBase implements EsnProvider {
    protected Context context;
    protected DeviceEsnProvider esnProvider;

    protected abstract String generateEsn(Context context);

    // Called from the constructor once context and esnProvider are set
    protected abstract void initialize();

    protected abstract void refresh();

    EsnProviderBase(Context context, DeviceEsnProvider aSFEsnProvider) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        } else if (aSFEsnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        } else {
            this.esnProvider = aSFEsnProvider;
            this.context = context;
            // initialize runs inside this constructor, so subclass field initializers and
            // constructor bodies have not run yet when it executes.
            initialize();
        }
    }
}
