// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.personalized;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.location.places.personalized.internal.TestDataImpl;
import java.util.List;
import unnamed.PlaceUserDataCreator;

public class PlaceUserData implements Parcelable {
    public static final PlaceUserDataCreator CREATOR = new PlaceUserDataCreator();
    public final int ˊ;
    private final String accountName;
    private final String label;
    private final List<TestDataImpl> testData;
    private final List<PlaceAlias> aliases;
    private final List<HereContent> hereContents;
    public PlaceUserData(int p0, String accountName, String label, List<TestDataImpl> testData, List<PlaceAlias> aliases, List<HereContent> hereContents) {
        this.ˊ = p0;
        this.accountName = accountName;
        this.label = label;
        this.testData = testData;
        this.aliases = aliases;
        this.hereContents = hereContents;
    }
    public String ॱ() { return accountName; }
    public String ˊ() { return label; }
    public List<TestDataImpl> ˋ() { return testData; }
    public List<PlaceAlias> ˎ() { return aliases; }
    public List<HereContent> ˏ() { return hereContents; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { PlaceUserDataCreator.writeToParcel(this, parcel, flags); }
}
