// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.games.request.GameRequest;

import java.util.ArrayList;
import java.util.List;

public interface GameRequests {
    PendingResult<LoadRequestsResult> loadRequests(GoogleApiClient client, int direction, int types, int sortOrder);
    PendingResult<UpdateRequestsResult> acceptRequest(GoogleApiClient client, String requestId);
    void registerListener(GoogleApiClient client, OnRequestReceivedListener listener);
    Intent getInboxIntent(GoogleApiClient client);
    PendingResult<UpdateRequestsResult> acceptRequests(GoogleApiClient client, List<String> requestIds);
    int getMaxRequestLifetimeDays(GoogleApiClient client);
    int getMaxPendingRequests(GoogleApiClient client);
    Intent getSendIntent(GoogleApiClient client, int type, byte[] payload, int lifetime, Bitmap icon, String description);
    PendingResult<UpdateRequestsResult> dismissRequest(GoogleApiClient client, String requestId);
    PendingResult<UpdateRequestsResult> dismissRequests(GoogleApiClient client, List<String> requestIds);
    void clearNotifications(GoogleApiClient client);
    ArrayList<GameRequest> getGameRequestsFromIntent(Intent intent);
    ArrayList<GameRequest> getGameRequestsFromBundle(Bundle bundle);
}
