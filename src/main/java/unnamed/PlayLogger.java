/*
 * Deprecated logger that sends byte payloads through a ConnectionListenerHolder running on the
 * app's main looper. The constructor reads the calling package's name and version code once and
 * freezes them, with the caller's settings, into one PlayLoggerContext. Every event logged later
 * is sent with that same context. The caller's connection callbacks are adapted and handed to the
 * holder, which connect and disconnect drive.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.playlog.internal.LogEvent;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

@Deprecated
public class PlayLogger {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionFailed(PendingIntent pendingIntent);

        void onDisconnected();
    }

    private final ConnectionListenerHolder logger;
    /**
     * Built once in the constructor and attached to every event sent by logEvent.
     */
    private PlayLoggerContext loggerContext;

    public PlayLogger(Context context, int clientVersion, String uploadPackage, String uploadAccountName, ConnectionCallbacks connectionCallbacks, boolean logAndroidId, String loggingPackage) {
        String packageName = context.getPackageName();

        int versionCode;

        try {
            // Looks up the app's own package, so the lookup is expected to succeed. If it fails,
            // the error is logged and the version code falls back to 0.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.wtf("PlayLogger", "This can't happen.");
            versionCode = 0;
        }

        loggerContext = new PlayLoggerContext(packageName, versionCode, clientVersion, uploadPackage, uploadAccountName, logAndroidId);
        // The holder is bound to the main looper and given a ClientConfig carrying this package's
        // name and the separate loggingPackage.
        logger = new ConnectionListenerHolder(context, context.getMainLooper(), new unnamed.ConnectionCallbacks(connectionCallbacks), new ClientConfig(null, null, null, 49, null, packageName, loggingPackage, null));
    }

    public void connect() {
        logger.connect();
    }

    public void disconnect() {
        logger.disconnect();
    }

    public void logEvent(long time, String tag, byte[] bytes, String... extra) {
        // The event gets the caller's timestamp plus a second time field fixed at 0L.
        logger.logEvent(loggerContext, new LogEvent(time, 0L, tag, bytes, extra));
    }

    public void log(String message, byte[] bytes, String... extra) {
        // Stamps the event with the current wall-clock time in milliseconds, then defers to
        // logEvent.
        logEvent(System.currentTimeMillis(), message, bytes, extra);
    }
}
