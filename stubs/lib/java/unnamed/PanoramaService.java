// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.net.Uri;
import android.os.Bundle;

public interface PanoramaService extends IInterface {
    void loadUri(PanoramaCallback callback, Uri uri, Bundle extras, boolean withPermission) throws RemoteException;
    final class Stub {
        public static PanoramaService asInterface(IBinder binder) {
            // A remote binder with no local interface gives null here, while an AIDL stub wraps it
            // in a proxy.
            return binder == null ? null : (PanoramaService) binder.queryLocalInterface("com.google.android.gms.panorama.internal.IPanoramaService");
        }
    }
}
