// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

public interface WalletDynamiteCreator extends IInterface {
    WalletFragmentDelegate newWalletFragmentDelegate(IObjectWrapper activity, FragmentHolder holder, WalletFragmentOptions options, WalletFragmentCallback callback) throws RemoteException;

    class Stub {
        /**
         * This stub always returns null, even for a live binder, unlike an AIDL-generated stub,
         * which returns the local interface or a proxy around the binder.
         */
        public static WalletDynamiteCreator asInterface(IBinder binder) {
            return null;
        }
    }
}
