// The do-nothing lifecycle callbacks under the (misplaced) name the popup window uses (ActivityLifecycleAdapter).
package com.netflix.mediaclient.android.app;

public abstract class ServerError extends ActivityLifecycleAdapter {
}
