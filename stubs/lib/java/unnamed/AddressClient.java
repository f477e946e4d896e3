// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.identity.intents.UserAddressRequest;

public class AddressClient implements ApiResults.ApiResult {
    public AddressClient(Activity activity, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, Account account, int theme) {
    }

    public void requestAddress(UserAddressRequest request, int requestCode) {
    }
}
