package com.netflix.mediaclient.servicemgr.interface_.user;

/** The account's user: its guid and profile name. */
public interface User {
    String getProfileName();

    String getUserGuid();
}
