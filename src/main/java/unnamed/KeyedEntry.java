/*
 * Pairs a fixed key and value with a mutable id; the two-argument constructor sets the id to -1.
 */
package unnamed;

@Marker
public final class KeyedEntry {
    public final String key;
    public final String value;
    public long id;

    public KeyedEntry(long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public KeyedEntry(String key, String value) {
        this(-1L, key, value);
    }
}
