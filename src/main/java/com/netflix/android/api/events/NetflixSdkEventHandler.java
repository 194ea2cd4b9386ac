package com.netflix.android.api.events;

import com.netflix.android.api.netflixsdk.NetflixSdkState;

/**
 * Receives the SDK's events: the user (profile) changed, the Netflix UI was shown or hidden.
 */
public interface NetflixSdkEventHandler {
    void onUserStateChange(NetflixSdkState sdkState);

    void onNetflixUiVisible();

    void onNetflixUiHidden();
}
