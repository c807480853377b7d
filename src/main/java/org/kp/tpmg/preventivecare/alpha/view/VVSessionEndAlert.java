/*
 * Shows a message from a bundled HTML asset in a transparent WebView, with a close image that
 * finishes the activity. FLAG_SECURE keeps the window out of screenshots. The other lifecycle
 * overrides only call the superclass.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import org.kp.tpmg.preventivecare.R;

public class VVSessionEndAlert extends Activity implements View.OnClickListener {

    public ImageView closeButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // requestWindowFeature must come before setContentView, because window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.vv_session_end_alert);
        closeButton = (ImageView) findViewById(R.id.close_alert);
        webView = (WebView) findViewById(R.id.webview);
        closeButton.setOnClickListener(this);
        String html = "file:///android_asset/VideoVisitMessage.html";
        // A transparent WebView background lets the layout behind the page show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(html);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close image is registered with this listener; any other id is ignored.
        switch (id) {
            case R.id.close_alert:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
