// Stand-in for StreetViewPanoramaOptions of Google Maps (play-services-maps), which no registry
// here serves. The Street View fragment stand-in shows nothing, so the options hold nothing; they
// travel in the fragment's bundles as the fragment expects.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds and parcels nothing here, unlike the real class, which carries panorama position, camera
 * and gesture settings.
 */
public final class StreetViewPanoramaOptions implements Parcelable {

    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR =
            new Parcelable.Creator<StreetViewPanoramaOptions>() {
                @Override
                public StreetViewPanoramaOptions createFromParcel(Parcel source) {
                    return new StreetViewPanoramaOptions();
                }

                @Override
                public StreetViewPanoramaOptions[] newArray(int size) {
                    return new StreetViewPanoramaOptions[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
