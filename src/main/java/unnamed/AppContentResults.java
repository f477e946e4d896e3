package unnamed;

public interface AppContentResults {
	/**
	 * Combines Releasable and Result with no extra members.
	 */
	public interface AppContentResult extends Releasable, Result {
		
	}
}
