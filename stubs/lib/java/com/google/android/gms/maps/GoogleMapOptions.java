// Stand-in for GoogleMapOptions of Google Maps (play-services-maps), which no registry here serves.
// The map fragment stand-in draws nothing, so the options a layout gives the map hold nothing;
// they travel in the fragment's bundles as the fragment expects.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class GoogleMapOptions implements Parcelable {

    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    /**
     * Ignores both arguments and returns empty options, whereas the real method reads the layout's
     * map attributes into them.
     */
    public static GoogleMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        return new GoogleMapOptions();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
