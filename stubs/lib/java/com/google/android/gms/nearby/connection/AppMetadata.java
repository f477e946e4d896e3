// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.connection;

import java.util.List;

public class AppMetadata {
    private final int versionCode;
    private final List<AppIdentifier> identifiers;
    public AppMetadata(int versionCode, List<AppIdentifier> identifiers) {
        this.versionCode = versionCode;
        this.identifiers = identifiers;
    }
    public int ˎ() { return versionCode; }
    public List<AppIdentifier> ˏ() { return identifiers; }
}
