// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.internal;

import java.util.Locale;

public class PlacesParams {
    public final int ॱ;
    public final String ˎ;
    public final String ˋ;
    public final String ˏ;
    public final String ˊॱ;
    public final String ʽ;
    public final int ᐝ;
    public PlacesParams(int p0, String p1, String p2, String p3, String p4, String p5, int p6) {
        this.ॱ = p0;
        this.ˎ = p1;
        this.ˋ = p2;
        this.ˏ = p3;
        this.ˊॱ = p4;
        this.ʽ = p5;
        this.ᐝ = p6;
    }
    public PlacesParams(String clientPackageName, Locale locale, String accountName, String name, String callingPackageName) {
        this(0, clientPackageName, locale.toString(), accountName, name, callingPackageName, 0);
    }
}
