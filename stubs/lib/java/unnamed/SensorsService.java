// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.SensorRegistrationRequest;
import com.google.android.gms.fitness.request.SensorUnregistrationRequest;

public interface SensorsService {
    void register(SensorRegistrationRequest request) throws RemoteException;

    void unregister(SensorUnregistrationRequest request) throws RemoteException;

    void findDataSources(DataSourcesRequest request) throws RemoteException;
}
