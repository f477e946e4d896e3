// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.i("Logger", message);
    }
}
