// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

public class ChannelReceiveFileResponse {
    public final int ˏ;
    public final int ˎ;
    public ChannelReceiveFileResponse(int p0, int p1) {
        this.ˏ = p0;
        this.ˎ = p1;
    }
}
