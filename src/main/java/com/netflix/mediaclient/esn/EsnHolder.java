/*
 * A single enum instance holds the process-wide ESN provider. init must run before get, which
 * otherwise returns null; calling init again replaces the provider.
 */
package com.netflix.mediaclient.esn;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.DeviceEsnProvider;

public enum EsnHolder {
    INSTANCE;
    
    private DefaultEsnProvider provider;

    public final void init(Context context, DeviceEsnProvider esnProvider) {
        this.provider = new DefaultEsnProvider(context, esnProvider);
    }

    public final EsnProvider get() {
        return this.provider;
    }
}
