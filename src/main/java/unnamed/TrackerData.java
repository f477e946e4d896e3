package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The information about an analytics hit, built from a {@link BaseTracker}.
 */
public final class TrackerData {
  private final BaseTracker owner;
  private long interval;
  private boolean initialized;
  private long startTime;

  private long forcedInterval;
  private long sessionTimeout;
  private long expiryTime;
  private boolean started;
  private final Map<Class<? extends DataObject>, DataObject> plugins;
  private final List<Transport> transports;

  TrackerData(BaseTracker trackerBase, TimingConfig timingConfig) {
    Preconditions.checkNotNull(trackerBase);
    Preconditions.checkNotNull(timingConfig);
    this.owner = trackerBase;

    this.config = timingConfig;
    
    // 30 * 60 * 1000 = 1,800,000 ms.
    this.sessionTimeout = 30 * 60 * 1000l; // 30 minutes.
    // 35 * 24 * 3600 * 1000 = 3,024,000,000 ms.
    this.expiryTime = 3024000000L; // 35 days.

    this.plugins = new HashMap<Class<? extends DataObject>, DataObject>();
    this.transports = new ArrayList<Transport>();
  }

  private final TimingConfig config;

  /** Copy constructor. Not publicly visible, use copy. */
  TrackerData(TrackerData existing) {
    this.owner = existing.owner;
    this.config = existing.config;
    this.interval = existing.interval;
    this.forcedInterval = existing.forcedInterval;
    this.startTime = existing.startTime;

    // The transport list is a new list holding the same Transport objects.
    this.transports = new ArrayList<Transport>(existing.transports);

    this.sessionTimeout = existing.sessionTimeout;
    this.expiryTime = existing.expiryTime;

    // Each plugin is deep copied into a fresh instance of its own class, so changes to the copy do
    // not affect the original.
    this.plugins = new HashMap<Class<? extends DataObject>, DataObject>(existing.plugins.size());
    for (Map.Entry<Class<? extends DataObject>, DataObject> entry : existing.plugins.entrySet()) {
      DataObject plugin = newPluginInstance(entry.getKey());
      (entry.getValue()).copyTo(plugin);
      this.plugins.put(entry.getKey(), plugin);
    }
  }

  /**
   * Requires a public no-argument constructor; a missing or inaccessible one becomes an
   * IllegalArgumentException.
   */
  private static <T extends DataObject> T newPluginInstance(Class<T> dataType) {
    T plugin;
    try {
      plugin = dataType.newInstance();
    } catch (InstantiationException e) {
      throw new IllegalArgumentException("dataType doesn't have default constructor", e);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException("dataType default constructor is not accessible", e);
    }

    return plugin;
  }

  /**
   * @return a non-null reference to the dispatcher.
   */
  Dispatcher getSettings() {
    return this.owner.getSettings();
  }

  /**
   * @return a non-null reference to the owner.
   */
  BaseTracker getOwner() {
    return this.owner;
  }

  /**
   * @return true if start has been called.
   */
  boolean isStarted() {
    return this.started;
  }

  public void dispatch() {
    getSettings().dispatch(this);
  }

  /**
   * @return if init has been run.
   */
  public boolean isInitialized() {
    return this.initialized;
  }

  /** Access the dispatch interval set by init. */
  public long getInterval() {
    return interval;
  }

  /**
   * Creates and stores a default instance on first access, unlike findPlugin, which returns null
   * when absent.
   */
  public <T extends DataObject> T getPlugin(Class<T> dataType) {
    DataObject plugin = plugins.get(dataType);
    if (plugin == null) {
      plugin = newPluginInstance(dataType);
      plugins.put(dataType, plugin);
    }
    return (T) plugin;
  }

  public Collection<DataObject> getPlugins() {
    return plugins.values();
  }

  public List<Transport> getTransports() {
    return transports;
  }

  public <T extends DataObject> T findPlugin(Class<T> dataType) {
    return (T) plugins.get(dataType);
  }

  void start() {
    this.started = true;
  }

  /**
   * @return a new TrackerData instance that can then be modified. Modifications will _NOT_
   *         affect this state.
   */
  public TrackerData copy() {
    return new TrackerData(this);
  }

  public void setForcedInterval(long interval) {
    this.forcedInterval = interval;
  }
  public void attachPlugin(DataObject plugin) {
    Preconditions.checkNotNull(plugin);
    // The class is the map key, so attaching a second plugin of the same type overwrites values in
    // the existing instance.
    Class<? extends DataObject> dataType = plugin.getClass();

    // Only direct subclasses of DataObject are accepted.
    if (dataType.getSuperclass() != DataObject.class) {
      throw new IllegalArgumentException();
    }

    // The values are copied into this data's own instance of the plugin type.
    plugin.copyTo(getPlugin(dataType));
  }

  void init() {
    this.startTime = this.config.getStartTime();

    // A nonzero forced interval overrides the configured one; zero means none was forced.
    if (forcedInterval != 0) {
      this.interval = this.forcedInterval;
    } else {
      this.interval = this.config.getInterval();
    }
    
    this.initialized = true;
  }
}
