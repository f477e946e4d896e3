// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class CommonStatusCodes {
    public static String getStatusCodeString(int statusCode) {
        return com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
