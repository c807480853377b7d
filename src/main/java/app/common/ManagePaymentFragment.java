/*
 * Shows the payment-type management web page inside the checkout flow. onCreateView sets up the
 * toolbar, configures the web view, creates the progress dialog and then loads the URL held by
 * PharmacySession, showing an error dialog when that URL is empty. The inner web client and the
 * fragment share the flags progressShown, urlOverridden and errorShown2 to decide when the
 * progress dialog appears or is dismissed and whether the page or the error text is visible.
 * Navigating to an https URL containing "rwddone", or pressing close or home, ends the screen
 * through closeWebView. onDestroy asks the activity-scoped SharedViewModel to
 * invokeProfileAPI(true).
 */
package app.common;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.AnalyticsTracker;
import app.drug.webview.PharmacyCheckoutFragment;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.resources.StyleRes;

import java.util.Locale;

import org.kp.tpmg.ttg.views.payment.model.SharedViewModel;

public class ManagePaymentFragment extends PharmacyCheckoutFragment {

    public WebView webView;
    public TextView errorText;
    public ProgressDialog progressDialog;
    /**
     * Once set by a main-page load failure, onPageFinished keeps the web view hidden; nothing in
     * this class resets it.
     */
    public boolean errorShown2;
    public Toolbar toolbar;
    /**
     * Whether this client has shown the progress dialog for the current load; cleared when a page
     * finishes without a pending override.
     */
    public boolean progressShown;
    /**
     * Set on every overridden navigation and cleared in onPageStarted; while true, onPageFinished
     * leaves the progress dialog up.
     */
    public boolean urlOverridden;
    /**
     * Kept so onReceivedError can tell a main-page failure from failures of sub-resources.
     */
    public String manageUrl;
    public SharedViewModel sharedViewModel;


    public class PaymentWebViewClient extends WebViewClient {

        /**
         * Every branch returns true, so the WebView never navigates by itself: each URL is either
         * loaded explicitly or, for the done marker, ends the screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            urlOverridden = true;
            // Lowercasing with Locale.US makes the marker match case-insensitively regardless of
            // device locale; URLs not starting with "https" fall through to the progress branch
            // below.
            if (null != url && url.startsWith("https")) {
                // A URL containing "rwddone" ends the payment flow
                if (url.toLowerCase(Locale.US).contains("rwddone")) {
                    closeWebView();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            if (!progressShown && isProgressShowing()) {
                showProgress();
                progressShown = true;
                urlOverridden = false;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the flag here stops an earlier override from keeping the dialog up when
            // this page finishes.
            urlOverridden = false;
            if (!progressShown) {
                if (!isProgressShowing()) {
                    showProgress();
                    progressShown = true;
                    urlOverridden = false;
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For example, an override followed by a page that never starts loading keeps
            // urlOverridden true, so the dialog stays until a later page finishes.
            if (!urlOverridden) {
                dismissProgress();
                progressShown = false;
            }

            // The web view, hidden in initUI, is first made visible here after a page finishes.
            if (!errorShown2) {
                errorText.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                // Only a failure of the main page replaces the web view with the error text
                if (!PharmacyUtils.isEmptyString(manageUrl) && manageUrl.equalsIgnoreCase(request.getUrl().toString())) {
                    errorShown2 = true;
                    errorText.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    dismissProgress();
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
                dismissProgress();
            }
        }
    }

    /**
     * The dialog is dismissed first so it does not outlive the screen; clearCache(true) also
     * removes cached files on disk before exitFragment runs.
     */
    public final void closeWebView() {
        dismissProgress();
        if (null != webView) {
            webView.stopLoading();
            webView.clearCache(true);
        }
        exitFragment();
    }

    public final void dismissProgress() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public final boolean isProgressShowing() {
        return null != progressDialog && progressDialog.isShowing();
    }

    /**
     * The OK button both dismisses the dialog and closes the web view, so this error always ends
     * the screen.
     */
    public final void showErrorDialog() {
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(getActivity(), null, getActivity().getResources().getString(StringResources.rx_refill_generic_error_msg),
                getActivity().getResources().getString(StringResources.rx_refill_dialog_ok_button),
                (dialog, which) -> {
                    dialog.dismiss();
                    closeWebView();
                },
                null,
                null);
        alertDialogHelper.showDialog();
    }

    /**
     * progressDialog must already exist, so loadData has to run first; the activity checks avoid
     * showing a dialog for a window that is gone.
     */
    public final void showProgress() {
        if (getActivity() != null && !getActivity().isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The web view starts hidden and with its cache cleared; JavaScript is enabled while file
     * access is disabled. The SharedViewModel is scoped to the activity, so other fragments of
     * that activity get the same instance.
     */
    public final void initUI(View view) {
        setHasOptionsMenu(true);
        webView = view.findViewById(IdRes.webView);
        errorText = view.findViewById(IdRes.textError);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.setVisibility(View.GONE);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
    }

    public final void loadData() {
        // The dialog is not cancelable, so the back key cannot dismiss it; only dismissProgress
        // removes it.
        progressDialog = new ProgressDialog(getActivity(), StyleRes.loading_theme);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.setCancelable(false);
    }

    public final void loadUrl() {
        // The URL is stored in manageUrl before loading, because onReceivedError compares failing
        // requests against it.
        manageUrl = PharmacySession.getInstance().getManagePaymentWebURL();
        if (!PharmacyUtils.isEmptyString(manageUrl)) {
            showProgress();
            webView.loadUrl(manageUrl);
        } else {
            showErrorDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters: loadUrl uses the web view from initUI and the dialog from loadData.
        View rootView = inflater.inflate(LayoutIds.fragment_generic_webview, container, false);
        AnalyticsTracker.getInstance().logScreenEvent(getActivity(), "Manage Payment Type");
        setupToolbar(rootView);
        initUI(rootView);
        loadData();
        loadUrl();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while sharedViewModel is still the activity's instance.
        sharedViewModel.invokeProfileAPI(true);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported as handled by returning true, but only close and home act.
        if (item.getItemId() == IdRes.close || item.getItemId() == android.R.id.home) {
            closeWebView();
        }
        return true;
    }

    /**
     * The host activity must be an AppCompatActivity, or the casts throw; getSupportActionBar is
     * non-null only after setSupportActionBar.
     */
    public final void setupToolbar(View view) {

        toolbar = view.findViewById(IdRes.app_bar);


        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.title_manage_payment_types));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }


}
