// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import unnamed.ListSubscriptionsResultCreator;

/**
 * Unlike the Play services class, this one does not implement Result, though it has getStatus.
 */
public class ListSubscriptionsResult implements Parcelable {
    private final int versionCode;
    private final ArrayList subscriptions;
    private final Status status;

    public ListSubscriptionsResult(int versionCode, ArrayList subscriptions, Status status) {
        this.versionCode = versionCode;
        this.subscriptions = subscriptions;
        this.status = status;
    }

    public List getSubscriptions() {
        return subscriptions;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ListSubscriptionsResultCreator.writeToParcel(this, parcel, flags);
    }
}
