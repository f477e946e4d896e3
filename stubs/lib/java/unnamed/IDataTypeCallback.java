// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.DataTypeResult;

public interface IDataTypeCallback {
    void ॱ(DataTypeResult result) throws RemoteException;

    abstract class DataTypeResultCallbackBase extends Binder implements IDataTypeCallback {
    }
}
