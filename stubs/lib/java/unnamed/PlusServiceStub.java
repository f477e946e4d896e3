// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.plus.internal.model.people.PersonEntity;

public final class PlusServiceStub {
    public abstract static class PlusCallbackStub {
        public abstract void onSafeResponseComplete(int code, Bundle resolution, SafeParcelResponse response) throws RemoteException;

        public abstract void onDataHolderComplete(DataHolder dataHolder, String nextPageToken) throws RemoteException;

        public abstract void onDataHolderPageComplete(DataHolder dataHolder, String nextPageToken, String prevPageToken) throws RemoteException;

        public abstract void onParcelFileComplete(int code, Bundle resolution, ParcelFileDescriptor descriptor) throws RemoteException;

        public abstract void onPersonComplete(int code, PersonEntity person) throws RemoteException;

        public abstract void onStringComplete(String value) throws RemoteException;

        public abstract void onTokenComplete(String token) throws RemoteException;

        public abstract void onPostInitCompleteWithExtras(int code, Bundle resolution, Bundle extras) throws RemoteException;

        public abstract void onPostInitComplete(int code, Bundle resolution) throws RemoteException;

        public abstract void onStatusComplete(Status status) throws RemoteException;
    }
}
