package com.netflix.mediaclient.android.app;

/** Tells whether the app is in the foreground (one of its activities is started). */
public interface AppLifecycleMonitor {
    boolean isInForeground();
}
