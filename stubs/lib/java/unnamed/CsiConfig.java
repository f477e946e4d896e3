// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class CsiConfig {
    public CsiConfig(Context context, VersionInfoParcel versionInfo, Boolean enabled) {
    }
}
