// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.messages.internal;

public class MessageType {
    public final int ˋ;
    public final String ॱ;
    public final String ˎ;
    public MessageType(int p0, String p1, String p2) {
        this.ˋ = p0;
        this.ॱ = p1;
        this.ˎ = p2;
    }
}
