/*
 * Relays Google API client connection events to a ConnectionListenerHolder and to optional
 * PlayLogger callbacks. setListener must be called before any event arrives, because listener
 * starts as null and every handler calls it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionCallbacks
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

  
    private ConnectionListenerHolder listener;
    private final PlayLogger.ConnectionCallbacks callbacks;
    /**
     * A one-shot gate: the logger callbacks hear only the first success or failure after
     * construction or after setConnected(true).
     */
    private boolean connected;


    public ConnectionCallbacks(PlayLogger.ConnectionCallbacks loggerCallbacks)
    {
        callbacks = loggerCallbacks;
        listener = null;
        connected = true;
    }
    
	@Override
	public void onConnectionFailed(ConnectionResult connectionresult) {
		listener.setConnected(true);
		// If the result has a resolution, it is forwarded; otherwise the logger gets
		// onDisconnected.
		if (connected && callbacks != null) {
			if (connectionresult.hasResolution()) {
				callbacks.onConnectionFailed(connectionresult.getResolution());
			} else {
				callbacks.onDisconnected();
			}
		}
		connected = false;
	}

	@Override
	public void onConnected(Bundle bundle) {
		listener.setConnected(false);
		if (connected && callbacks != null) {
			callbacks.onConnected();
		}
		connected = false;
	}

	@Override
	public void onConnectionSuspended(int i) {
        listener.setConnected(true);
	}
	
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setListener(ConnectionListenerHolder connectionListenerHolderTmp) {
		listener = connectionListenerHolderTmp;
	}
}
