// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no content or type here, unlike the real class.
 */
public class Message implements Parcelable {
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        public Message createFromParcel(Parcel parcel) { return new Message(); }
        public Message[] newArray(int size) { return new Message[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { }
}
