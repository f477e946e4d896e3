// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.ConnectionConfiguration;

public class GetConfigResponse {
    public final int ˋ;
    public final int ˊ;
    public final ConnectionConfiguration ˏ;
    public GetConfigResponse(int p0, int p1, ConnectionConfiguration p2) {
        this.ˋ = p0;
        this.ˊ = p1;
        this.ˏ = p2;
    }
}
