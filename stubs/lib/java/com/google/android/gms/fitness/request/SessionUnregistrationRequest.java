// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.SessionUnregistrationRequestCreator;
import unnamed.IStatusCallback;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so it cannot be
 * unparceled.
 */
public class SessionUnregistrationRequest implements Parcelable {
    private final int j;
    private final PendingIntent localPendingIntent;
    private final IBinder localIBinder;
    private final String str;

    public SessionUnregistrationRequest(int j, PendingIntent localPendingIntent, IBinder localIBinder, String str) {
        this.j = j;
        this.localPendingIntent = localPendingIntent;
        this.localIBinder = localIBinder;
        this.str = str;
    }

    public PendingIntent ˏ() {
        return localPendingIntent;
    }

    public int ˎ() {
        return j;
    }

    public IBinder ॱ() {
        return localIBinder;
    }

    public String ˊ() {
        return str;
    }

    public SessionUnregistrationRequest(PendingIntent intent, IStatusCallback.StatusCallbackBase callback, String packageName) {
        this(1, intent, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionUnregistrationRequestCreator.writeToParcel(this, parcel, flags);
    }
}
