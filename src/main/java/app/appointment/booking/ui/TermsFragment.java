/*
 * Shows the terms and conditions page in a WebView and covers it with a transparent overlay
 * activity while the page loads. onCreateView stores the host activity, logs the screen and calls
 * initUI, which sets the action bar, starts the overlay with request code 0, sets the cache mode
 * and loads the URL. The inner client closes the overlay one second after a page finishes unless
 * an external link was just opened, and hides the view for a second after a page finishes while
 * pageReady is false. It shows an error text on main-frame errors and takes over every link. The
 * pageReady flag is shared between the fragment and the client.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;

import app.appointment.state.ServiceUrls;
import app.data.facade.SessionManager2;
import app.common.util.Logger;
import app.common.util.MailUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Shows the terms and conditions in a web view.
 */
public class TermsFragment extends Fragment {


    public WebView webView;

    public TextView errorText;

    /**
     * Set to false in initUI and set to true only by a main-frame error; while it is false, each
     * finished page is hidden for a second and sets errorShown.
     */
    public boolean pageReady;

    /**
     * Set to getActivity() in onCreateView before initUI runs, which needs activity to start the
     * overlay.
     */
    public Context context;

    public Activity activity;

    /**
     * Requires activity to be set and the host to be an AppCompatActivity with a support action
     * bar. The overlay uses request code 0, the same code the client passes to finishActivity, so
     * the two values must match.
     */
    public final void initUI(View view) {
        webView = (WebView) view.findViewById(R.id.web_view);
        errorText = (TextView) view.findViewById(R.id.error);
        Intent intent = new Intent(getActivity(), TransparentFrameActivity.class);
        intent.putExtra("type", "simple");
        activity.startActivityForResult(intent, 0);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.actionbar_title_termsNcon));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView.setWebViewClient(new TermsWebViewClient());
        pageReady = false;
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        webViewSettings.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and uses the
        // network only when nothing is cached.
        webViewSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl(ServiceUrls.getTermsAndConditionUrl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_webview_fragment, container, false);
        context = getActivity();
        Analytics.getInstance().logScreenEvent(context, "T&C");
        activity = getActivity();
        initUI(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public class TermsWebViewClient extends WebViewClient {

        /**
         * Set after the first finished page with no error; until then, shouldOverrideUrlLoading
         * blanks the WebView before it handles a link.
         */
        public boolean errorShown = false;

        /**
         * Set when a provider link is handed to an outside app, so the next finished page does not
         * close the overlay; each page start clears it.
         */
        public boolean externalLinkOpened;

        /**
         * Setting pageReady makes later finished pages skip the hide-then-show step; the error
         * text then takes the WebView's place.
         */
        public final void showErrorState(WebView view) {
            pageReady = true;
            errorText.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!externalLinkOpened) {
                // new Handler() binds to the looper of the calling thread; finishActivity(0)
                // closes the overlay started in initUI.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finishActivity(0);
                    }
                }, 1000);
            }
            if (!pageReady) {
                errorText.setVisibility(View.GONE);
                // INVISIBLE keeps the view's layout space while the page settles, and the view
                // comes back after one second.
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

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.clearView();
            externalLinkOpened = false;

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error state; failed subresources such as images
            // leave the page visible.
            if (request.isForMainFrame()) {
                showErrorState(view);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!errorShown) {
                Logger.info("Page loaded url");
                webView.loadData("", "text/html; charset=UTF-8", null);
            }

            if (url.startsWith("mailto:")) {
                // Mail links that contain legalnotices are consumed without opening anything;
                // other mail links build a mail intent from the terms address and subject
                // resources.
                if (url.contains("legalnotices")) {
                    return true;
                } else {
                    Intent mailIntent = MailUtils.
                            callMailClient(context.getString(R.string.terms_con_email_to),
                                    context.getString(R.string.terms_con_email_sub), "");
                    context.startActivity(mailIntent);
                }
                return true;
            }

            // Privacy links open PrivacyStatementFragment only when SessionManager2 reports an
            // active session, and are otherwise consumed with no action. The fragment is new and
            // never added, so the else branch always runs: it pops the back stack, then replaces
            // the container and records the transaction.
            if (url.startsWith("mobilecare:privacy")) {
                SessionManager2 sessionManager = new SessionManager2();
                if (sessionManager.isSessionActive(context)) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();

                    FragmentTransaction ft = fm.beginTransaction();
                    Fragment fragment = new PrivacyStatementFragment();
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.actionbar_title_privacy_practice));
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        getActivity().getSupportFragmentManager().popBackStack();
                        ft.addToBackStack(null);
                        ft.replace(R.id.fragment_container, fragment);
                        ft.commit();
                    }
                }
            } else if (url.contains("portal.provider.example") || url.contains("provider.example") || url.contains("carenet.example")) {
                // Matching provider hosts open in an outside app through ACTION_VIEW, and this
                // flag stops the next finished page from closing the overlay.
                externalLinkOpened = true;
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                startActivity(webIntent);
                return true;
            }
            // Every other URL is consumed as well, so the WebView never follows a link on its own.
            return true;
        }
    }
}
