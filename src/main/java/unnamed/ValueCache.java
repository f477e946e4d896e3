package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ValueCache
                implements Cacheable
{
    /**
     * One shared instance per int value. This class never removes entries, so the map grows with
     * each distinct value requested.
     */
    public static Map<Integer, ValueCache> instances = Collections.synchronizedMap(new HashMap<Integer, ValueCache>());

    private int value;

    /**
     * Returns the shared instance for the given value, creating it on first use.
     *
     * @param value the int value
     * @return cached <code>ValueCache</code>.
     */
    public static ValueCache of(int value) {
        ValueCache entry = instances.get(value);

        if (entry == null) {
            entry = new ValueCache();
            entry.value = value;

            instances.put(value, entry);
        }

        return entry;
    }

    public int getValue() {
        return value;
    }



}
