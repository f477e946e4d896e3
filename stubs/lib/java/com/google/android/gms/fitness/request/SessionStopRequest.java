// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.SessionStopRequestCreator;
import unnamed.ISessionStopCallback;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so it cannot be
 * unparceled.
 */
public class SessionStopRequest implements Parcelable {
    private final int j;
    private final String str1;
    private final String str2;
    private final IBinder localIBinder;
    private final String str3;

    public SessionStopRequest(int j, String str1, String str2, IBinder localIBinder, String str3) {
        this.j = j;
        this.str1 = str1;
        this.str2 = str2;
        this.localIBinder = localIBinder;
        this.str3 = str3;
    }

    public String ॱ() {
        return str1;
    }

    public int ˎ() {
        return j;
    }

    public String ˋ() {
        return str2;
    }

    public IBinder ˏ() {
        return localIBinder;
    }

    public String ˊ() {
        return str3;
    }

    public SessionStopRequest(String name, String identifier, ISessionStopCallback.SessionStopCallbackBase callback, String packageName) {
        this(1, name, identifier, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionStopRequestCreator.writeToParcel(this, parcel, flags);
    }
}
