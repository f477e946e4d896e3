// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

public class AdvertisingIdProvider {
    public static AdvertisingIdProvider forContext(Context context) {
        return new AdvertisingIdProvider();
    }

    public String getAdvertisingId() {
        return null;
    }
}
