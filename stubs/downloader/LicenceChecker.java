/*
 * Stand-in for the Play licence check the expansion downloader makes before any download: no licence server is
 * reached here, and the answer is always "not licensed".
 */
package downloader;

import android.content.Context;

public final class LicenceChecker {
  public boolean isLicensed(Context context) {
    return false;
  }
}
