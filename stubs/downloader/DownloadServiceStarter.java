/*
 * Stand-in for the Play APK-expansion downloader library (not served by the registry): the one call the app makes
 * to start its download service. It starts the service only when an expansion file that the app's OBBData names is
 * missing from the app's OBB dir or has another size.
 */
package downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.netflix.NGP.CocomelonPlayWithJJ.OBBData;

import java.io.File;

public final class DownloadServiceStarter {
  /** Extra of the service intent: the intent the caller was started with (the notification's client). */
  public static final String EXTRA_NOTIFICATION_CLIENT = "downloader.NOTIFICATION_CLIENT";

  private DownloadServiceStarter() {}

  /**
   * Returns true when it started serviceClass. The throws clause is the library's: its own check reads the
   * package's info.
   */
  public static boolean startDownloadService(Context context, Intent notificationClient, Class<?> serviceClass)
      throws PackageManager.NameNotFoundException {
    for (OBBData.XAPKFile xf : OBBData.xAPKS) {
      // Android's name for an expansion file: main|patch.<versionCode>.<package>.obb in the app's OBB dir
      String name = (xf.mIsMain ? "main." : "patch.") + xf.mFileVersion + "." + context.getPackageName() + ".obb";
      File file = new File(context.getObbDir(), name);
      if (!file.exists() || file.length() != xf.mFileSize) {
        Intent service = new Intent(context, serviceClass);
        service.putExtra(EXTRA_NOTIFICATION_CLIENT, notificationClient);
        context.startService(service);
        return true;
      }
    }
    return false;
  }
}
