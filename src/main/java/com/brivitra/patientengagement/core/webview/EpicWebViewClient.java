package com.brivitra.patientengagement.core.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client that the library's web views start from. A web view whose renderer has
 * died is destroyed instead of taking the app down with it; the screens built on this client
 * show their own message for it.
 */
public class EpicWebViewClient extends WebViewClient {

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view == null) {
            return super.onRenderProcessGone(null, detail);
        }
        view.destroy();
        return true;
    }
}
