/*
 * Checks that WebViewReloadBroadcastReceiver reloads the WebView it was given when the reload
 * action arrives and ignores other local broadcasts. The receiver is registered through
 * BroadcastManager with its own filter.
 */
package com.brivitra.patientengagement.core.mychartweb.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewReloadBroadcastReceiverTest {
    /**
     * The action string is spelled out in full, so the test fails if the filter's action changes.
     */
    private static final String RELOAD = "com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD";

    @Test
    public void reloadsTheAttachedWebViewOnTheReloadBroadcastOnly() {
        Context context = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(context);
        WebViewReloadBroadcastReceiver receiver = new WebViewReloadBroadcastReceiver();
        receiver.setWebView(webView);
        BroadcastManager.registerLocalReceiver(context, receiver, WebViewReloadBroadcastReceiver.getFilter());

        BroadcastManager.sendLocalBroadcast(context, new Intent("some.other.ACTION"));
        BroadcastManager.sendLocalBroadcast(context, RELOAD);
        // Local broadcasts are delivered when the main looper runs.
        ShadowLooper.idleMainLooper();

        // Exactly one reload means the unrelated action triggered none.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
