// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import java.util.HashMap;
import java.util.Map;

public class AppVisibleCustomProperties {
    private final Map<CustomPropertyKey, String> properties = new HashMap<>();

    public Map<CustomPropertyKey, String> ˎ() {
        return properties;
    }
}
