/*
 * Wraps a DataHolder as an indexed buffer of autocomplete predictions that also serves as an API
 * Result. Each indexed access builds a new view over the shared holder, and the status is worked
 * out again from the holder's status code on every call.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class AutocompletePredictionBuffer extends DataHolderBuffer
		implements Result {
	public AutocompletePredictionBuffer(DataHolder dataHolder) {
		super(dataHolder);
	}

	@Override
	public Object get(int i) {
		return getAutocompletePrediction(i);
	}

	@Override
	public String toString() {
		return ObjectsHelper.toStringHelper(this)
				.add("status", getStatus())
				.toString();
	}

	@Override
	public Status getStatus() {
		return PlacesStatusHelper.toStatus(dataHolder.getStatusCode());
	}
	
	/**
	 * Each call builds a new view tied to the shared holder and index i; views for the same index
	 * are separate objects.
	 */
	public AutocompletePrediction getAutocompletePrediction(int i) {
		return new DataHolderAutocompletePrediction(dataHolder, i);
	}
}
