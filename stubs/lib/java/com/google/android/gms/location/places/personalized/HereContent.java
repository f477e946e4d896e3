// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.personalized;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import unnamed.ActionCreator;
import unnamed.HereContentCreator;

public class HereContent implements Parcelable {
    public static final HereContentCreator CREATOR = new HereContentCreator();
    public final int ˊ;
    private final String data;
    private final List<Action> actions;
    public HereContent(int p0, String data, List<Action> actions) {
        this.ˊ = p0;
        this.data = data;
        this.actions = actions;
    }
    public String ˊ() { return data; }
    public List<Action> ˏ() { return actions; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { HereContentCreator.writeToParcel(this, parcel, flags); }
    public static class Action implements Parcelable {
        public static final ActionCreator CREATOR = new ActionCreator();
        public final int ॱ;
        private final String name;
        private final String description;
        public Action(int p0, String name, String description) {
            this.ॱ = p0;
            this.name = name;
            this.description = description;
        }
        public String ˋ() { return name; }
        public String ˏ() { return description; }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel parcel, int flags) { ActionCreator.writeToParcel(this, parcel, flags); }
    }
}
