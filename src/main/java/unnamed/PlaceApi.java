/*
 * Contract for reporting place data and finding the current place; the find result exposes its
 * data through getBuffer.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface PlaceApi {
	public PendingResult<Status> reportPlace(GoogleApiClient googleApiClient, PlaceData placeData);

	public PendingResult<PlaceResult> findCurrentPlace(GoogleApiClient googleApiClient);

	public interface PlaceResult
			extends Result {
		public PlaceData getBuffer();
	}
}
