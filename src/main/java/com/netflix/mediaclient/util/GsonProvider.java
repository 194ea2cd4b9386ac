// The app's shared Gson instance.
package com.netflix.mediaclient.util;

import com.google.gson.Gson;

public final class GsonProvider {
    private GsonProvider() {
    }

    /**
     * Built once when the class loads, and every getGson call returns this same instance.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
