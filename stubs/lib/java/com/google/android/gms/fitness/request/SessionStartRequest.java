// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.Session;
import unnamed.SessionStartRequestCreator;
import unnamed.IStatusCallback;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so it cannot be
 * unparceled.
 */
public class SessionStartRequest implements Parcelable {
    private final int j;
    private final Session localSession;
    private final IBinder localIBinder;
    private final String str;

    public SessionStartRequest(int j, Session localSession, IBinder localIBinder, String str) {
        this.j = j;
        this.localSession = localSession;
        this.localIBinder = localIBinder;
        this.str = str;
    }

    public Session ˏ() {
        return localSession;
    }

    public int ˋ() {
        return j;
    }

    public IBinder ˊ() {
        return localIBinder;
    }

    public String ˎ() {
        return str;
    }

    public SessionStartRequest(Session session, IStatusCallback.StatusCallbackBase callback, String packageName) {
        this(1, session, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionStartRequestCreator.writeToParcel(this, parcel, flags);
    }
}
