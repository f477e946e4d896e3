// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.bootstrap.request;

import android.os.IBinder;

public class StopScanRequest {
    public final int ˋ;
    private final IBinder binder;
    public StopScanRequest(int p0, IBinder binder) {
        this.ˋ = p0;
        this.binder = binder;
    }
    public IBinder ˊ() { return binder; }
}
