package com.netflix.mediaclient.service.user;

/** A UserAgentCallback that ignores every result; subclasses override the ones they need. */
public abstract class SimpleUserAgentCallback implements UserAgentCallback {
}
