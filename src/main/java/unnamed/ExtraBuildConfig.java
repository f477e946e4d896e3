/*
 * Constants for a release build with version code 1, version name "1.0" and no flavor. DEBUG is
 * parsed from "false" when the class loads.
 */
package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ExtraBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.zalravel.mobile.common.extra";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
