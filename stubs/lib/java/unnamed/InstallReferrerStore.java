// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import android.content.Context;

public class InstallReferrerStore {
    public static String lookup(Context context, String component) {
        return null;
    }
}
