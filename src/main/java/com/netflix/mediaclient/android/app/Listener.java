// Hears the app go to the foreground (first activity started) and to the background (last one stopped).
package com.netflix.mediaclient.android.app;

public interface Listener {
    void onAppForeground(AppStateProvider provider);

    void onAppBackground(AppStateProvider provider);
}
