package com.netflix.mediaclient.esn;

/**
 * Gives the device's ESN.
 */
public interface EsnProvider {
    String getEsn();
}
