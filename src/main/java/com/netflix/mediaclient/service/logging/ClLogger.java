/*
 * Prepares the shared Logger singleton for a logging session. It registers device, OS version,
 * time zone, screen size, app and SDK version, engagement state and, when one is stored, ESN
 * contexts, then reports any stored last crash. startLogSession starts the Logger with the session
 * before adding contexts and checking the crash store. Adding contexts first opens a
 * performance-test session when both its scenario and run id preferences are set.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.GameAppVersion;
import com.netflix.cl.model.context.game.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.event.session.action.pft.RunTest;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.model.pft.RunType;
import com.netflix.android.volley.c.JSONException;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.device.DeviceInfo;
import com.netflix.mediaclient.util.AppUtils;
import com.netflix.mediaclient.util.DisplayUtils;
import com.netflix.mediaclient.util.Preferences;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class ClLogger {
  /**
   * Stays null until a performance-test session opens and is never cleared here, so at most one
   * such session opens while the class stays loaded.
   */
  private static Long pftSessionId;

  public static void addDeviceContexts(Context context) {
    startPftSession(context);

    Logger.INSTANCE.addContext(new Device(DeviceInfo.getDeviceType(context)));
    Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
    // The offset is in milliseconds for the current instant, so it includes any daylight-saving
    // shift in effect now.
    Logger.INSTANCE.addContext(
        new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));

    DisplayMetrics dm = DisplayUtils.getDisplayMetrics(context);
    // When display metrics are unavailable, the screen resolution context is left out.
    if (dm != null) {
      Logger.INSTANCE.addContext(new ScreenResolution((long) dm.widthPixels, (long) dm.heightPixels));
    }

    Logger.INSTANCE.addContext(new GameAppVersion(AppUtils.getAppVersion(context)));
    Logger.INSTANCE.addContext(new GameSdkVersion("0.11.5+331.0954a4ba"));
    Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));

    String esn = Preferences.getString(context, "nf_drm_esn", null);
    // The ESN is read with a null default, and its context is added only when the value passes the
    // non-empty check.
    if (StringUtils.isNotEmpty(esn)) {
      Logger.INSTANCE.addContext(new Esn(esn));
    }
  }

  /**
   * Because it is synchronized on the class, concurrent callers can't interleave starting, context
   * registration and crash reporting. It returns the same session it receives.
   */
  public static synchronized LoggingManager startLogSession(LoggingManager session) {
    Context context = session.getContext();
    Log.d("nf_log_cl", "Set platform implementation to logger...");
    Logger.INSTANCE.start(session);
    ClLogger.addDeviceContexts(context);

    //check if we have a crash to report
    JSONException crashReport = CrashReporter.getLastCrash(context);
    if (crashReport != null) {
      Log.i("nf_log_ex", "last crash exist, report! %s", crashReport);
      // The crash event is logged only when ParseError() is non-null; otherwise only a debug line
      // is written.
      if (crashReport.ParseError() != null) {
        Logger.INSTANCE.logEvent(new LastAppCrashed(crashReport.toString()));
      } else {
        Log.d("nf_log_ex", "Missing CLv2 of last crash. Can not report!");
      }
    }

    return session;
  }

  private static void startPftSession(Context context) {
    String pftScenario = Preferences.getString(context, "pft_scenario", null);
    String pftRunId = Preferences.getString(context, "pft_id", null);

    Log.v("nf_log_cl", "pftSession " + pftSessionId + " pftRunId " + pftRunId + " pftScenario: " +
        pftScenario);
    // Both preferences must be present, and an existing session id blocks a second start.
    if (pftSessionId == null && pftScenario != null && pftRunId != null) {
      pftSessionId =
          Logger.INSTANCE.startSession(
              new RunTest(null, null, RunType.development, pftRunId, pftScenario, null, null));
      Log.d("nf_log_cl", "pft session id: " + pftSessionId);
      Log.d("nf_log_cl", "pft run id: " + pftRunId);
    }
  }
}
