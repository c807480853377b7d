/*
 * Hosts a video call page in a WebView, using the call URL and launch fields taken from the intent
 * extras. onCreate configures the WebView, exposes a VideoBridge to page scripts as "JsHandler",
 * and loads pexipWebUrl with the buildLaunchParams map sent as extra request headers.
 * PexipWebViewClient drives what is on screen. Each page start shows the progress bar and arms a
 * one-minute timeout; page finish disarms it through the resumed flag; the timeout or a lost
 * network switches to the error view with the toolbar. Camera and microphone grants and followed
 * links are both limited by isCallOrigin to the origin of pexipWebUrl.
 */
package org.kp.tpmg.preventivecare.alpha.pexip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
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
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.webview.VideoBridge;

import java.util.HashMap;
import java.util.Map;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;

public class PexipVideoActivity extends AppCompatActivity implements View.OnClickListener {

    public Context activityContext;
    public ImageView closeButton;
    public ImageView refreshButton;
    public WebView webView;
    public RelativeLayout toolBar;
    public TextView errorView;
    /**
     * True while a page load is pending and the timeout may still act. startLoadTimeout sets it,
     * while onPageFinished and onPause clear it. The timeout runnable only shows the error while
     * it is still true.
     */
    public boolean resumed = true;
    /**
     * Set while the error view is showing, so onPageFinished does not bring the WebView back.
     * reloadPage clears it before loading again.
     */
    public boolean errorShown;
    /**
     * Wall-clock milliseconds of the latest joinLeaveMeeting.json request seen by
     * shouldInterceptRequest.
     */
    public long lastMeetingTime;
    public ProgressBar progressBar;
    /**
     * Set in onCreate before anything reads it. reloadPage, isCallOrigin and buildLaunchParams all
     * read from it, and it must not be null when they run.
     */
    public Bundle extras = null;
    /**
     * One shared Handler, so startLoadTimeout can drop an earlier pending timeout before posting a
     * new one, and onDestroy can cancel it.
     */
    private final Handler loadTimeoutHandler = new Handler();

    @Override
    public void onClick(View v) {
        // Close empties the WebView cache, including disk files, before finishing. Refresh goes
        // through reloadPage, which checks the network first.
        switch (v.getId()) {
            case R.id.close_pexip:
                webView.clearCache(true);
                finish();
                break;
            case R.id.refresh_pexip:
                reloadPage();
                break;
        }
    }

    /**
     * The empty body skips super, so the back key does nothing here; the close button is the way
     * out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the call out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.pexip_video_layout);
        activityContext = this;
        KPApplication app = (KPApplication) getApplication();
        app.resetTimerTask();
        // Sets the AppState lock time to Long.MAX_VALUE while this screen is created; onDestroy
        // later calls startTimerTask on the application.
        AppState.getInstance().setNewLockTime(Long.MAX_VALUE);
        extras = getIntent().getExtras();
        // Views must be bound here before any client callback or reloadPage touches the toolbar,
        // buttons or progress bar.
        initViews();
        webView = (WebView) findViewById(R.id.video_webview);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setBackgroundColor(Color.parseColor("#808080"));
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setAllowFileAccess(true);
        settings.setAppCacheMaxSize(8 * 1024);
        settings.setAppCacheEnabled(true);
        VideoBridge vBridge = new VideoBridge(this, webView);
        webView.addJavascriptInterface(vBridge, "JsHandler");
        settings.setUseWideViewPort(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE sends every load to the network, so the app cache enabled above serves
        // nothing to page loads.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {
                // Hides the progress bar 1.5 seconds after any page alert, then leaves the alert
                // itself to the default handling.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getProgressBar(PexipVideoActivity.this).setVisibility(View.GONE);
                    }
                }, 1500);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Camera and microphone go only to the call's own origin; every other origin is denied.
                if (isCallOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
        webView.setWebViewClient(new PexipWebViewClient());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Remote debugging of page content is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // On recreation nothing is loaded here; onRestoreInstanceState refills the WebView from
        // the saved bundle instead.
        if(savedInstanceState == null) {
            webView.loadUrl(extras.getString("pexipWebUrl"), buildLaunchParams(extras));
        }
    }

    public final void initViews() {
        closeButton = (ImageView) findViewById(R.id.close_pexip);
        refreshButton = (ImageView) findViewById(R.id.refresh_pexip);
        toolBar = (RelativeLayout) findViewById(R.id.pexip_tool_bar);
        errorView = (TextView) findViewById(R.id.error);
        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.tempProgressBarView);
    }

    public final void reloadPage() {
        // With a network connection this clears the error flag and reloads with fresh headers, and
        // onPageStarted then arms a new timeout. Without one, only an OK dialog appears and the
        // page and error state stay as they were.
        if (AppUtils.isNetworkAvailable(PexipVideoActivity.this)) {
            errorShown = false;
            closeButton.setVisibility(View.VISIBLE);
            webView.clearCache(true);
            webView.loadUrl(extras.getString("pexipWebUrl"), buildLaunchParams(extras));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            AlertDialogWrapper alertDialog = new AlertDialogWrapper(activityContext, activityContext.getString(R.string.network_error), activityContext.getString(R.string.alert_network_error), activityContext.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, null);
            alertDialog.showDialog();
        }
    }

    /** Whether the address is on the origin of the call's page (the pexipWebUrl this screen was asked to load). */
    private boolean isCallOrigin(Uri uri) {
        String callUrl = extras.getString("pexipWebUrl");
        if (callUrl == null) {
            return false;
        }
        Uri call = Uri.parse(callUrl);
        return call.getHost() != null && call.getScheme() != null
                && call.getHost().equalsIgnoreCase(uri.getHost())
                && call.getScheme().equalsIgnoreCase(uri.getScheme())
                && call.getPort() == uri.getPort();
    }

