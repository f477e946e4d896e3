// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.personalized.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.TestDataImplCreator;

public class TestDataImpl implements Parcelable {
    public static final TestDataImplCreator CREATOR = new TestDataImplCreator();
    public final int ॱ;
    private final String value;
    public TestDataImpl(int p0, String value) {
        this.ॱ = p0;
        this.value = value;
    }
    public String ˎ() { return value; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { TestDataImplCreator.writeToParcel(this, parcel, flags); }
}
