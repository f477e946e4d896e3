// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import android.net.Uri;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/**
 * Not Parcelable here, unlike the Play services class.
 */
public class AddPlaceRequest {
    public final int ˎ;
    private final String name;
    private final LatLng latLng;
    private final String phoneNumber;
    private final List<Integer> placeTypes;
    private final String address;
    private final Uri websiteUri;
    public AddPlaceRequest(int p0, String name, LatLng latLng, String phoneNumber, List<Integer> placeTypes, String address, Uri websiteUri) {
        this.ˎ = p0;
        this.name = name;
        this.latLng = latLng;
        this.phoneNumber = phoneNumber;
        this.placeTypes = placeTypes;
        this.address = address;
        this.websiteUri = websiteUri;
    }
    public String ˋ() { return name; }
    public LatLng ˊ() { return latLng; }
    public String ˎ() { return phoneNumber; }
    public List<Integer> ˏ() { return placeTypes; }
    public String ॱ() { return address; }
    public Uri ᐝ() { return websiteUri; }
}
