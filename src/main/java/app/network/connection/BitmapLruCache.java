/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL. Capacity and entry sizes are
 * both counted in kilobytes, so least recently used bitmaps are evicted once the total passes the
 * limit.
 */
package app.network.connection;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * A subclass of LruCache implementation.
 */

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	public static int getCacheSize(Context context) {
		// Takes one eighth of the heap limit. For example, a 256 MB limit gives 262144 KB and a
		// 32768 KB cache.
		final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
		final int cacheSize = memClass / 8;
		return cacheSize;
	}

	public BitmapLruCache(Context context) {
		this(getCacheSize(context));
	}

	public BitmapLruCache(int sizeInKiloBytes) {
		super(sizeInKiloBytes);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	/**
	 * Row bytes times height is the pixel memory. A 100x100 ARGB_8888 bitmap uses 40000 bytes,
	 * which is 39 KB after integer division.
	 */
	@Override
	public int sizeOf(String key, Bitmap value) {
		// Measured in kilobytes to match the cache size
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
