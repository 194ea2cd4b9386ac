package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.AppStateProvider;
import com.netflix.nfgsdk.visibility.SdkUiStateProvider;

/**
 * The SDK's service agent as the gameplay-session logger sees it: its background thread, the app's activities
 * (foreground, count), the SDK's own screens shown or hidden, and the other agents.
 */
public interface NfgServiceAgent {
    HandlerThread getHandlerThread();

    AppStateProvider getActivityTracker();

    SdkUiStateProvider getNetflixUiTracker();

    <T extends Agent> T getAgent(Class<T> agentClass);
}
