// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Result;

public interface PopupCallbacks {
    void hidePopup(GoogleApiClient client);

    void setPopupGravity(GoogleApiClient client, int gravity);

    interface BasicResult extends Result {
    }

    interface NamedResult extends Result {
    }

    interface TypedResult extends Result {
    }

    interface ValueResult extends Result {
    }
}
