// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;

public class AuthorizationChecks {
    public static boolean isAuthorized(Context context) {
        return false;
    }
}
