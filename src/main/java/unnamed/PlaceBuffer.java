/*
 * Buffer of places over a DataHolder that also serves as an API Result. The status and attribution
 * text are fixed at construction, and each indexed access builds a place view using the stored
 * context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class PlaceBuffer extends DataHolderBuffer
		implements Result {
	private final Status status;
	private final String attributions;
	private final Context context;

	public PlaceBuffer(DataHolder dataHolder, Context context) {
		super(dataHolder);
		this.context = context;
		// Unlike the prediction buffer, the status is computed once here and getStatus returns
		// this stored value.
		status = PlacesStatusHelper.toStatus(dataHolder.getStatusCode());
		// Attributions come from the holder's metadata bundle, if any
		if (dataHolder == null || dataHolder.zzpZ() == null) {
			// With no holder or no metadata bundle, attributions stay null rather than an empty
			// string.
			attributions = null;
		} else {
			attributions = dataHolder.zzpZ()
					.getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
		}
	}

	@Override
	public Object get(int i) {
		return getPlace(i);
	}

	@Override
	public Status getStatus() {
		return status;
	}

	public Place getPlace(int i) {
		// Each call builds a new view over the shared holder at index i, together with the context
		// saved at construction.
		return new DataHolderPlace(dataHolder, i, context);
	}

	public CharSequence getAttributions() {
		return attributions;
	}
}
