package com.netflix.mediaclient.service.msl;

/** The MSL user id a profile's requests go out under. */
public interface MSLUserCredentialRegistry {
    String getUserId();

    void setUserId(String userId);
}
