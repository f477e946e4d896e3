// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.SensorUnregistrationRequestCreator;
import unnamed.SensorListener;
import unnamed.SensorsCallbacks;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so it cannot be
 * unparceled.
 */
public class SensorUnregistrationRequest implements Parcelable {
    private final int j;
    private final IBinder localIBinder1;
    private final PendingIntent localPendingIntent;
    private final IBinder localIBinder2;
    private final String str;

    public SensorUnregistrationRequest(int j, IBinder localIBinder1, PendingIntent localPendingIntent, IBinder localIBinder2, String str) {
        this.j = j;
        this.localIBinder1 = localIBinder1;
        this.localPendingIntent = localPendingIntent;
        this.localIBinder2 = localIBinder2;
        this.str = str;
    }

    public IBinder ˎ() {
        return localIBinder1;
    }

    public int ॱ() {
        return j;
    }

    public PendingIntent ˏ() {
        return localPendingIntent;
    }

    public IBinder ˋ() {
        return localIBinder2;
    }

    public String ˊ() {
        return str;
    }

    public SensorUnregistrationRequest(SensorListener listener, PendingIntent intent, SensorsCallbacks.Stub callback, String packageName) {
        this(1, listener, intent, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SensorUnregistrationRequestCreator.writeToParcel(this, parcel, flags);
    }
}
