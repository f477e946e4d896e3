// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

/**
 * Empty here, unlike the Parcelable Play services class.
 */
public class PlaceReport {
}
