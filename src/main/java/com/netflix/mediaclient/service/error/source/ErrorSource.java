package com.netflix.mediaclient.service.error.source;

/**
 * Where a crypto error comes from; its name goes into the error description.
 */
public enum ErrorSource {
    msl
}
