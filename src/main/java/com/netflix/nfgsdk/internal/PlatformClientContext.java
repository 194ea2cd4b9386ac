package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.util.EventSender;

/**
 * The context the platform and its agents are built with: the application's Android context.
 */
public interface PlatformClientContext {
    Context getApplicationContext();

    default Context getContext() {
        return getApplicationContext();
    }

    default Context getAndroidContext() {
        return getApplicationContext();
    }

    /** The kind of client sending requests; null means the default. */
    default String getClientType() {
        return null;
    }

    /** The SDK's screens (GameAppContext builds them); null where there are none. */
    default com.netflix.mediaclient.ui.api.SdkUiApi getSdkUiApi() {
        return null;
    }

    /** Told when the app comes to the foreground (the activity tracker tells it at start); nothing here keeps it. */
    default void setAppForeground() {
    }

    /** The app id the SharkBoot URL carries: the application's package name. */
    default String getAppId() {
        return getApplicationContext().getPackageName();
    }

    /** When the app was last installed or updated (ms since the epoch). */
    default long getLastUpdateTime() {
        return com.netflix.mediaclient.util.PackageInfoUtils.getLastUpdateTime(getApplicationContext());
    }

    /** The Gson the SDK serializes with (the one GameAppContext holds). */
    default Gson getGson() {
        return EventSender.getGson();
    }
}
