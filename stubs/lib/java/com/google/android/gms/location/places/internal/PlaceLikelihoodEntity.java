// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.internal;

import unnamed.Place;
import unnamed.PlaceLikelihood;

public class PlaceLikelihoodEntity implements PlaceLikelihood {
    public final int ˋ;
    public final PlaceImpl ˊ;
    public final float ˎ;
    public PlaceLikelihoodEntity(int p0, PlaceImpl p1, float p2) {
        this.ˋ = p0;
        this.ˊ = p1;
        this.ˎ = p2;
    }
    public static PlaceLikelihood ˊ(PlaceImpl place, float likelihood) { return new PlaceLikelihoodEntity(0, place, likelihood); }
    // PlaceImpl is not a Place in this stand-in, so there is no place to hand out.
    public Place getPlace() { return null; }
    public float getLikelihood() { return ˎ; }
    public boolean isDataValid() { return true; }
    public PlaceLikelihood freeze() { return this; }
}
