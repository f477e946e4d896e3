/*
 * Holds compile-time build constants: a release build type with debugging off, a library package
 * name, and a constant of -1 named INVALID_VALUE.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class BuildInfo {

    public static final int INVALID_VALUE = -1;

    public static final String APPLICATION_ID = "";

    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "android.support.coreui";

    public static final boolean DEBUG = false;
}
