/*
 * Shows a support web page in a WebView and turns its special links into phone calls or support
 * emails. onCreateView stores the host activity, then initUI finds the views and starts
 * TransparentFrameActivity with request code 0, and loadData attaches SupportWebViewClient and
 * requests the page. The client closes that started activity one second after a page finishes,
 * shows the WebView after the same delay, and swaps in the error text when the main frame fails.
 * The fragment and client share hasError and phoneNumber, and loadData is the only place that
 * resets the error state.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class AppSupportFragment extends Fragment {

    /**
     * The client shows one of these two views and hides the other, depending on whether the last
     * load failed.
     */
    public WebView webView;
    public TextView errorView;
    /**
     * Parsed from the most recent call link and read later by the dialog's Call button, so a newer
     * link changes what an open dialog dials.
     */
    public String phoneNumber;
    /**
     * Set by showErrorView and cleared only by loadData; while true, onPageFinished leaves both
     * views as they are.
     */
    public boolean hasError;
    /**
     * context and activity both hold the host activity from getActivity(); they are assigned
     * before initUI and loadData because both paths use them.
     */
    public Context context;
    public Activity activity;

    /**
     * The onCreateView() callback is where you must return a view for the
     * fragment's UI.
     * <p/>
     * onCreateView to inflate the layout.
     *
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.layout_webview_fragment,
                container, false);
        // Must run before initUI, which calls activity.startActivityForResult; with the field
        // unset that call would throw a NullPointerException.
        context = getActivity();
        Analytics.getInstance().logScreenEvent(context, "App Support");
        activity = getActivity();
        initUI(view);
        loadData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Initialize Ui Compnents from UI.
     */
    public final void initUI(View view) {
        webView = (WebView) view.findViewById(R.id.web_view);
        errorView = (TextView) view.findViewById(R.id.error);
        // Request code 0 pairs with activity.finishActivity(0) in onPageFinished, which closes
        // this started activity. The action bar calls below require the host to be an
        // AppCompatActivity that has a support action bar.
        activity.startActivityForResult(new Intent(getActivity(), TransparentFrameActivity.class), 0);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.actionbar_title_support));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Load the app support web page from server.
     */
    public final void loadData() {
        // The client is attached before loadUrl so its callbacks handle the first load.
        webView.setWebViewClient(new SupportWebViewClient());
        // Clearing the shared flag lets onPageFinished show the page again after an earlier
        // failure.
        hasError = false;
        webView.loadUrl(ServiceUrls.getKPSupportUrl());
        webView.getSettings().setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired and goes to the
        // network only when nothing is cached; the cache is kept under the app's cache directory.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Handles every navigation of the support page: call links open a confirmation dialog, mailto
     * links open a mail client, and any other URL is loaded inside the same WebView.
     */
    public class SupportWebViewClient extends WebViewClient {

        /**
         * Cleared in onPageStarted and never set true in this class, so each page finish schedules
         * finishActivity(0).
         */
        public boolean pageLoaded;
        /**
         * Becomes true after the first error-free page finish; until then each link tap first
         * blanks the WebView with an empty document.
         */
        public boolean errorShown = false;

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (!errorShown) {
                webView.loadData("", "text/html; charset=UTF-8", null);
            }
            // The number is whatever follows the final '='; for example
            // "mobilecare:phone:Call?num=5551234" yields "5551234".
            if (url.startsWith("mobilecare:phone:Call")) {
                phoneNumber = url.substring(url.lastIndexOf('=') + 1);
                // The number and the event label are stored in shared AppState before the
                // permission check; when the check fails both stay set, and only a passing check
                // clears them.
                AppState.getInstance().pendingCharSequence = phoneNumber;
                AppState.getInstance().setEventLabel("Call AACC");
                if (PermissionUtils.checkCallPermission(context)) {
                    AppState.getInstance().pendingCharSequence = null;
                    // When calling is not available no dialog appears, but the event label is
                    // still cleared below.
                    if (AppUtils.isCallOptionAvailable(context)) {
                        ((KPBaseActivity) (AppSupportFragment.this.getActivity())).dialog = new AlertDialogWrapper(
                                context,
                                context.getString(R.string.call_kp),
                                phoneNumber,
                                context.getString(R.string.call),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The Call button checks availability and the CALL_PHONE
                                        // grant again at tap time; without the grant it returns
                                        // without dialing.
                                        if (AppUtils.isCallOptionAvailable(context)) {
                                            Intent intent = new Intent(Intent.ACTION_CALL,
                                                    Uri.parse("tel:" + phoneNumber));
                                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            context.startActivity(intent);
                                        }
                                    }
                                },
                                context.getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        ((KPBaseActivity) (AppSupportFragment.this.getActivity())).flag = false;
                        ((KPBaseActivity) (AppSupportFragment.this.getActivity())).dialog.showDialog();
                    }
                    AppState.getInstance().setEventLabel(null);
                }
            } else if (url.startsWith("mailto:")) {
                String subject = context.getString(R.string.app_support_subject);
                String version = AppUtils.getAppVersion(context);
                String os_version = ServiceUrls.osVersion;
                String model = ServiceUrls.deviceModel;
                // Add the OS and model details to the subject.
                String fullsubject = subject + " v" + version + ", android " + os_version + ", " + model;
                // Modify url for the mail.
                url = url.replace("mailto:", "");
                // The address left after removing the scheme, the composed subject and an empty
                // body go to MailUtils.callMailClient, and the returned intent is started from the
                // activity context.
                Intent mailIntent = MailUtils.callMailClient(url, fullsubject, "");
                context.startActivity(mailIntent);

            } else {
                view.loadUrl(url);
            }
            // Returning true for every URL means the WebView never navigates on its own; each link
            // is handled only by the branches above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Blanks the previous page while the new one loads, and pageLoaded is reset for this
            // load.
            view.clearView();
            pageLoaded = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view,request,error);
            // This overload also fires for subresource failures, so only a main-frame failure
            // switches to the error view.
            if (request.isForMainFrame()) {
                showErrorView(view);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            // finishActivity(0) runs one second after the page finishes, closing the activity that
            // initUI started with request code 0.
            if (!pageLoaded) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        activity.finishActivity(0);
                    }
                }, 1000);
            }
            if (!hasError) {
                errorView.setVisibility(View.GONE);
                // The page is hidden now and shown one second later, matching the delay before the
                // started activity closes; the error text is hidden because this load succeeded.
                view.setVisibility(View.INVISIBLE);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                    }
                }, 1000);
                errorShown = true;
            }
        }


        /**
         * Sets the shared error flag and replaces the given view with the error text; the flag
         * stays set until loadData runs again.
         */
        public final void showErrorView(View view) {

            hasError = true;
            errorView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }
}
