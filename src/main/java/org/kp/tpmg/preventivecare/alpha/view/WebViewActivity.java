/*
 * Shows the privacy statement or the terms page in a WebView, chosen by the Type extra, with a
 * translucent frame activity started for result code 0 over it until a page finishes. A PageClient
 * intercepts every link and decides, by page type, whether to load it in place, hand it to a mail
 * client or browser, or drop it. On a main-frame failure, PageClient swaps the WebView for an
 * error text. The home button value in AppState is set to 7 on stop and to 0 on create, back, up
 * and destroy. onResume reads that value to send a user with an expired session back to login.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.SessionManager2;
import app.common.util.Logger;
import app.common.util.MailUtils;

import analytics.Analytics;

import org.kp.tpmg.preventivecare.R;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private TextView errorView;
    private String pageType;
    private Intent launchIntent;
    private Toolbar toolbar;
    /**
     * Set to true on a main-frame load error and never set back to false. Once an error shows,
     * later page finishes leave the error view in place.
     */
    private boolean errorShown;
    private Context 	 appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.layout_webview);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        (toolbar).setNavigationContentDescription(R.string.web_back_button);
        setSupportActionBar(toolbar);
        AppState.getInstance().setHomeButtonPressed(0);
        getSupportActionBar().setIcon(android.R.color.transparent);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        setupWebView();
        loadPageContent();
    }

    private void setupWebView() {
        appContext = getApplicationContext();
        errorView = (TextView) findViewById(R.id.error);
        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new PageClient());
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // clearCache(true) also removes cached files on disk, so each launch fetches the page
        // again.
        webView.clearCache(true);

        webView.setVisibility(View.VISIBLE);
    }

    private WebView getWebView() {
        return webView;
    }

    private String getPageType() {
        return pageType;
    }

    private Intent getLaunchIntent() {
        return launchIntent;
    }

    private void reloadPageContent() {
        loadPageContent();
    }

    private boolean isErrorShown() {
        return errorShown;
    }

    private boolean setErrorShown(boolean errorShown) {
        return this.errorShown = errorShown;
    }

    private TextView getErrorView() {
        return errorView;
    }

    /**
     * Runs from onCreate and again on a mobilecare:privacy link. Each run starts a new translucent
     * overlay for result code 0, which onPageFinished closes with finishActivity(0). A null or
     * unknown Type loads nothing.
     */
    private void loadPageContent() {
        launchIntent = getIntent();
        pageType = launchIntent.getStringExtra("Type");
        Intent transparentIntent = new Intent(this,
                TransparentFrameActivity.class);
        transparentIntent.putExtra("needHomeButtonEvent", true);
        transparentIntent.putExtra("type", "simple");
        transparentIntent.putExtra("homeButtonEvent",
                7);
        startActivityForResult(transparentIntent, 0);
        if (pageType != null) {
            // Type is matched ignoring case. The action bar title and the screen event follow the
            // chosen page.
            if ("privacy".equalsIgnoreCase(pageType)) {
                Analytics
                        .getInstance().logScreenEvent(appContext, "Privacy Statement");
                getSupportActionBar().setTitle(
                        R.string.actionbar_title_privacy_practice);
                Logger.info(ServiceUrls.getPrivacyStatementDataUrl());
                webView.loadUrl(ServiceUrls.getPrivacyStatementDataUrl());
            } else if ("terms".equalsIgnoreCase(pageType)) {
                Analytics
                        .getInstance().logScreenEvent(appContext, "T&C");
                getSupportActionBar().setTitle(
                        R.string.termsNcon);

                Logger.info(ServiceUrls.getTermsAndConditionUrl());
                webView.loadUrl(ServiceUrls.getTermsAndConditionUrl());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.getInstance().setHomeButtonPressed(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen and returns true to consume the event. Only the up
        // button also resets the home button value.
        if (item.getItemId() == android.R.id.home) {
            AppState.getInstance().setHomeButtonPressed(0);
        }
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back to login when the app returns after a stop with an expired session
        if (AppState.getInstance().getHomeButtonPressed() == 7
                && !new SessionManager2().isSessionActive(this)) {
            // The value is reset before leaving, so the next screen does not inherit it.
            AppState.getInstance().setHomeButtonPressed(0);
            final Intent activityIntentLogin = new Intent(this,LoginActivity.class);
            activityIntentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(activityIntentLogin);
            finish();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The value 7 marks that the screen was stopped; onResume compares against it.
        AppState.getInstance().setHomeButtonPressed(
                7);

    }

    protected void onDestroy() {
        super.onDestroy();
        AppState.getInstance().setHomeButtonPressed(0);
    }

    private class PageClient extends WebViewClient {
        boolean externalNavigation;
        boolean pageLoaded = false;

        /**
         * Returning true for every URL keeps the WebView from navigating on its own. The only
         * loads are the explicit loadUrl calls below, and links that match no branch are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!pageLoaded) {
                // Clear the content while no page has finished loading yet
                getWebView().loadData("", "text/html; charset=UTF-8", null);
            }
            if ("terms".equalsIgnoreCase(getPageType())
                    && url.startsWith("mailto:")) {
                if (url.contains("copyrightagent")) {
                    return true;
                }
                Intent emailIntent = MailUtils.callMailClient(getString(R.string.terms_con_email_to) , getString(R.string.terms_con_email_sub),"");
                startActivity(emailIntent);
                return true;
            } else if ("privacy".equalsIgnoreCase(getPageType())
                    && url.startsWith("http")) {
                // On the privacy page, any http link loads in the same view. externalNavigation is
                // read by onPageFinished and reset by onPageStarted.
                externalNavigation = true;
                view.loadUrl(url);
            } else if (url.startsWith("mobilecare:privacy")) {
                // Rewrites the Type extra to privacy, so that reloadPageContent, which reads the
                // extra back, sets the privacy title and load. The privacy URL is then loaded
                // again directly.
                getLaunchIntent().putExtra("Type", "privacy");
                reloadPageContent();
                externalNavigation = true;
                view.loadUrl(ServiceUrls.getPrivacyStatementDataUrl());
            } else if ("terms".equalsIgnoreCase(getPageType())
                    && (url.contains("wellness.health-portal.example")
                    || url.contains("health-portal.example")
                    || url.contains("care-portal.example"))) {
                // On the terms page, links to the listed portal hosts open outside the app through
                // ACTION_VIEW.
                externalNavigation = true;
                Intent indent = new Intent(Intent.ACTION_VIEW);
                indent.setData(Uri.parse(url));
                startActivity(indent);
            }
            return true;
        }

        private void showErrorView(WebView view) {
            setErrorShown(true);
            getErrorView().setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Blanks the view and clears externalNavigation at the start of every page load.
            view.clearView();
            externalNavigation = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the overlay started with request code 0 unless externalNavigation is set. The
            // WebView is shown and marked loaded only when no error has been shown.
            if (!externalNavigation)
                WebViewActivity.this.finishActivity(0);
            if (!isErrorShown()) {
                getErrorView().setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                pageLoaded = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // This overload also fires for subresource failures, so only a main-frame failure
            // switches to the error view.
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                showErrorView(view);
            }

        }

    }
}
