/*
 * Shows a drug information page in a WebView. onCreateView logs a screen event, sets up the
 * toolbar and WebView, builds the progress dialog, then loads a URL made from the session's base
 * drug-info URL plus the "fdbCode" argument. The inner WebViewClient and the flags errorShown,
 * progressShown and urlOverridden decide when the progress dialog goes away and whether the page
 * or the error text is shown. Refresh clears the error flag and reloads; close, and the OK button
 * of the load-error dialog, stop loading and leave through exitFragment.
 */
package app.drug.webview;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import app.resources.PharmacySession;
import app.R;
import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.PharmacyUtils;

public class DrugInfoFragment extends PharmacyCheckoutFragment {

    public Toolbar toolbar;
    public WebView webView;
    public TextView errorText;
    public String drugCode;
    public StringBuilder drugUrl;
    public ProgressDialog progressDialog;
    /**
     * Set only when the main drug URL itself fails, and cleared by refresh; while true,
     * onPageFinished keeps the WebView hidden.
     */
    public boolean errorShown = false;
    public boolean progressShown;
    /**
     * While true, onPageFinished leaves the progress dialog and progressShown untouched;
     * onPageStarted resets it to false.
     */
    public boolean urlOverridden;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_generic_webview, container, false);
        AnalyticsTracker.getInstance().logScreenEvent(getActivity(), "Drug Encyclopedia");
        bindToolbar(root);
        initUI(root);
        // loadData must run before loadUrl, because loadUrl calls showProgressDialog, which uses
        // progressDialog without a null check.
        loadData();
        loadUrl();
        return root;
    }

    public final void bindToolbar(View view) {
        toolbar = view.findViewById(R.id.app_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.drug_encyclopedia));
    }

    public final void initUI(View root){
        setHasOptionsMenu(true);
        webView = root.findViewById(R.id.webView);
        errorText = root.findViewById(R.id.textError);
        webView.setWebViewClient(new DrugWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The WebView stays hidden until onPageFinished sees no error and no pending progress, so
        // a failed page is never revealed.
        webView.setVisibility(View.GONE);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    public class DrugWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            urlOverridden = false;

            // progressShown stops repeated show calls when several page starts arrive while the
            // dialog is already up.
            if(!progressShown && !isProgressDialogShowing()){
                showProgressDialog();
                progressShown = true;
                urlOverridden = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(!urlOverridden){
                cancelProgress();
                progressShown = false;
            }
            // progressShown can still be true here only when urlOverridden kept the dialog up, so
            // the page is revealed only once no intercepted load is pending.
            if(!errorShown && !progressShown){
                errorText.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {

                // Only a failure of the main drug URL switches to the error text, compared without
                // regard to case; failures of sub-resources such as images are ignored. If drugUrl
                // was never built, the exception path logs and cancels the progress dialog.
                if(!PharmacyUtils.isEmptyString(drugUrl.toString()) && drugUrl.toString().equalsIgnoreCase(request.getUrl().toString())){
                    errorShown = true;
                    errorText.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    cancelProgress();
                }
            }catch(Exception e){
                AppLogger.exception(e.getMessage());
                cancelProgress();
            }
        }

        // Only https links are loaded inside the WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView never navigates on its own: https URLs are reloaded
            // explicitly, and any other URL is dropped.
            urlOverridden = true;
            if(url != null && url.startsWith("https")){
                view.loadUrl(url);
            }else{
                if(!progressShown && isProgressDialogShowing()){
                    showProgressDialog();
                    progressShown = true;
                    urlOverridden = false;
                }
            }
            return true;
        }
    }

    public final boolean isProgressDialogShowing(){
        return (progressDialog != null && progressDialog.isShowing());
    }

    public void loadData(){
        progressDialog = new ProgressDialog(getActivity(), R.style.loading_theme);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        progressDialog.setCancelable(false);
    }

    public void loadUrl(){
        // Requires the fragment to have been created with an arguments bundle.
        drugCode = getArguments().getString("fdbCode");
        if(!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getDrugInfoUrl()) && !PharmacyUtils.isEmptyString(drugCode)){
            // The code is appended directly with no separator, e.g. base B and code 12345 give
            // B12345?stop_mobi=yes.
            drugUrl = new StringBuilder(PharmacySession.getInstance().getDrugInfoUrl()).append(drugCode).append("?stop_mobi=yes");

            showProgressDialog();

            webView.loadUrl(drugUrl.toString());
        }else{
            // Reached when either the session base URL or the drug code is empty; the dialog's OK
            // button closes the fragment.
            showLoadError();
        }
    }

    public final void showLoadError() {
        AlertDialogHelper dialogHelper = new AlertDialogHelper(getActivity(), null, getActivity().getResources().getString(R.string.rx_refill_generic_error_msg),
                getActivity().getResources().getString(R.string.rx_refill_dialog_ok_button), (dialog, which) -> {
            dialog.dismiss();
            closeFragment();
        }, null, null);
        dialogHelper.showDialog();
    }

    public final void showProgressDialog() {
        // Skips showing while the fragment is detached or its activity is finishing, so no dialog
        // window is opened on an activity that is going away.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    //area of overriden method
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu before adding the refresh menu.
        menu.clear();
        inflater.inflate(R.menu.refresh_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.close) {
            closeFragment();
        } else if (item.getItemId() == R.id.refresh) {
            // Hides the page and clears the error flag so the reload starts from the loading
            // state; loadUrl re-reads the argument and the session URL.
            webView.setVisibility(View.GONE);
            errorShown = false;
            loadUrl();
        }
        return true;
    }

    public final void closeFragment() {
        // The dialog is cancelled first so it does not outlive the fragment; the cache is cleared
        // as initUI does on start.
        cancelProgress();
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
        }
        exitFragment();
    }

    public final void cancelProgress() {
        // Does nothing when the dialog is missing or already hidden, so it can be called from
        // every error and finish path.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

}
