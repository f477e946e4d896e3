// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import unnamed.IStatusCallback;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class SessionInsertRequest {
    private final SessionInsertRequest request;
    private final IStatusCallback callback;
    private final String packageName;

    public SessionInsertRequest(SessionInsertRequest request, IStatusCallback callback, String packageName) {
        this.request = request;
        this.callback = callback;
        this.packageName = packageName;
    }
}
