// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.DataTypeReadRequest;
import com.google.android.gms.fitness.request.DisableFitRequest;

public interface DataTypeService {
    void ˎ(DataTypeCreateRequest request) throws RemoteException;

    void ॱ(DisableFitRequest request) throws RemoteException;

    void ˎ(DataTypeReadRequest request) throws RemoteException;
}
