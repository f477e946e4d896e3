/*
 * Adds Drive-specific status codes on top of CommonStatusCodes and turns status codes into
 * readable names.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class DriveStatusCodes extends CommonStatusCodes {
    public static final int DRIVE_ERROR_1508 = 1508;
    @Deprecated
    public static final int DRIVE_EXTERNAL_STORAGE_REQUIRED = 1500;
    public static final int DRIVE_RATE_LIMIT_EXCEEDED = 1507;
    public static final int DRIVE_RESOURCE_NOT_AVAILABLE = 1502;

    private DriveStatusCodes() {
    }

    /**
     * Codes 1500, 1502 and 1507 map to their constant names; for example, 1507 gives
     * "DRIVE_RATE_LIMIT_EXCEEDED". Any other value, DRIVE_ERROR_1508 included, is passed to
     * CommonStatusCodes.getStatusCodeString.
     */
    public static String getStatusMessage(int statusCode) {
        switch (statusCode) {
            case DRIVE_EXTERNAL_STORAGE_REQUIRED /*1500*/:
                return "DRIVE_EXTERNAL_STORAGE_REQUIRED";
            case DRIVE_RESOURCE_NOT_AVAILABLE /*1502*/:
                return "DRIVE_RESOURCE_NOT_AVAILABLE";
            case DRIVE_RATE_LIMIT_EXCEEDED /*1507*/:
                return "DRIVE_RATE_LIMIT_EXCEEDED";
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
