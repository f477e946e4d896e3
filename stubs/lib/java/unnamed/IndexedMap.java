// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexedMap<K, V> {
    private final List<K> keys = new ArrayList<K>();
    private final Map<K, V> values = new HashMap<K, V>();
    public V get(K key) {
        return values.get(key);
    }
    public K keyAt(int index) {
        return keys.get(index);
    }
    public int size() {
        return keys.size();
    }
}
