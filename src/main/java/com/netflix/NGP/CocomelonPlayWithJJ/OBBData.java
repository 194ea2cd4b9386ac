package com.netflix.NGP.CocomelonPlayWithJJ;

/**
 * This is a simple class that contains the list of all xAPK files that are needed
 * for this application.
 */
public class OBBData {
  public static class XAPKFile {
    public final boolean mIsMain;
    public final String mFileVersion;
    public final long mFileSize;

    XAPKFile(boolean isMain, String fileVersion, long fileSize) {
      mIsMain = isMain;
      mFileVersion = fileVersion;
      mFileSize = fileSize;
    }
  }

  /**
   * One main expansion file, version "32", which matches VERSION_CODE 32. Its size is 360448822,
   * about 343.8 MiB if counted in bytes.
   */
  public static final XAPKFile[] xAPKS = {
		new XAPKFile(
	        true, // true signifies a main file
	        "32",
	        360448822L
	    )
  };

  public static final String AppType = "";
}
