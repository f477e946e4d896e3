// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import unnamed.ISessionReadCallback;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class SessionReadRequest {
    private final SessionReadRequest request;
    private final ISessionReadCallback callback;
    private final String packageName;

    public SessionReadRequest(SessionReadRequest request, ISessionReadCallback callback, String packageName) {
        this.request = request;
        this.callback = callback;
        this.packageName = packageName;
    }
}
