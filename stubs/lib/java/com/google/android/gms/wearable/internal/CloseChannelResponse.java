// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

public class CloseChannelResponse {
    public final int ॱ;
    public final int ˋ;
    public CloseChannelResponse(int p0, int p1) {
        this.ॱ = p0;
        this.ˋ = p1;
    }
}
