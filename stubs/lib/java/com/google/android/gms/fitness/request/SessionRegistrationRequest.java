// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import unnamed.IStatusCallback;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class SessionRegistrationRequest {
    private final PendingIntent intent;
    private final IStatusCallback callback;
    private final String packageName;
    private final int flags;

    public SessionRegistrationRequest(PendingIntent intent, IStatusCallback callback, String packageName, int flags) {
        this.intent = intent;
        this.callback = callback;
        this.packageName = packageName;
        this.flags = flags;
    }
}
