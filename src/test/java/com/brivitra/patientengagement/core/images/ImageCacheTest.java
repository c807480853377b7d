/*
 * Checks that ImageCache.loadImage delivers a BitmapDrawable or a failure to an ImageLoadListener
 * for three sources: an app drawable, a URL served by a local HttpServer, and a string with no web
 * address. Result records whichever callback arrives. await polls the main looper until one has,
 * since the test must idle that looper for posted callbacks to run.
 */
package com.brivitra.patientengagement.core.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;

import com.brivitra.patientengagement.core.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static class Result implements ImageLoadListener {
        BitmapDrawable image;
        ImageSource failed;

        @Override
        public void onImageLoaded(@NonNull BitmapDrawable image, @NonNull ImageSource source) {
            this.image = image;
        }

        @Override
        public void onImageLoadFailed(@NonNull ImageSource source) {
            failed = source;
        }
    }

    /**
     * Polls at most 100 times with 20 ms sleeps, about two seconds, idling the main looper after
     * each sleep. It returns even when nothing arrived, so the assertions then report the timeout.
     */
    private static Result await(Result result) throws InterruptedException {
        for (int i = 0; i < 100 && result.image == null && result.failed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void aDrawableSourceLoadsFromTheAppsResources() throws Exception {
        Result result = new Result();
        ImageCache.loadImage(context, new DrawableImageSource(context, R.drawable.wp_circle_with_question_mark), result);

        assertNotNull(await(result).image);
        assertNull(result.failed);
    }

    @Test
    public void aUrlIsDownloadedOnceAndThenServedFromTheCache() throws Exception {
        // A 4 by 4 bitmap compressed to PNG gives the server real image bytes to decode.
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 takes any free port and backlog 0 leaves the system default; the URL below reads
        // the chosen port back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            requests.incrementAndGet();
            // The length sent matches the body written, so the client reads exactly the PNG bytes.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
            // ImageDataSource is given as a lambda returning the URL.
            ImageDataSource source = () -> url;

            Result first = new Result();
            ImageCache.loadImage(context, source, first);
            await(first);
            Result second = new Result();
            // The second load starts only after the first has finished, so the cache has had its
            // chance to hold the image.
            ImageCache.loadImage(context, source, second);
            await(second);

            assertNotNull(first.image);
            assertNotNull(second.image);
            // A single request for two successful loads shows that the second came from the cache.
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aSourceWithoutAWebAddressFails() throws Exception {
        // A bare file name with no scheme or host.
        ImageDataSource source = () -> "logo.png";
        Result result = new Result();
        ImageCache.loadImage(context, source, result);

        // The failure reports the very source object that was passed in.
        assertSame(source, await(result).failed);
        assertNull(result.image);
    }
}
