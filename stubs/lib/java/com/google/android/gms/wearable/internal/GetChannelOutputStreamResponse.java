// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import android.os.ParcelFileDescriptor;

public class GetChannelOutputStreamResponse {
    public final int ˋ;
    public final int ˏ;
    public final ParcelFileDescriptor ˊ;
    public GetChannelOutputStreamResponse(int p0, int p1, ParcelFileDescriptor p2) {
        this.ˋ = p0;
        this.ˏ = p1;
        this.ˊ = p2;
    }
}
