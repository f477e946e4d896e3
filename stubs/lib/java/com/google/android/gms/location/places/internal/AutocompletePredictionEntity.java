// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import unnamed.SubstringEntityCreator;

/**
 * The outer class is not Parcelable here, unlike the Play services one; only SubstringEntity is.
 */
public class AutocompletePredictionEntity {
    public final int ˊ;
    public final String ॱ;
    public final String ˋ;
    public final List<Integer> ˎ;
    public final List<SubstringEntity> ˏ;
    public final int ʻ;
    public AutocompletePredictionEntity(int p0, String p1, String p2, List<Integer> p3, List<SubstringEntity> p4, int p5) {
        this.ˊ = p0;
        this.ॱ = p1;
        this.ˋ = p2;
        this.ˎ = p3;
        this.ˏ = p4;
        this.ʻ = p5;
    }
    public static class SubstringEntity implements Parcelable {
        public static final SubstringEntityCreator CREATOR = new SubstringEntityCreator();
        public final int ˏ;
        public final int ˋ;
        public final int ˎ;
        public SubstringEntity(int p0, int p1, int p2) {
            this.ˏ = p0;
            this.ˋ = p1;
            this.ˎ = p2;
        }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel parcel, int flags) { SubstringEntityCreator.writeToParcel(this, parcel, flags); }
    }
}
