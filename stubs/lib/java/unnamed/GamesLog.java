// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.util.Log;

public final class GamesLog {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
