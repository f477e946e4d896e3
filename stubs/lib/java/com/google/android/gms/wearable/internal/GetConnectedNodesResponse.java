// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import java.util.List;

public class GetConnectedNodesResponse {
    public final int ˊ;
    public final int ˋ;
    public final List<NodeParcelable> ˏ;
    public GetConnectedNodesResponse(int p0, int p1, List<NodeParcelable> p2) {
        this.ˊ = p0;
        this.ˋ = p1;
        this.ˏ = p2;
    }
}
