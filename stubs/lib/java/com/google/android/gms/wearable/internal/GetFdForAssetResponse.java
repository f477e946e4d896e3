// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import android.os.ParcelFileDescriptor;

public class GetFdForAssetResponse {
    public final int ॱ;
    public final int ˋ;
    public final ParcelFileDescriptor ˎ;
    public GetFdForAssetResponse(int p0, int p1, ParcelFileDescriptor p2) {
        this.ॱ = p0;
        this.ˋ = p1;
        this.ˎ = p2;
    }
}
