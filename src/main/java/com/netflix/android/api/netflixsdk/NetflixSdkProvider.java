package com.netflix.android.api.netflixsdk;

import android.content.Context;

import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.nfgsdk.internal.GameSdkProvider;

/**
 * Where the game gets the SDK: one GameSdkProvider per process, created on the first call (callers
 * such as NetflixActivity call this again and again).
 */
public final class NetflixSdkProvider {
    private static NetflixSdkComponents components;

    private NetflixSdkProvider() {
    }

    public static synchronized NetflixSdkComponents createNetflixSdkComponentProvider(Context context) {
        if (components == null) {
            components = new GameSdkProvider(context);
        }
        return components;
    }
}
