// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

public interface SensorsApi {
    PendingApiResult<Status> registerSensor(ApiClient client, SensorRequest request, ListenerKey listener);

    PendingApiResult<Status> registerSensor(ApiClient client, SensorRequest request, PendingIntent intent);

    PendingApiResult<Status> unregisterSensor(ApiClient client, PendingIntent intent);

    PendingApiResult<Status> unregisterSensor(ApiClient client, ListenerKey key);

    PendingApiResult<DataSourcesResult> findDataSources(ApiClient client, DataSourcesRequest request);
}
