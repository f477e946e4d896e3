/*
 * Implements the sensor API by turning each request into a call object queued on the client, and
 * by routing the service's callbacks back into that call's pending result. Registration and
 * findDataSources are queued with doRead, unregistration with doWrite. Listener-based calls
 * resolve a ListenerKey through the ListenerRegistration registry. Unregistering by key removes
 * the registry entry only after the service reports success, through a RemovalListener passed into
 * UnregisterCallback. On failure, register and unregister yield the bare Status, while
 * findDataSources wraps it in a DataSourcesResult.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.SensorRegistrationRequest;
import com.google.android.gms.fitness.request.SensorUnregistrationRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

public class SensorRequests implements SensorsApi {
    /**
     * The public overloads fill either listener or pendingIntent and pass null for the other.
     */
    private PendingApiResult<Status> registerSensor(ApiClient googleApiClient, final SensorRequest request, final SensorListener listener, final PendingIntent pendingIntent) {
        return googleApiClient.doRead(new SensorsClient.SensorsResult(googleApiClient) {
            protected void register(SensorsClient client) throws RemoteException {
                // The callback is given this call object; the service's reply reaches the pending
                // result through it.
                SessionCallback callback = new SessionCallback(this);
                // The package name of the client's context is sent inside every request built in
                // this file.
                String packageName = client.getContext().getPackageName();
                ((SensorsService)client.getService()).register(new SensorRegistrationRequest(request, listener, pendingIntent, callback, packageName));
            }

            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                register((SensorsClient)client);
            }

            @Override
            protected Status checkStatus(Status status) {
                return status;
            }

            @Override
            protected Result createFailedResult(Status status) {
                // A failed registration yields the status itself as the result.
                return checkStatus(status);
            }
        });
    }

    /**
     * removalListener is non-null only when unregistering by ListenerKey. For the PendingIntent
     * path it is null, and nothing extra runs on success.
     */
    private PendingApiResult<Status> unregisterSensor(ApiClient googleApiClient, final SensorListener listener, final PendingIntent pendingIntent, final RemovalListener removalListener) {
        return googleApiClient.doWrite(new SensorsClient.SensorsResult(googleApiClient) {
            @Override
            protected void doExecute(ServiceApi.Client serviceClient) throws RemoteException {
                SensorsClient client = (SensorsClient) serviceClient;
                // The callback carries the removal listener, so registry cleanup happens only once
                // the service answers.
                SensorRequests.UnregisterCallback callback = new SensorRequests.UnregisterCallback(this, removalListener);
                String packageName = client.getContext().getPackageName();
                ((SensorsService)client.getService()).unregister(new SensorUnregistrationRequest(listener, pendingIntent, callback, packageName));
            }

            @Override
            protected Status checkStatus(Status status) {
                return status;
            }

            @Override
            protected Result createFailedResult(Status status) {
                return checkStatus(status);
            }
        });
    }

    @Override
    public PendingApiResult<Status> registerSensor(ApiClient client, SensorRequest request, ListenerKey listener) {
        // Resolves the key to its registered listener before building the request; the
        // PendingIntent slot stays null.
        return registerSensor(client, request, ListenerRegistration.Registry.getInstance().getListener(listener), null);
    }

    @Override
    public PendingApiResult<Status> registerSensor(ApiClient client, SensorRequest request, PendingIntent intent) {
        return registerSensor(client, request, null, intent);
    }

    @Override
    public PendingApiResult<Status> unregisterSensor(ApiClient client, PendingIntent intent) {
        return unregisterSensor(client, null, intent, null);
    }

    @Override
    public PendingApiResult<Status> unregisterSensor(ApiClient client, ListenerKey key) {
        // Unregistering needs the registration object that was stored for this key.
        ListenerRegistration listenerRegistration = ListenerRegistration.Registry.getInstance().findRegistration(key);
        // When nothing is registered under the key, the service is not contacted. The caller gets
        // an already completed result with Status.zzagC.
        if (listenerRegistration == null) {
            return new ImmediatePendingResult<>(Status.zzagC);
        } else {
            // The registration itself is passed as the listener. The registry entry is dropped
            // only on a successful reply, so after a failed unregister the key still resolves and
            // the call can be retried.
            return unregisterSensor(client, listenerRegistration, null, new RemovalListener() {
                @Override
                public void onUnregistered() {
                    ListenerRegistration.Registry.getInstance().removeRegistration(key);
                }
            });
        }
    }

    @Override
    public PendingApiResult<DataSourcesResult> findDataSources(ApiClient googleApiClient, final DataSourcesRequest request) {
        return googleApiClient.doRead(new SensorsClient.SensorsBaseResult(googleApiClient) {
            // The reply arrives through ListCallback, which forwards the DataSourcesResult to this
            // call unchanged.
            protected void listDataSources(SensorsClient client) throws RemoteException {
                SensorRequests.ListCallback listCallback = new SensorRequests.ListCallback(this);
                String packageName = client.getContext().getPackageName();
                ((SensorsService)client.getService()).findDataSources(new DataSourcesRequest(request, listCallback, packageName));
            }

            protected DataSourcesResult createDataSourcesResult(Status status) {
                // A failure is reported as a DataSourcesResult built from the status through
                // DataSourcesResult.ˊ.
                return DataSourcesResult.ˊ(status);
            }

            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                listDataSources((SensorsClient)client);
            }

            @Override
            protected ApiResult createFailedResult(Status status) {
                return createDataSourcesResult(status);
            }
        });
    }

    /**
     * Hook run once the service has confirmed an unregistration.
     */
    private static interface RemovalListener {
        void onUnregistered();
    }

    /**
     * Binder callback for unregistration that runs optional cleanup before completing the pending
     * result.
     */
    private static class UnregisterCallback extends SensorsCallbacks.Stub {
        private final ResultCallbackBase.Callback<Status> resultCallback;
        private final SensorRequests.RemovalListener removalListener;

        private UnregisterCallback(ResultCallbackBase.Callback<Status> resultCallback, RemovalListener removalListener) {
            this.resultCallback = resultCallback;
            this.removalListener = removalListener;
        }

        @Override
        public void onResult(Status status) {
            // The cleanup runs only for a successful status and before the result is delivered. By
            // the time the caller sees success, the registry entry is already gone.
            if (this.removalListener != null && status.isSuccess()) {
                this.removalListener.onUnregistered();
            }

            this.resultCallback.onResult(status);
        }
    }

    /**
     * Binder callback for findDataSources that passes the service's result straight to the pending
     * call.
     */
    private static class ListCallback extends ListenerBase.Stub {
        private final ResultCallbackBase.Callback<DataSourcesResult> resultCallback;

        private ListCallback(ResultCallbackBase.Callback<DataSourcesResult> resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void onResult(DataSourcesResult result) {
            this.resultCallback.onResult(result);
        }
    }
}
