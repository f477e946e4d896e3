package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A container for metrics.
 */
public final class Metrics extends DataObject {
    /**
     * Keys are integer indexes; toString renders key 2 as "metric2".
     */
    private Map<Integer, Double> metrics;

    /**
     * Creates an empty Metrics object.
     */
    public Metrics() {
        metrics = new HashMap<>(4);
    }

    /**
     * Returns a readable String describing the Metrics.
     *
     * @return a readable String describing the Metrics
     */
    @Override
    public String toString() {
        Map<String, Object> debuggingMap = new HashMap<>();
        for (Map.Entry<Integer, Double> entry : metrics.entrySet()) {
            debuggingMap.put("metric" + entry.getKey(), entry.getValue());
        }

        return formatMap(debuggingMap);
    }

    /**
     * Returns the Map of metrics.
     *
     * @return the Map of metrics
     */
    public Map<Integer, Double> getMetrics() {
        // Read-only view; it still reflects later merges from copyTo.
        return Collections.unmodifiableMap(metrics);
    }

    /**
     * Copies this Metrics into the given one.
     *
     * @param otherObject The DataObject to copy into
     */
    @Override
    public void copyTo(DataObject otherObject) {
        // Throws ClassCastException unless the target is a Metrics.
        copyTo((Metrics) otherObject);
    }

    /**
     * Copies this Metrics into the given one.
     *
     * @param other The Metrics to copy into
     */
    public void copyTo(Metrics other) {
        // Merges into the target, overwriting shared keys and keeping keys only the target has.
        other.metrics.putAll(metrics);
    }
}
