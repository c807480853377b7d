/*
 * Checks the video visit activity when it is started with a visit URL in the pexipWebUrl extra. It
 * should load that URL into its web view and finish from its close button. Camera requests are
 * granted only to the visit's origin, and only links on that origin are loaded inside the web
 * view. Each test builds the activity through its full setup and then works through the web view's
 * shadow, which exposes the last loaded URL and the clients the activity installed.
 */
package org.kp.tpmg.preventivecare.alpha.pexip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web video visit: it opens the visit's page and closes from its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PexipVideoActivityTest {

    @Test
    public void loadsTheVisitPageAndClosesFromTheToolbar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PexipVideoActivity.class);
        // A local address with a port; its scheme, host and port form the origin the later tests
        // treat as the visit's.
        intent.putExtra("pexipWebUrl", "http://127.0.0.1:8765/visit/42");

        PexipVideoActivity activity = Robolectric.buildActivity(PexipVideoActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.video_webview);
        assertEquals("http://127.0.0.1:8765/visit/42", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.close_pexip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantsTheCameraToTheVisitPageOnlyNotToAnotherSite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PexipVideoActivity.class);
        intent.putExtra("pexipWebUrl", "http://127.0.0.1:8765/visit/42");
        PexipVideoActivity activity = Robolectric.buildActivity(PexipVideoActivity.class, intent).setup().get();
        // The chrome client the activity installed, taken from the web view's shadow so its
        // permission callback can be called directly.
        WebChromeClient chromeClient = shadowOf((WebView) activity.findViewById(R.id.video_webview)).getWebChromeClient();

        List<String> answers = new ArrayList<>();
        // Same scheme, host and port as the visit URL, so the answer expected is a grant.
        chromeClient.onPermissionRequest(cameraRequest("http://127.0.0.1:8765", answers));
        // A different origin, so the answer expected is a denial; the list keeps the answers in
        // call order.
        chromeClient.onPermissionRequest(cameraRequest("https://example.com", answers));
        assertEquals(Arrays.asList("granted", "denied"), answers);
    }

    @Test
    public void followsLinksOfTheVisitSiteButNotOfAnotherSite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PexipVideoActivity.class);
        intent.putExtra("pexipWebUrl", "http://127.0.0.1:8765/visit/42");
        PexipVideoActivity activity = Robolectric.buildActivity(PexipVideoActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.video_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // true means the web view does not load the link itself, and the last loaded URL staying
        // on the visit page confirms the foreign link was not loaded in it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/help"));
        assertEquals("http://127.0.0.1:8765/visit/42", shadowOf(webView).getLastLoadedUrl());
        // A link on the visit's origin is loaded in the same web view, as the last loaded URL then
        // shows.
        client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8765/visit/42/lobby");
        assertEquals("http://127.0.0.1:8765/visit/42/lobby", shadowOf(webView).getLastLoadedUrl());
    }

    /** A page's request for the camera, whose answer is added to answers. */
    private static PermissionRequest cameraRequest(final String origin, final List<String> answers) {
        // Only origin, resources and the two answers are given bodies; grant ignores the resources
        // passed to it and just records the answer.
        return new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                answers.add("granted");
            }

            @Override
            public void deny() {
                answers.add("denied");
            }
        };
    }
}
