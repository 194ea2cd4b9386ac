package com.netflix.NGP.CocomelonPlayWithJJ;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.netflix.NGP.CocomelonPlayWithJJ";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.3.1";
  public static final int VERSION_CODE = 32;
}
