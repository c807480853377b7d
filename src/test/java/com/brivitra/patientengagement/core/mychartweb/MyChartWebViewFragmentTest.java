/*
 * Attaches MyChartWebViewFragment to a bare FragmentActivity and checks two paths. A direct
 * address is loaded into its WebView. A download the page offers is written to a file and opened
 * with an ACTION_VIEW intent, and the loading indicator is hidden afterwards.
 */
package com.brivitra.patientengagement.core.mychartweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyChartWebViewFragmentTest {

    private static final String PAGE = "https://mychart.example/MyChart/inside.asp";

    /**
     * Builds the fragment from DirectUrlArgs holding the page and its allowed host list. commitNow
     * attaches it synchronously, so its view exists when this returns.
     */
    private MyChartWebViewFragment open(FragmentActivity activity) {
        MyChartWebViewFragment fragment = MyChartWebViewFragment.newInstance(
                new DirectUrlArgs(PAGE, new ArrayList<>(Collections.singletonList("mychart.example"))));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aDirectAddressOpensInTheWebView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyChartWebViewFragment fragment = open(activity);
        ShadowLooper.idleMainLooper();

        WebView webView = fragment.getWebView();
        // Robolectric's WebView shadow records the last URL loaded.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aFileThePageOffersIsSavedAndOpenedInAViewer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyChartWebViewFragment fragment = open(activity);

        // A data URL holding base64 text, a Content-Disposition naming note.txt, and a length of 5
        // bytes.
        WebViewDownloadHelper.onDownloadStart(fragment, "data:text/plain;base64,SGVsbG8=", null,
                "attachment; filename=\"note.txt\"", "text/plain", 5);

        Intent viewer = null;
        // Polls up to 100 times at 20 ms for the started viewer activity, since the intent may not
        // be started right away.
        for (int i = 0; i < 100 && viewer == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            viewer = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The saved file takes its name from the Content-Disposition header.
        assertTrue(viewer.getData().toString().endsWith("note.txt"));
        // Reading through the content resolver checks that the bytes written match the decoded
        // data URL.
        try (InputStream in = activity.getContentResolver().openInputStream(viewer.getData())) {
            assertEquals("Hello", new String(in.readAllBytes(), "UTF-8"));
        }
        // The loading indicator is gone once the download has been handed to the viewer.
        assertEquals(View.GONE, fragment.requireView().findViewById(com.brivitra.patientengagement.core.R.id.wp_mychart_loading).getVisibility());
    }
}
