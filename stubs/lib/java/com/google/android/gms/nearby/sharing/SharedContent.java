// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.sharing;

public class SharedContent {
    private final int versionCode;
    private final String uri;
    private final ViewableItem[] viewableItems;
    private final LocalContent[] localContents;
    public SharedContent(int versionCode, String uri, ViewableItem[] viewableItems, LocalContent[] localContents) {
        this.versionCode = versionCode;
        this.uri = uri;
        this.viewableItems = viewableItems;
        this.localContents = localContents;
    }
    public int ˏ() { return versionCode; }
    public String ॱ() { return uri; }
    public ViewableItem[] ˎ() { return viewableItems; }
    public LocalContent[] ˋ() { return localContents; }
}
