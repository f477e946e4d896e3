// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.ConnectionConfiguration;

public class GetConfigsResponse {
    public final int ॱ;
    public final int ˏ;
    public final ConnectionConfiguration[] ˎ;
    public GetConfigsResponse(int p0, int p1, ConnectionConfiguration[] p2) {
        this.ॱ = p0;
        this.ˏ = p1;
        this.ˎ = p2;
    }
}
