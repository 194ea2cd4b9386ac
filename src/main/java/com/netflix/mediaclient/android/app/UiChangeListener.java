// Hears the SDK's own screens become visible (first one started) and hidden (last one stopped).
package com.netflix.mediaclient.android.app;

public interface UiChangeListener {
    void onSdkUiShown();

    void onSdkUiHidden();
}
