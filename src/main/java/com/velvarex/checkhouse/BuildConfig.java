package com.velvarex.checkhouse;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.velvarex.checkhouse";
  public static final String CHANNEL = "wap";
  public static final String VERSION_NAME = "1.4.1";
  public static final int VERSION_CODE = 15;
}
