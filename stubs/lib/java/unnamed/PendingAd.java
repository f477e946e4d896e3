// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.os.Parcelable;

public class PendingAd {
    public Parcelable toParcelable() {
        return null;
    }
}
