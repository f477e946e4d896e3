/*
 * Declares the app-content event operations on a GoogleApiClient: loading all events or only
 * chosen ones as a pending result, and raising one event by an amount.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface AppContentClient {
	PendingResult<EventsResult> loadEvents(GoogleApiClient client, boolean forceReload);

	void incrementEvent(GoogleApiClient client, String eventId, int amount);

	/**
	 * Works like loadEvents, except that only the events whose ids are given are loaded.
	 */
	PendingResult<EventsResult> loadEventsById(GoogleApiClient client, boolean forceReload, String... eventIds);

	/**
	 * The result is releasable, and it hands back the loaded events as an EventBuffer.
	 */
	interface EventsResult extends Releasable, Result {
		EventBuffer getEvents();
	}

}
