// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.IntentFilter;
import android.os.RemoteException;

public interface WearableClient extends ClientApi.ApiResult {
    void registerListener(PendingOperation operation, IntentFilterListener listener, IntentFilter[] filters) throws RemoteException;
    void removeListener(PendingOperation operation, IntentFilterListener listener) throws RemoteException;
    void sendMessage(PendingOperation operation, String nodeId, String path, byte[] payload) throws RemoteException;
}
