/*
 * Gives each of the fourteen callbacks overridden here an empty body, so a subclass overrides only
 * the ones it needs and every other call is ignored. The class is abstract, so it must be
 * subclassed before use.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.nearby.connection.AppMetadata;

public abstract class NoOpCallback extends Callbacks.CallbackStub {


    @Override
    public void onCode(int code) throws RemoteException {

    }

    @Override
    public void onText(String text) throws RemoteException {

    }

    @Override
    public void onPayload(String endpoint, byte[] data, boolean isReliable) throws RemoteException {

    }

    @Override
    public void onStatus(int status) throws RemoteException {

    }

    @Override
    public void onName(String endpoint) throws RemoteException {

    }

    @Override
    public void onCount(int count) throws RemoteException {

    }

    @Override
    public void onIndexedText(int code, String message) throws RemoteException {

    }

    @Override
    public void onEndpointInfo(String endpoint, String name, String serviceId, String authenticationToken) throws RemoteException {

    }

    @Override
    public void onEndpointMetadata(String endpoint, String name, String serviceId, String authenticationToken, AppMetadata metadata) throws RemoteException {

    }

    @Override
    public void onBytesReceived(String endpoint, String recipientToken, String internalMessageType, byte[] data) throws RemoteException {

    }

    @Override
    public void onError(int code) throws RemoteException {

    }

    @Override
    public void onEndpoint(String endpoint) throws RemoteException {

    }

    @Override
    public void onIndexedPayload(String endpoint, int index, byte[] data) throws RemoteException {

    }

    @Override
    public void onResult(int code) throws RemoteException {

    }
}
