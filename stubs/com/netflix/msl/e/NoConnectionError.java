/*
 * Stand-in for the MSL library type (obfuscated name) that holds the device key: the called members only.
 * NetworkError() gives the key as text, NoConnectionError() its version.
 */
package com.netflix.msl.e;

public interface NoConnectionError {
    String NetworkError();

    int NoConnectionError();
}
