package app.webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Lets page script call back into the app through the WebView.
 */
public class VideoBridge {

    public WebView webView;

    public VideoBridge(Activity activity, WebView webView) {

        this.webView = webView;
    }

    @JavascriptInterface
    public void initVideo() {

        // Makes the loaded page run its playVideo() function.
        webView.loadUrl("javascript:playVideo()");
    }
}
