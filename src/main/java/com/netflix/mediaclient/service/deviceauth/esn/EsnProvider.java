/*
 * Builds a device ESN from a key string returned by a provider class that is looked up and created
 * at runtime. The constructor builds the KeyedEsn once, and each getResult or getEsn call
 * initializes it with the stored context, logs it and returns it.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.loader.ClassDecoder;
import com.netflix.mediaclient.service.deviceauth.event.EventPolicy;
import com.netflix.mediaclient.util.DeviceInfo;

import lombok.SneakyThrows;

public final class EsnProvider implements DeviceEsnProvider {
    private Context context;
    private BaseEsn networkError;

    @SneakyThrows
    public EsnProvider(Context context, DeviceInfo deviceInfo, EventPolicy eventPolicy) {
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        com.netflix.msl.e.NoConnectionError provider;
        try {
            // Resolve the provider class at runtime and call its static factory method
            provider = (com.netflix.msl.e.NoConnectionError) ((Class<?>) ClassDecoder.decodeClass(76, 38, (char) 27135)).getMethod("NetworkError", Context.class).invoke(null, new Object[]{applicationContext});
        } catch (Throwable throwable) {
            // Reflective invocation wraps exceptions thrown by the invoked method, so the
            // underlying cause is rethrown when present; @SneakyThrows lets these checked
            // throwables leave the constructor undeclared.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        }
        // The provider's string becomes bytes in the platform default charset and keys the ESN.
        networkError = new KeyedEsn(provider.NetworkError().getBytes(), deviceInfo, eventPolicy);
    }

    public final EsnResult getResult() {
        // Initialization runs on every call, before the ESN is read.
        this.networkError.initialize(this.context);
        Log.logf("nf_esn", "%s ESN: %s", this.context.getPackageName(), this.networkError.getEsn());
        return this.networkError;
    }

    @Override
    public final String getEsn() {
        return getResult().getEsn();
    }
}
