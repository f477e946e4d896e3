// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.playlog.internal.LogEvent;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public class ConnectionListenerHolder {
    private boolean connected;

    public ConnectionListenerHolder(Context context, Looper looper, ConnectionCallbacks callbacks, ClientConfig config) {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public void logEvent(PlayLoggerContext context, LogEvent event) {
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
