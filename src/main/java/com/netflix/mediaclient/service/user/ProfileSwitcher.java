package com.netflix.mediaclient.service.user;

/** Selects a profile, with its PIN where it has one; the result reaches the callback. */
interface ProfileSwitcher {
    void selectProfile(String profileId, String pin, UserAgentCallback callback);
}
