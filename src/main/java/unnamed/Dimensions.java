package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A container for dimensions.
 */
public final class Dimensions extends DataObject {
    /**
     * Keys are integer indexes; toString renders each one as "dimension" plus the index, so key 3
     * prints as "dimension3".
     */
    private Map<Integer, String> dimensions;

    /**
     * Creates an empty Dimensions object.
     */
    public Dimensions() {
        dimensions = new HashMap<>(4);
    }

    /**
     * Returns a readable String describing the Dimensions.
     *
     * @return a readable String describing the Dimensions
     */
    @Override
    public String toString() {
        Map<String, Object> debuggingMap = new HashMap<>();
        for (Map.Entry<Integer, String> entry : dimensions.entrySet()) {
            debuggingMap.put("dimension" + entry.getKey(), entry.getValue());
        }

        return formatMap(debuggingMap);
    }

    /**
     * Returns the Map of dimensions.
     *
     * @return the Map of dimensions
     */
    public Map<Integer, String> getDimensions() {
        // Callers get a read-only view, so adding to it throws, while later changes made through
        // copyTo still show through it.
        return Collections.unmodifiableMap(dimensions);
    }

    /**
     * Copies this Dimensions into the given one.
     *
     * @param otherObject The DataObject to copy into
     */
    @Override
    public void copyTo(DataObject otherObject) {
        // Throws ClassCastException if the target is not a Dimensions.
        copyTo((Dimensions) otherObject);
    }

    /**
     * Copies this Dimensions into the given one.
     *
     * @param other The Dimensions to copy into
     */
    public void copyTo(Dimensions other) {
        // Merges rather than replaces: keys only in the target survive, and shared keys take this
        // object's value.
        other.dimensions.putAll(dimensions);
    }
}
