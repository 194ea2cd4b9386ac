package com.netflix.android.api.netflixsdk;

/**
 * The user state passed with onUserStateChange: the current profile and the one before it, each
 * null when there is none.
 */
public class NetflixSdkState {
    public final NetflixProfile currentProfile;
    public final NetflixProfile previousProfile;

    public NetflixSdkState(NetflixProfile currentProfile, NetflixProfile previousProfile) {
        this.currentProfile = currentProfile;
        this.previousProfile = previousProfile;
    }
}
