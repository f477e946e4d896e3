// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

public class GetLocalNodeResponse {
    public final int ˎ;
    public final int ˏ;
    public final NodeParcelable ॱ;
    public GetLocalNodeResponse(int p0, int p1, NodeParcelable p2) {
        this.ˎ = p0;
        this.ˏ = p1;
        this.ॱ = p2;
    }
}
