// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import unnamed.SessionStopResultCreator;
import unnamed.ue21;

/**
 * Unlike the library class, this stub has no CREATOR field, so a Parcel can't rebuild it.
 */
public class SessionStopResult implements Parcelable, ue21 {
    private final int versionCode;
    private final Status status;
    private final ArrayList sessions;

    public SessionStopResult(int versionCode, Status status, ArrayList sessions) {
        this.versionCode = versionCode;
        this.status = status;
        this.sessions = sessions;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public Status ॱ() {
        return status;
    }

    public List getSessions() {
        return sessions;
    }

    public static SessionStopResult ˊ(Status status) {
        return new SessionStopResult(1, status, new ArrayList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionStopResultCreator.writeToParcel(this, parcel, flags);
    }
}
