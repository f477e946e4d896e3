// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class CsiHelper {
    public CsiHelper(Context context, VersionInfoParcel versionInfo, CsiConfig config) {
    }
}
