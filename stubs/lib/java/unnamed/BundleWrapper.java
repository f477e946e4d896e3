// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;

public class BundleWrapper {
    private final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
