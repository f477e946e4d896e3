// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import unnamed.IStatusCallback;
import unnamed.SensorListener;
import unnamed.SensorRequest;

/**
 * Not Parcelable in this stub, unlike Play services.
 */
public class SensorRegistrationRequest {
    private final SensorRequest request;
    private final SensorListener listener;
    private final PendingIntent intent;
    private final IStatusCallback callback;
    private final String packageName;

    public SensorRegistrationRequest(SensorRequest request, SensorListener listener, PendingIntent intent, IStatusCallback callback, String packageName) {
        this.request = request;
        this.listener = listener;
        this.intent = intent;
        this.callback = callback;
        this.packageName = packageName;
    }
}
