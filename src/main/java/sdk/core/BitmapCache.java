package sdk.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The images in memory, by key, the least recently used dropped first past 8 MB.
 */
public class BitmapCache {

    /**
     * Capacity and sizes are both in bytes. A 100x100 ARGB_8888 bitmap counts 40,000 of the
     * 8,388,608.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    public static Bitmap get(String key) {
        return cache.get(key);
    }

    public static void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
