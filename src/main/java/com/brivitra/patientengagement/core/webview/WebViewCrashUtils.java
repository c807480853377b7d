package com.brivitra.patientengagement.core.webview;

import android.net.Uri;
import android.webkit.WebView;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * The crash link: a page that asks for it makes its web view's renderer stop, so that the crash
 * handling of the screen around it (close and tell the user) can be tried.
 */
public final class WebViewCrashUtils {

    /** The host of the epichttp link that asks for the crash. */
    private static final String CRASH_HOST = "crashwebview";

    /** The address that makes the renderer of a web view stop. */
    private static final String CRASH_URL = "chrome://crash";

    private WebViewCrashUtils() {
    }

    public static boolean shouldCrashWebView(String url) {
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return false;
        }
        return CRASH_HOST.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public static void crashWebView(WebView webView) {
        webView.loadUrl(CRASH_URL);
    }
}
