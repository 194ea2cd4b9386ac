package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * The ESN saved before (null if none) and the one built now.
 */
public interface EsnInfo {
    String getOldEsn();

    String getNewEsn();
}
