// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLngBounds;
import unnamed.AutocompletePredictionBuffer;
import unnamed.GoogleApiClient;
import unnamed.PendingResult;
import unnamed.PlaceBuffer;

public interface GeoDataApi {
    PendingResult<PlaceBuffer> addPlace(GoogleApiClient googleApiClient, AddPlaceRequest request);
    PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient googleApiClient, String query, LatLngBounds bounds, AutocompleteFilter filter);
    PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient googleApiClient, String... placeIds);
}
