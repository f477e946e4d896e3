// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

public class GetDataItemResponse {
    public final int ˋ;
    public final int ˊ;
    public final DataItemParcelable ˏ;
    public GetDataItemResponse(int p0, int p1, DataItemParcelable p2) {
        this.ˋ = p0;
        this.ˊ = p1;
        this.ˏ = p2;
    }
}
