// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.plus.internal;

public class PlusSession {
    private final int versionCode;
    private final String string1;
    private final String[] strings2;
    private final String[] strings3;
    private final String[] strings4;
    private final String string5;
    private final String string6;
    private final String string7;
    private final String string8;
    private final PlusCommonExtras extras;

    public PlusSession(int versionCode, String string1, String[] strings2, String[] strings3, String[] strings4,
            String string5, String string6, String string7, String string8, PlusCommonExtras extras) {
        this.versionCode = versionCode;
        this.string1 = string1;
        this.strings2 = strings2;
        this.strings3 = strings3;
        this.strings4 = strings4;
        this.string5 = string5;
        this.string6 = string6;
        this.string7 = string7;
        this.string8 = string8;
        this.extras = extras;
    }

    public int ˊ() {
        return versionCode;
    }

    public String ॱ() {
        return string1;
    }

    public String[] ˎ() {
        return strings2;
    }

    public String[] ˋ() {
        return strings3;
    }

    public String[] ˏ() {
        return strings4;
    }

    public String ʻ() {
        return string5;
    }

    public String ʼ() {
        return string6;
    }

    public String ᐝ() {
        return string7;
    }

    public String ʽ() {
        return string8;
    }

    public PlusCommonExtras ˊॱ() {
        return extras;
    }
}
