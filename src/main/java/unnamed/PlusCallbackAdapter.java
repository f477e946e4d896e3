/*
 * Gives each callback inherited from PlusServiceStub.PlusCallbackStub an empty body, so a concrete
 * subclass overrides only the results it cares about. Any callback it leaves alone ignores its
 * arguments.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.plus.internal.model.people.PersonEntity;

public abstract class PlusCallbackAdapter extends PlusServiceStub.PlusCallbackStub{

    /**
     * Marked final, so subclasses cannot override it and safe-parcel responses go nowhere through
     * this adapter.
     */
    @Override
    public final void onSafeResponseComplete(int i, Bundle bundle,
            SafeParcelResponse safeParcelResponse) {
    }

    @Override
    public void onDataHolderComplete(DataHolder dataHolder, String s) {
    }

    @Override
    public void onDataHolderPageComplete(DataHolder dataHolder, String s, String s2) {

    }

    /**
     * Declares RemoteException but never throws it; overrides in subclasses may.
     */
    @Override
    public void onParcelFileComplete(int i, Bundle bundle, ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
    }

    @Override
    public void onPersonComplete(int i, PersonEntity personEntity) {
    }

    @Override
    public void onStringComplete(String s) {
    }

    @Override
    public void onTokenComplete(String s) throws RemoteException {
    }

    @Override
    public void onPostInitCompleteWithExtras(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
    }

    @Override
    public void onPostInitComplete(int i, Bundle bundle) {
    }

    @Override
    public void onStatusComplete(Status status) {
    }
}
