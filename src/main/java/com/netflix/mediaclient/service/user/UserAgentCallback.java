package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * The result of a user agent request: login, profile selection or logout. A caller overrides the
 * ones it waits for.
 */
public interface UserAgentCallback {
    default void onLoginComplete(Status status, String userId, String name) {
    }

    default void onProfileChangeComplete(Status status, String userId, String name, String localizedMessage) {
    }

    default void onLogoutComplete(Status status, String message) {
    }
}
