package cn.torverex.yj.umsfront.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String ApplicationId = "cn.torverex.yj.umsfront";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "cn.torverex.yj.umsfront.common";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "1.8.4";
}
