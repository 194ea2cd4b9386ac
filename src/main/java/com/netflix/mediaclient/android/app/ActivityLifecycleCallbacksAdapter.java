// The do-nothing lifecycle callbacks under the name the achievement notifier uses (ActivityLifecycleAdapter).
package com.netflix.mediaclient.android.app;

public abstract class ActivityLifecycleCallbacksAdapter extends ActivityLifecycleAdapter {
}
