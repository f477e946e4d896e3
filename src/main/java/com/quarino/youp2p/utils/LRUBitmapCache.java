/*
 * A process-wide singleton wraps an LruCache keyed by file path. BitmapWorkerTask in Utils adds
 * the pictures it loads from file Uris, and anyone can read them back. Once the budget is passed,
 * the least recently used picture is dropped.
 */
package com.quarino.youp2p.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The pictures loaded in this process, by file path, up to an eighth of the memory the process
 * may use.
 */
public class LRUBitmapCache {

    private static LRUBitmapCache instance;

    private final LruCache<String, Bitmap> memoryCache;

    private LRUBitmapCache() {
        // The budget is in kilobytes: with 256 MB of max memory, 256 × 1024 / 8 = 32768 KB.
        int cacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(cacheSizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes are counted in whole kilobytes so they match the budget's unit.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Synchronized, so two threads can't each create an instance.
     */
    public static synchronized LRUBitmapCache getInstance() {
        if (instance == null) {
            instance = new LRUBitmapCache();
        }
        return instance;
    }

    void addBitmapToMemoryCache(String path, Bitmap bitmap) {
        if (path != null && bitmap != null) {
            memoryCache.put(path, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String path) {
        return memoryCache.get(path);
    }
}
