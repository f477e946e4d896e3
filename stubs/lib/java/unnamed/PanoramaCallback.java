// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

public interface PanoramaCallback {
    void onResult(int statusCode, Bundle bundle, int i, Intent intent) throws RemoteException;
    abstract class CallbackStub implements PanoramaCallback {
    }
}
