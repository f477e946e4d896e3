// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class ExceptionReporter {
    public ExceptionReporter(Context context, VersionInfoParcel versionInfo, String crashUrl, String crashTag) {
    }

    public static void attachThread(Context context, Thread thread, VersionInfoParcel versionInfo) {
    }

    public void report(Throwable error, boolean caught) {
    }
}
