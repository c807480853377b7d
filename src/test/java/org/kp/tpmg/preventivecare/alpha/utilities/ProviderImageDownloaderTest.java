/*
 * Runs the provider image downloader against a local HTTP server with two paths: one serves a
 * fixed seven-byte body, the other answers 404 with no body. One test checks that the body is
 * saved byte for byte to the app-private file named by the third constructor argument. The other
 * checks that nothing is written on an error answer. The downloader's result arrives through a
 * callback on the main looper, so awaitFile polls for the file while idling that looper.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderImageDownloaderTest {

    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    private HttpServer server;
    private String base;
    private Context context;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, IMAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(IMAGE);
            }
        });
        server.createContext("/missing.png", exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void savesTheImageUnderItsFileName() throws Exception {
        // run is called on the test thread, but the file appears only once the callback has run,
        // so awaitFile waits for it.
        new ProviderImageDownloader(base + "/photo.png", context, "provider_1.png").run();

        File file = awaitFile("provider_1.png");

        assertArrayEquals(IMAGE, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void writesNothingWhenTheServerAnswersAnError() throws Exception {
        new ProviderImageDownloader(base + "/missing.png", context, "provider_2.png").run();

        // On the error path the file never appears, so this waits all 50 rounds, about five
        // seconds, before the check.
        awaitFile("provider_2.png");

        assertFalse(context.getFileStreamPath("provider_2.png").exists());
    }

    /** Lets the call finish and its callback run on the main looper; gives up after five seconds. */
    private File awaitFile(String name) throws InterruptedException {
        // getFileStreamPath names the file in the app's files directory whether or not it exists
        // yet, so the loop can test for its appearance.
        File file = context.getFileStreamPath(name);
        for (int i = 0; i < 50 && !file.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return file;
    }
}
