/*
 * Cache backed by android.util.LruCache whose entry sizes come from a supplied Sizer, with
 * capacity measured in the same units.
 */
package unnamed;

import android.util.LruCache;

import unnamed.Caches.Sizer;

class SizedCache<K, V> implements Cache<K, V> {
    private LruCache<K, V> cache;

    SizedCache(int capacity, final Sizer<K, V> sizer) {
        // Overriding sizeOf makes LruCache evict least-recently-used entries once the summed sizes
        // exceed capacity; LruCache also rejects null keys and values.
        this.cache = new LruCache<K, V>(capacity) {
            @Override
            protected int sizeOf(K key, V value) {
                return sizer.sizeOf(key, value);
            }
        };
    }

    @Override
    public V get(K key) {
        return this.cache.get(key);
    }

    @Override
    public void put(K key, V value) {
        this.cache.put(key, value);
    }
}
