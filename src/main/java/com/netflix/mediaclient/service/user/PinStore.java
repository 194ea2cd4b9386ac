package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.util.SecurePreferences;

/**
 * Keeps each profile's PIN in the encrypted preferences, under the profile guid.
 */
final class PinStore {
    private final SecurePreferences prefs;

    PinStore(Context context) {
        this.prefs = new SecurePreferences(context);
    }

    void store(String profileGuid, String pin) {
        prefs.save("profile_pin_" + profileGuid, pin);
    }

    String retrieve(String profileGuid) {
        return prefs.load("profile_pin_" + profileGuid);
    }
}
