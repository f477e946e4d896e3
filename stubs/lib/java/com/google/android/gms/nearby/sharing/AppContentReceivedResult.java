// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.sharing;

import android.net.Uri;

public class AppContentReceivedResult {
    private final int versionCode;
    private final Uri uri;
    private final int status;
    public AppContentReceivedResult(int versionCode, Uri uri, int status) {
        this.versionCode = versionCode;
        this.uri = uri;
        this.status = status;
    }
    public int ˎ() { return versionCode; }
    public Uri ˏ() { return uri; }
    public int ॱ() { return status; }
}
