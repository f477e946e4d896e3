// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.Future;

public class AdSettings {
    public static void loadSettings(Context context, Listener listener) {
    }

    public static void registerListener(Context context, Listener listener) {
    }

    public static void saveCacheVersion(Context context, int version) {
    }

    public static Future<?> setHttps(Context context, boolean useHttps) {
        return null;
    }

    public interface Listener {
        void onSettingsUpdated(Bundle settingsBundle);
    }
}
