// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;

public class StopProvidingContentRequest {
    public final int ˊ;
    public final long ˏ;
    private final IBinder binder;
    public StopProvidingContentRequest(int p0, long p1, IBinder binder) {
        this.ˊ = p0;
        this.ˏ = p1;
        this.binder = binder;
    }
    public IBinder ˎ() { return binder; }
}
