// A stand-in for a tag manager internal type that can't be had here.
package unnamed;

public class Caches {
    public interface Sizer<K, V> {
        int sizeOf(K key, V value);
    }
}
