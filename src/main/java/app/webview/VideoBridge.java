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

        // Makes the loaded page run its playVideo() function, on the UI thread (page script calls
        // in on the JavaBridge thread, where the WebView may not be used).
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:playVideo()");
            }
        });
    }
}
