// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import unnamed.GoogleApiClient;
import unnamed.PendingResult;
import unnamed.PlaceLikelihoodBuffer;

public interface PlaceDetectionApi {
    PendingResult<Status> reportDeviceAtPlace(GoogleApiClient googleApiClient, PlaceReport placeReport);
    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient googleApiClient, PlaceFilter placeFilter);
}
