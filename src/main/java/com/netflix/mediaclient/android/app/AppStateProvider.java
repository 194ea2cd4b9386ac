// What the app-visibility tracker tells: foreground/background, the activities, and its listeners.
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface AppStateProvider {
    int getActivityCount();

    boolean isInForeground();

    boolean isInBackground();

    void startActivity(Activity activity);

    Activity getActivity();

    void addListener(Listener listener);
}
