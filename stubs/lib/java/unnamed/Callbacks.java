// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.connection.AppMetadata;

public class Callbacks {
    public interface Callback {
    }

    public abstract static class CallbackStub {
        public abstract void onCode(int code) throws RemoteException;

        public abstract void onText(String text) throws RemoteException;

        public abstract void onPayload(String endpoint, byte[] data, boolean isReliable) throws RemoteException;

        public abstract void onStatus(int status) throws RemoteException;

        public abstract void onName(String endpoint) throws RemoteException;

        public abstract void onCount(int count) throws RemoteException;

        public abstract void onIndexedText(int code, String message) throws RemoteException;

        public abstract void onEndpointInfo(String endpoint, String name, String serviceId, String authenticationToken) throws RemoteException;

        public abstract void onEndpointMetadata(String endpoint, String name, String serviceId, String authenticationToken, AppMetadata metadata) throws RemoteException;

        public abstract void onBytesReceived(String endpoint, String recipientToken, String internalMessageType, byte[] data) throws RemoteException;

        public abstract void onError(int code) throws RemoteException;

        public abstract void onEndpoint(String endpoint) throws RemoteException;

        public abstract void onIndexedPayload(String endpoint, int index, byte[] data) throws RemoteException;

        public abstract void onResult(int code) throws RemoteException;
    }
}
