/*
 * Shares one Gson instance with default settings, built once when the class loads, with all
 * callers.
 */
package com.netflix.mediaclient.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class EventSender {
    private static final Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }
}
