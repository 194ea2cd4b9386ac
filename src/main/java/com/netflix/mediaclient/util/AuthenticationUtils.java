package com.netflix.mediaclient.util;

/** The app's authentication helpers that an MSL entity-authentication factory is given. */
public final class AuthenticationUtils {
    public AuthenticationUtils() {
    }
}
