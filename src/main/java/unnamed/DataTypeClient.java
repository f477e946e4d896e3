/*
 * Sends three calls to a remote DataTypeService: creating a custom data type, reading a data type,
 * and disabling fitness. Each method passes an anonymous ConfigClient result object to the u996
 * client, using ˏ for create and disable and ˋ for read. That object's ˎ hook casts the connected
 * api client to ConfigClient, wraps the result object in a callback, adds the package name from
 * ˈ(), and sends a request to the service obtained from ˊᐝ(). The service answers through that
 * callback, which completes the same result object. The two DataTypeResult calls override
 * ˏ(Status) so that a failure still yields a DataTypeResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.DataTypeReadRequest;
import com.google.android.gms.fitness.request.DisableFitRequest;
import com.google.android.gms.fitness.result.DataTypeResult;

public class DataTypeClient implements DataTypeApi {
    @Override
    public u931<DataTypeResult> createCustomDataType(u996 client, final DataTypeCreateRequest request) {
        return client.ˏ(new ConfigClient.ConfigBaseResult(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                // The api client handed to ˎ is cast to ConfigClient, because both the package
                // name and the service come from it.
                execute((ConfigClient) apiClient);
            }

            // This runs when the call fails without a service reply, and turns the bare status
            // into a DataTypeResult.
            @Override
            protected ue21 ˏ(Status status) {
                return failedResult(status);
            }

            protected DataTypeResult failedResult(Status status) {
                return DataTypeResult.ˊ(status);
            }

            protected void execute(ConfigClient config) throws RemoteException {
                // The result object itself is passed in, so the service's reply completes this
                // very object.
                DataTypeResultCallback dataTypeResultCallback = new DataTypeResultCallback(this);
                // The caller's package name is read at call time and goes out with every request.
                String packageName = config.ˈ().getPackageName();
                ((DataTypeService) config.ˊᐝ()).ˎ(new DataTypeCreateRequest(request, dataTypeResultCallback, packageName));
            }
        });
    }

    @Override
    public u931<Status> disableFitness(u996 client) {
        // ConfigResult is used because this call only returns a Status, so no failure-result
        // override is supplied.
        return client.ˏ(new ConfigClient.ConfigResult(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((ConfigClient) apiClient);
            }

            protected void execute(ConfigClient config) throws RemoteException {
                // The Status callback from SessionCallback.java is reused for this call, which has
                // nothing to do with sessions.
                SessionCallback sessionCallback = new SessionCallback(this);
                String packageName = config.ˈ().getPackageName();
                ((DataTypeService) config.ˊᐝ()).ॱ(new DisableFitRequest(sessionCallback, packageName));
            }
        });
    }

    @Override
    public u931<DataTypeResult> readDataType(u996 client, final String dataTypeName) {
        // Reads go through client.ˋ, while create and disable go through client.ˏ.
        return client.ˋ(new ConfigClient.ConfigBaseResult(client) {
            protected DataTypeResult failedResult(Status status) {
                return DataTypeResult.ˊ(status);
            }

            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((ConfigClient) apiClient);
            }

            @Override
            protected ue21 ˏ(Status status) {
                return failedResult(status);
            }

            protected void execute(ConfigClient config) throws RemoteException {
                DataTypeResultCallback dataTypeResultCallback = new DataTypeResultCallback(this);
                String packageName = config.ˈ().getPackageName();
                ((DataTypeService) config.ˊᐝ()).ˎ(new DataTypeReadRequest(dataTypeName, dataTypeResultCallback, packageName));
            }
        });
    }

    /**
     * Relays the service's DataTypeResult reply into the pending result. Both create and read use
     * it.
     */
    private static class DataTypeResultCallback extends IDataTypeCallback.DataTypeResultCallbackBase {
        private final ue11.u2cb<DataTypeResult> callback;

        private DataTypeResultCallback(ue11.u2cb<DataTypeResult> resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void ॱ(DataTypeResult result) {
            this.callback.ˏ(result);
        }
    }
}
