// The shared Gson instance under the name the login-config manager uses (GsonProvider's).
package com.netflix.mediaclient.util;

import com.google.gson.Gson;

public final class GsonUtils {
    private GsonUtils() {
    }

    public static Gson getGson() {
        return GsonProvider.getGson();
    }
}
