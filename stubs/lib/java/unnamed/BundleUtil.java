// Stand-in for the bundle helper of Google Play services, which no registry here serves.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtil {

    private BundleUtil() {
    }

    public static void put(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
