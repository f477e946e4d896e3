package unnamed;

import android.net.Uri;

/**
 * Receives the {@link TrackerData} of a tracker when it is dispatched.
 */
public interface Transport {
  /** Called by the tracker to dispatch a given {@link TrackerData}. */
  void dispatch(TrackerData data);
  /** The URI of this transport. */
  Uri getUri();
}
