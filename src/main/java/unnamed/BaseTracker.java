package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for all Tracker implementations.
 */
public abstract class BaseTracker<T extends BaseTracker> {
  protected final TrackerData state;
  private final List<TrackerListener> listeners;
  private final Dispatcher settings;

  /**
   * Base constructor for all classes derived from {@link BaseTracker}.
   *
   * @param settings the dispatcher used by this tracker's data.
   */
  protected BaseTracker(Dispatcher settings, TimingConfig timingConfig) {
    Preconditions.checkNotNull(settings);
    this.settings = settings;
    this.listeners = new ArrayList<TrackerListener>();
    // Each tracker owns one TrackerData that is started at construction; build hands out copies of
    // it.
    TrackerData data = new TrackerData(this, timingConfig);
    data.start();
    this.state = data;
  }

  /**
   * Extension hook for subclasses; does nothing by default.
   *
   * @param data Output parameter, updated in place according to code flow.
   */
  protected void onBuild(TrackerData data) {
    // extension hook.
  }

  /**
   * Builds a new {@link TrackerData} instance based on the current state of the tracker, passes it
   * to the listeners and returns it. The internal tracker state is not mutated.
   *
   * @return completely generated data.
   */
  public TrackerData build() {
    // Listeners get the copy, so their changes never reach the tracker's own state.
    TrackerData data = state.copy();
    onBuild(data);
    notifyListeners(data);
    return data;
  }

  protected void notifyListeners(TrackerData data) {
    // Listeners run in the order they were added.
    for (TrackerListener listener : listeners) {
      listener.apply(this, data);
    }
  }

  /** Access Dispatcher settings. */
  protected Dispatcher getSettings() {
    return settings;
  }

  /** Access transports that will receive the results of this tracker. */
  public List<Transport> getTransports() {
    return state.getTransports();
  }

  public TrackerData getState() {
    return state;
  }
}
