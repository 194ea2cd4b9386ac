package com.netflix.mediaclient.util.error;

/**
 * Kinds of error the app reports in its own crash capture; sent by name.
 */
public enum ErrorType {
    unhandledException
}
