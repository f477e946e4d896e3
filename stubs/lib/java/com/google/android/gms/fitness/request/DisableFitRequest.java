// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import unnamed.IStatusCallback;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class DisableFitRequest {
    private final IStatusCallback callback;
    private final String packageName;

    public DisableFitRequest(IStatusCallback callback, String packageName) {
        this.callback = callback;
        this.packageName = packageName;
    }
}
