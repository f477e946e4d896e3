/*
 * Builds the wallet fragment delegate through a creator loaded from Google Play services.
 * createFragment first checks that Play services are available. It then gets the lazily created
 * singleton loader and asks the base RemoteCreator for the creator tied to the activity. Finally
 * it calls newWalletFragmentDelegate with the wrapped activity. wrapBinder converts the binder it
 * receives into the WalletDynamiteCreator interface.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

public class WalletDynamiteCreatorLoader extends RemoteCreator {
    private static WalletDynamiteCreatorLoader instance;

    protected WalletDynamiteCreatorLoader() {
        super("com.google.android.gms.wallet.dynamite.WalletDynamiteCreatorImpl");
    }

    public static WalletFragmentDelegate createFragment(Activity activity, FragmentHolder holder, WalletFragmentOptions options, WalletFragmentCallback callback) throws PlayServicesUnavailableException {
        int canUseDynamite = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Any status other than 0, which means success, is thrown as
        // PlayServicesUnavailableException carrying that status code.
        if(canUseDynamite != 0) {
            throw new PlayServicesUnavailableException(canUseDynamite);
        } else {
            try {
                return ((WalletDynamiteCreator)getInstance().getCreator(activity)).newWalletFragmentDelegate(ObjectWrapper.wrap(activity), holder, options, callback);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            } catch (RemoteCreator.RemoteCreatorException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static WalletDynamiteCreatorLoader getInstance() {
        // The loader is created on first use and reused by every later call.
        if(instance == null) {
            instance = new WalletDynamiteCreatorLoader();
        }

        return instance;
    }

    @Override
    protected Object wrapBinder(IBinder binder) {
        return this.asWalletCreator(binder);
    }

    protected WalletDynamiteCreator asWalletCreator(IBinder binder) {
        return WalletDynamiteCreator.Stub.asInterface(binder);
    }
}
