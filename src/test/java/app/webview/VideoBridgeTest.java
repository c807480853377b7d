/*
 * Checks that calling initVideo from a background thread, as page script does through the bridge,
 * ends in exactly one load of the playVideo script URL on the main thread. A WebView subclass
 * records the thread of each loadUrl call, and the test compares that record with the main
 * looper's thread.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bridge that page script calls (as JsHandler) to start the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoBridgeTest {

    @Test
    public void initVideoFromPageScriptRunsPlayVideoOnTheUiThread() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Thread> loadThreads = new ArrayList<>();
        // Each loadUrl call records its thread before passing the URL on, so the test can tell
        // where the load ran.
        WebView webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                loadThreads.add(Thread.currentThread());
                super.loadUrl(url);
            }
        };
        activity.setContentView(webView);
        VideoBridge bridge = new VideoBridge(activity, webView);

        // Page script calls in on the WebView's JavaBridge thread, not the UI thread.
        Thread javaBridge = new Thread(bridge::initVideo);
        javaBridge.start();
        // join makes sure initVideo has returned before the main looper is drained, so anything it
        // posted is already queued.
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one load happened, and it ran on the main thread, even though the call came from
        // another thread.
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), loadThreads);
        assertEquals("javascript:playVideo()", shadowOf(webView).getLastLoadedUrl());
    }
}
