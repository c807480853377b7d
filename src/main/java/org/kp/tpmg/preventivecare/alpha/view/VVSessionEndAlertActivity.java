/*
 * Shows the same bundled HTML message as VVSessionEndAlert in a transparent WebView, with a close
 * image that finishes the activity. It also locks the screen to portrait on Android versions
 * before O. FLAG_SECURE keeps the window out of screenshots.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import org.kp.tpmg.preventivecare.R;

/**
 * <code>VVSessionEndAlertActivity<code> holds the VV End Alert Content
 *
 */
public class VVSessionEndAlertActivity extends Activity implements View.OnClickListener {

    public ImageView closeButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is set before super.onCreate, and only below API level 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.vv_session_end_alert);
        closeButton = (ImageView) findViewById(R.id.close_alert);
        webView = (WebView) findViewById(R.id.webview);
        closeButton.setOnClickListener(this);
        String html = "file:///android_asset/VideoVisitMessage.html";
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(html);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.close_alert:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
