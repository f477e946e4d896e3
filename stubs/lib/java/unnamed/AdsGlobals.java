// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

public class AdsGlobals {
    private static final AdUtils adUtils = new AdUtils();
    private static final CsiFactory csiFactory = new CsiFactory();
    private static AdSessionManager sessionManager;

    public static AdUtils getAdUtils() {
        return adUtils;
    }

    public static CsiFactory getCsiFactory() {
        return csiFactory;
    }

    public static AdSessionManager getSessionManager() {
        return sessionManager;
    }

    public static class AdUtils {
        public boolean hasAdapter(ClassLoader loader, Class<?> baseClass, String className) {
            try {
                return baseClass.isAssignableFrom(Class.forName(className, false, loader));
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        public String getSessionIdentifier(Context context, String afmaVersion) {
            return null;
        }
    }

    public static class CsiFactory {
        public CsiReporter createCsiReporter(CsiRequest request) {
            return new CsiReporter();
        }

        public CsiReporter createCsiReporterSafe(CsiRequest request) {
            return new CsiReporter();
        }
    }
}
