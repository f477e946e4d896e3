package unnamed;

/**
 * Pairs a place with the likelihood score for it.
 */
public interface PlaceLikelihood extends Freezable<PlaceLikelihood> {
	public Place getPlace();

	public float getLikelihood();
}
