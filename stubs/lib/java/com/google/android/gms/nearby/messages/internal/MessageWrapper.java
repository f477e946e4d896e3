// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.nearby.messages.Message;
import unnamed.MessageWrapperCreator;

public class MessageWrapper implements Parcelable {
    public static final MessageWrapperCreator CREATOR = new MessageWrapperCreator();
    public final int versionCode;
    public final Message message;
    public MessageWrapper(int versionCode, Message message) {
        this.versionCode = versionCode;
        this.message = message;
    }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { MessageWrapperCreator.writeToParcel(this, parcel, flags); }
}
