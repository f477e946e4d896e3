// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Holds only a status, unlike Play services.
 */
public class LocationSettingsResult implements Result {
    private final Status status;
    public LocationSettingsResult(Status status) {
        this.status = status;
    }
    public Status getStatus() {
        return status;
    }
}
