/*
 * Stand-in for the MSL library type (obfuscated name) that holds the device key: the called member only.
 * NetworkError() gives the key as text.
 */
package com.netflix.msl.e;

public interface NoConnectionError {
    String NetworkError();
}
