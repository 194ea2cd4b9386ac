/*
 * Stand-in for the Play APK-expansion downloader library's service, on which the app's own download service is
 * built. Before downloading it asks the Play licence check (LicenceChecker, which always answers "not licensed"),
 * so no download is authorised: the service takes the not-licensed state, logs it and stops.
 */
package downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {
  public static final int STATE_IDLE = 0;
  public static final int STATE_FETCHING_URL = 1;
  public static final int STATE_FAILED_UNLICENSED = 2;

  private int state = STATE_IDLE;

  public int getDownloadState() {
    return state;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    state = STATE_FETCHING_URL;
    if (!new LicenceChecker().isLicensed(this)) {
      state = STATE_FAILED_UNLICENSED;
      Log.w("DownloaderService", "expansion files not downloaded: the app is not licensed");
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
