/*
 * Pairs a sound's display title with the Uri that plays it; both are stored and read back
 * unchanged.
 */
package com.quarino.youp2p.activity.settings;

import android.net.Uri;

/**
 * A notification sound the user can pick: its title and Uri.
 */
public class UriRingtone {

    private String title;
    private Uri uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
