/*
 * Shows a conference page from the confURL extra in a WebView that stays hidden until a page
 * finishes loading. VVTempWebViewClient drives the screen. Reaching a URL containing
 * mobileAppPatientMeetings.htm closes the screen. A joinLeaveMeeting.json request hides the app
 * bar and progress bar, and a main-frame error switches to the error view. There is no load
 * timeout; refresh reloads the current page and close calls a page script before finishing.
 */
package org.kp.tpmg.preventivecare.alpha.pexip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.appointment.state.AppState;
import app.common.util.Logger;
import app.data.facade.SessionManager2;

import org.kp.tpmg.preventivecare.R;

public class VVTempWebPexipActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the application context rather than the activity; onResume passes it to the session
     * check.
     */
    public Context appContext;
    public ImageView closeButton;
    public ImageView refreshButton;
    public WebView webView;
    public TextView errorView;
    public RelativeLayout appBar;
    /**
     * Set by showErrorState; onPageFinished keeps the WebView hidden while it is set, and the
     * refresh button clears it.
     */
    public boolean errorShown;
    public long lastMeetingTime;
    public ProgressBar progressBar;
    public String confUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_vvtemp_web_pexip);
        appBar = (RelativeLayout) findViewById(R.id.app_bar);
        initViews();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The intent must carry extras with confURL. Unlike PexipVideoActivity, this loads on
        // every create, so recreation starts the page over.
        confUrl = extras.getString("confURL");
        webView.loadUrl(confUrl);
    }

    public final void initViews() {
        appContext = this.getApplicationContext();
        errorView = (TextView) findViewById(R.id.error);
        webView = (WebView) findViewById(R.id.web_view);
        // Hidden until onPageFinished reveals it. The client is attached here, before onCreate
        // calls loadUrl.
        webView.setVisibility(View.GONE);
        webView.setWebViewClient(new VVTempWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus(View.FOCUS_DOWN);
        closeButton = (ImageView) findViewById(R.id.close_pexip);
        refreshButton = (ImageView) findViewById(R.id.refresh_pexip);
        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBarView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Forwards each page console message to Logger with a "MyApplication : " prefix.
                Logger.info("MyApplication : " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getProgressBar(VVTempWebPexipActivity.this).setVisibility(View.GONE);
                    }
                }, 1500);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants whatever resources the request lists.
                request.grant(request.getResources());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager2 sessionManager = new SessionManager2();
        // A new SessionManager2 is built on each resume. The visible flag is set only for an
        // active session, and this class never clears it on pause.
        if (sessionManager.isSessionActive(this.appContext)) {
            AppState.getInstance().setAppVisibleFlg(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class VVTempWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.clearView();
            // Finishing does not stop this load; the progress bar is still shown while the
            // activity winds down.
            if (url.contains("mobileAppPatientMeetings.htm")) {
                finish();
            }
            getProgressBar(VVTempWebPexipActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("videovisit/joinLeaveMeeting.json")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getAppBar(VVTempWebPexipActivity.this).setVisibility(View.GONE);
                        lastMeetingTime = System.currentTimeMillis();
                        getProgressBar(VVTempWebPexipActivity.this).setVisibility(View.GONE);
                        // Also releases any fixed screen orientation once the join or leave
                        // request is seen.
                        VVTempWebPexipActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                });
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows the WebView 1000 ms after a page finishes, unless an error is showing.
            if (!errorShown) {
                getErrorView(VVTempWebPexipActivity.this).setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                        getWebView(VVTempWebPexipActivity.this).setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so link navigations never load in this WebView. Only the
            // meetings page marker has an effect: the app bar is shown and the screen closes.
            if (url.contains("mobileAppPatientMeetings.htm")) {
                getAppBar(VVTempWebPexipActivity.this).setVisibility(View.VISIBLE);
                System.currentTimeMillis();
                getLastMeetingTime(VVTempWebPexipActivity.this);
                VVTempWebPexipActivity.this.finish();
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures switch to the error state, whatever the network status.
            if (request.isForMainFrame()) {
                showErrorState(view);
            }
        }

        public final void showErrorState(View view) {
            // Hides whichever view is passed, which is the WebView here. The refresh button's
            // visibility is not changed.
            errorShown = true;
            getErrorView(VVTempWebPexipActivity.this).setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            getAppBar(VVTempWebPexipActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(VVTempWebPexipActivity.this).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Close runs logoutFromMDOApp in the page through a javascript: URL, then finishes.
        // Refresh clears errorShown so onPageFinished can show the WebView again. Any other id
        // also finishes.
        switch (v.getId()) {
            case R.id.close_pexip:
                webView.loadUrl("javascript:logoutFromMDOApp()");
                finish();
                break;
            case R.id.refresh_pexip:
                errorShown = false;
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
                break;
            default:
                finish();
        }
    }

    /**
     * The empty body skips super, so the back key is ignored.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Each of these accessors ignores its argument and returns the field of this instance.
     */
    private long getLastMeetingTime(VVTempWebPexipActivity vvTempWebPexipActivity) {
        return this.lastMeetingTime;
    }

    private RelativeLayout getAppBar(VVTempWebPexipActivity vvTempWebPexipActivity) {
        return this.appBar;
    }

    private TextView getErrorView(VVTempWebPexipActivity vvTempWebPexipActivity) {
        return this.errorView;
    }

    private WebView getWebView(VVTempWebPexipActivity vvTempWebPexipActivity) {
        return this.webView;
    }

    private ProgressBar getProgressBar(VVTempWebPexipActivity vvTempWebPexipActivity) {
        return this.progressBar;
    }
}
