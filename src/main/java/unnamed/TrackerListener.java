package unnamed;

/**
 * A listener to be notified when {@link BaseTracker#build()} is called.
 *
 */
public interface TrackerListener {
  /**
   * Called from build with the fresh copy.
   */
  void apply(BaseTracker builder, TrackerData data);
}
