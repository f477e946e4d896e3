/*
 * Pairs a place with a float likelihood and can be frozen.
 */
package unnamed;

import com.google.android.gms.common.data.Freezable;

public interface PlaceLikelihood extends Freezable {
	public Place getPlace();

	public float getLikelihood();
}
