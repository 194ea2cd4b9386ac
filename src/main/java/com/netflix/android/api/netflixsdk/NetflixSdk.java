package com.netflix.android.api.netflixsdk;

import android.app.Activity;

import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.games.events.InGameEvent;

/**
 * The SDK's main entry: user check, the Netflix access button and menu, crash breadcrumbs, events
 * and locale.
 */
public interface NetflixSdk {
    CrashReporterConfig getCrashReporterConfig();

    String getSdkVersion();

    void showNetflixAccessButton(Activity activity);

    void hideNetflixAccessButton(Activity activity);

    void showNetflixMenu(Activity activity, int location);

    void hideNetflixMenu(Activity activity);

    void checkUserAuth(Activity activity);

    void leaveBreadcrumb(String message);

    void logHandledException(Throwable throwable);

    void logInGameEvent(InGameEvent inGameEvent);

    void sendCLEvent(String clTypeName, String eventDataJson);

    void setLocale(Locale locale);
}
