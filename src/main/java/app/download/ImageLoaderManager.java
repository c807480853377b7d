/*
 * Gives a single process-wide Volley ImageLoader whose bitmaps are kept in a memory LRU cache
 * sized to an eighth of the heap, backed by a 25 MB disk cache under the app's files. getInstance
 * builds the instance from the first context passed to it and returns that same instance
 * afterwards.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;

public class ImageLoaderManager {
    public static ImageLoaderManager instance;
    public ImageLoader imageLoader;
    public RequestQueue requestQueue;

    public static int getDefaultLruCacheSize() {
        // Counts in kilobytes to match sizeOf. A 256 MB heap gives 262144 KB, and an eighth of
        // that is 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        return cacheSize;
    }

    public ImageLoaderManager(Context context) {
        requestQueue = Volley.newRequestQueue(context);
        BitmapLruCache cache = new BitmapLruCache();
        // The loader gets its own queue from createRequestQueue, so getRequestQueue returns a
        // different queue from the one that image requests go through.
        imageLoader = new ImageLoader(createRequestQueue(context), cache);
    }

    public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        public BitmapLruCache() {
            this(getDefaultLruCacheSize());
        }

        public BitmapLruCache(int sizeInKiloBytes) {
            super(sizeInKiloBytes);
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            // Cost is in KB. A 100 by 100 bitmap with 400 row bytes costs 400 * 100 / 1024 = 39.
            return value.getRowBytes() * value.getHeight() / 1024;
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static RequestQueue createRequestQueue(Context context) {
        File rootCache = context.getFilesDir();
        // Falls back to the cache directory only when the files directory is null, and the photos
        // folder is created under whichever one is used.
        if (rootCache == null) {
            rootCache = context.getCacheDir();
        }
        File cacheDir = new File(rootCache, "photos");
        cacheDir.mkdirs();
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        // 25 MB is 26,214,400 bytes. The queue is started before it is returned, so requests
        // dispatch as soon as they are added.
        DiskBasedCache discCache = new DiskBasedCache(cacheDir, 1024 * 1024 * 25);
        RequestQueue requestQueue = new RequestQueue(discCache, network);
        requestQueue.start();
        return requestQueue;
    }
}
