package org.kp.tpmg.preventivecare.alpha.pexip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web video visit: it opens the visit's page and closes from its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PexipVideoActivityTest {

    @Test
    public void loadsTheVisitPageAndClosesFromTheToolbar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PexipVideoActivity.class);
        intent.putExtra("pexipWebUrl", "http://127.0.0.1:8765/visit/42");

        PexipVideoActivity activity = Robolectric.buildActivity(PexipVideoActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.video_webview);
        assertEquals("http://127.0.0.1:8765/visit/42", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.close_pexip).performClick();
        assertTrue(activity.isFinishing());
    }
}