    /**
     * Builds six entries; a missing extra becomes a null value in the map. The map is passed to
     * loadUrl as extra HTTP headers.
     */
    public final Map<String, String> buildLaunchParams(Bundle extras) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("meetingId", extras.getString("meetingId"));
        params.put("mrn", extras.getString("mrn"));
        params.put("isProxy", extras.getString("isProxy"));
        params.put("userDisplayName", extras.getString("userDisplayName"));
        params.put("mblLaunchToken", extras.getString("mblLaunchToken"));
        params.put("clientId", extras.getString("clientId"));
        return params;
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout first, so it cannot touch views after the WebView is
        // destroyed.
        loadTimeoutHandler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
        ((KPApplication) getApplicationContext()).startTimerTask(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this on pause stops a pending timeout from showing the error. onResume does not
        // set it back, so only the next page start re-arms it.
        resumed = false;
        Logger.info("onPause Begin");
        AppState.getInstance().setAppVisibleFlg(false);
        Logger.info("onPause End");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.getInstance().setAppVisibleFlg(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history into the same bundle whose presence makes onCreate skip the
        // initial load.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    public class PexipWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Blanks the previous page's content so it does not show while the new page draws.
            view.clearView();
            getProgressBar(PexipVideoActivity.this).setVisibility(View.VISIBLE);
            startLoadTimeout();
        }

        public final void startLoadTimeout() {
            // Rearms for each load. Earlier pending runnables are removed, so only the latest page
            // start's timeout (1000 * 60 = 60000 ms) can fire. It acts once and clears resumed.
            // Unlike showErrorState, it leaves the progress bar and refresh button as they are.
            resumed = true;
            final Handler mHandler = loadTimeoutHandler;
            mHandler.removeCallbacksAndMessages(null);
            try {
                // Shows the error state if the page has not finished loading within a minute
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resumed == true) {
                            errorShown = true;
                            getErrorView(PexipVideoActivity.this).setVisibility(View.VISIBLE);
                            PexipVideoActivity.this.getToolBar(PexipVideoActivity.this).setVisibility(View.VISIBLE);
                            getWebView(PexipVideoActivity.this).setVisibility(View.GONE);
                            resumed = false;
                        }
                    }
                }, 1000 * 60);
            } catch (Exception ee) {
                Logger.exception(ee.getMessage());
            }

        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Disarms the pending timeout. Without an error, the WebView reappears 1000 ms later.
            resumed = false;
            if (!errorShown) {
                getErrorView(PexipVideoActivity.this).setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                        getWebView(PexipVideoActivity.this).setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("videovisit/joinLeaveMeeting.json")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PexipVideoActivity.this.getToolBar(PexipVideoActivity.this).setVisibility(View.GONE);
                        lastMeetingTime = System.currentTimeMillis();
                        getProgressBar(PexipVideoActivity.this).setVisibility(View.GONE);
                    }
                });
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Runs for any failing resource, subresources included, but switches to the error
            // state only when no network is available; other errors leave the page alone.
            if (!AppUtils.isNetworkAvailable(getActivityContext(PexipVideoActivity.this))) {
                showErrorState(view);
            }
        }

        public final void showErrorState(WebView view) {
            // Beyond what the timeout shows, this also reveals the refresh and close buttons and
            // hides the progress bar.
            errorShown = true;
            getErrorView(PexipVideoActivity.this).setVisibility(View.VISIBLE);
            getWebView(PexipVideoActivity.this).setVisibility(View.GONE);
            getToolBar(PexipVideoActivity.this).setVisibility(View.VISIBLE);
            getRefreshButton(PexipVideoActivity.this).setVisibility(View.VISIBLE);
            getCloseButton(PexipVideoActivity.this).setVisibility(View.VISIBLE);
            getProgressBar(PexipVideoActivity.this).setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops this WebView from loading the URL. The logout page marker
            // closes the screen instead, and addresses off the call origin are dropped.
            boolean status = false;
            if (url.contains("mobileNativeLogout.htm")) {
                System.currentTimeMillis();
                getLastMeetingTime(PexipVideoActivity.this);
                PexipVideoActivity.this.finish();
                status = true;
            } else if (isCallOrigin(Uri.parse(url))) {
                view.loadUrl(url);
            } else {
                // Other sites are not loaded here, where the JsHandler bridge and file access are on.
                status = true;
            }
            return status;
        }
    }

    /**
     * Each of these accessors ignores its argument and returns the field of this instance.
     */
    private WebView getWebView(PexipVideoActivity pexipVideoActivity) {
        return this.webView;
    }

    private TextView getErrorView(PexipVideoActivity pexipVideoActivity) {
        return this.errorView;
    }

    private RelativeLayout getToolBar(PexipVideoActivity pexipVideoActivity) {
        return this.toolBar;
    }

    private Context getActivityContext(PexipVideoActivity pexipVideoActivity) {
        return this.activityContext;
    }

    private long getLastMeetingTime(PexipVideoActivity pexipVideoActivity) {
        return this.lastMeetingTime;
    }

    private ProgressBar getProgressBar(PexipVideoActivity pexipVideoActivity) {
        return this.progressBar;
    }

    private ImageView getRefreshButton(PexipVideoActivity pexipVideoActivity) {
        return this.refreshButton;
    }

    private ImageView getCloseButton(PexipVideoActivity pexipVideoActivity) {
        return this.closeButton;
    }
}
