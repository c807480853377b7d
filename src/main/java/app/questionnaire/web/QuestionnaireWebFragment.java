/*
 * Hosts a WebView for a questionnaire page described by a serialized model passed in the arguments
 * under "webData", and keeps the host's transparent loading frame in step with page loads.
 * onCreateView first copies the model's cookies into the shared CookieManager, then configures the
 * WebView and calls loadData. loadData starts the frame activity and loads the model URL one
 * second later. The inner WebViewClient uses transparentFrameShown, urlOverridden and
 * suppressFinish to decide when to start or finish that frame, and routes tel:, mailto:, relative
 * and file: links to dialogs or other apps. Downloads ask first, go through DownloadManager, and
 * open in a viewer on completion.
 */
package app.questionnaire.web;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;
import org.kp.tpmg.preventivecare.alpha.view.questionnaire.NewQuestionnaireWebActivity;

/**
 * This class controls the display of the Questionnaire web page
 */
public class QuestionnaireWebFragment extends Fragment {
    public WebView webView;
    public TTGSecureWebViewModel webViewModel;
    public Bundle arguments;
    public NewQuestionnaireWebActivity questionnaireActivity;
    public TTGCookie cookie;
    public String cookieString;
    public String cookieDomain;
    public TextView errorView;
    /**
     * Set by showErrorState after a main-frame load fails; while true, onPageFinished leaves the
     * error view showing. The refresh action clears it before reloading.
     */
    public boolean contentLoaded;
    /**
     * Page to reload after the user declines a call or is told the device cannot call.
     */
    public String originalUrl;
    /**
     * Set when a reload follows a declined or unsupported call; onPageFinished then finishes the
     * frame even for an overridden load and resets the flag. While set, tel: links neither finish
     * the frame nor show the call dialog.
     */
    public boolean suppressFinish;
    public AlertDialogWrapper dialog;
    public String title;
    /**
     * Whether the transparent frame activity was started with request code 0 and not yet finished,
     * so page starts and URL overrides do not start a second one.
     */
    public boolean transparentFrameShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = this.getArguments();
        // The arguments must hold a TTGSecureWebViewModel under "webData"; the URL, cookies and
        // menu ids used later all come from it.
        webViewModel = (TTGSecureWebViewModel) arguments.getSerializable("webData");
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a NewQuestionnaireWebActivity; any other context throws
        // ClassCastException here.
        questionnaireActivity = (NewQuestionnaireWebActivity) context;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A non-zero image id in the model turns on the matching menu; zero leaves it out.
        if (webViewModel.getCloseImageViewId() != 0) {
            inflater.inflate(R.menu.close, menu);
        }
        if (webViewModel.getRefreshImageViewId() != 0) {
            inflater.inflate(R.menu.refresh, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.questionnaire_web_layout, container, false);
        // Cookies are synced before initViews because initViews ends by calling loadData, so the
        // cookies must already be in CookieManager when the page is requested.
        syncCookies();
        initViews(view);
        return view;
    }

    public final void syncCookies() {
        String keepAliveCookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
        CookieManager cookieManager = CookieManager.getInstance();
        String existingCookies = cookieManager.getCookie(webViewModel.getUrl());
        // Cookies already stored for the model URL are passed, with the configured keep-alive
        // domain, to clearMobileOptimizedModeCookies before the model's cookies are added.
        AppUtils.clearMobileOptimizedModeCookies(keepAliveCookieDomain, cookieManager, existingCookies, getActivity());


        try {
            List<TTGCookie> voCookies = webViewModel.getCookies();
            for (int i = 0; i < voCookies.size(); i++) {
                cookie = voCookies.get(i);
                // A null cookie, domain or value returns from the method, so any cookies after it
                // in the list are not set.
                if (cookie == null || cookie.getDomain() == null || cookie.getValue() == null) {
                    return;
                }
                if (!(cookie.getDomain().startsWith("https://") || cookie.getDomain().startsWith("http://"))) {
                    cookieDomain = "https://" + cookie.getDomain();
                } else {
                    cookieDomain = cookie.getDomain();
                }
                cookieString = cookie.getName() + "=" + URLEncoder.encode(cookie.getValue(), "utf-8");
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(cookieDomain, cookieString);
                cookieManager.flush();
            }
        } catch (Exception e) {
            // Any failure, such as the UnsupportedEncodingException that URLEncoder declares, is
            // only logged, and cookies already set stay in place.
            Logger.exception(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The download receiver is unregistered here in case a download was started and has not
        // completed; the catch covers the case where it was never registered or already removed
        // itself.
        webView.destroy();
        try {
            questionnaireActivity.unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver was not registered or has already unregistered itself.
        }
        // Resets the stored questionnaire spinner position to the first entry.
        AppState.getInstance().setQuestionnaireSpinnerLastPosition(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home returns to the landing page when the flow began from test results or refills,
            // clearing that flag; otherwise it finishes the host activity.
            if (AppState.getInstance().isFromTestResultOrRefill()) {
                Intent kpLanding = new Intent(questionnaireActivity, KpLandingPage.class);
                kpLanding.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(kpLanding);
                AppState.getInstance().setFromTestResultOrRefill(false);
            } else {
                questionnaireActivity.finish();
            }
        } else if (item.getItemId() == R.id.refresh_icon) {
            // Refresh resyncs cookies and clears contentLoaded so a successful reload hides the
            // error view again; with no network it only shows an alert.
            if (AppUtils.isNetworkAvailable(questionnaireActivity)) {
                syncCookies();
                contentLoaded = false;
                loadData();
            } else {
                AlertDialogWrapper dialog = new AlertDialogWrapper(questionnaireActivity, "Data Unavailable",
                        "A network connection cannot be established. Please try again later.", "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null, null);
                dialog.showDialog();
            }
        } else if (item.getItemId() == R.menu.close) {
            Toast.makeText(questionnaireActivity, "Close...", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is to initialize the webView associated with webVo object
     * 
     * @param view -- Layout view associated with fragment
     */
    public final void initViews(View view) {
        webView = (WebView) view.findViewById(R.id.lib_webview);
        errorView = (TextView) view.findViewById(R.id.lib_error);
        // Caching is off and the cache is cleared, so each load fetches the page again; JavaScript
        // and DOM storage are enabled for the web content.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.clearCache(true);
        webView.setWebViewClient(new QuestionnaireWebViewClient());
        // The action bar title decides whether this is the e-visit flow, and only that flow gets a
        // WebChromeClient; this line needs a support action bar with a title set.
        title = ((AppCompatActivity) getActivity()).getSupportActionBar().getTitle().toString();
        if (null != title && questionnaireActivity.getString(R.string.e_visit_title).equalsIgnoreCase(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsConfirm(WebView view, final String url, String message, JsResult result) {
                    try {
                        if (null != title && questionnaireActivity.getString(R.string.e_visit_title).equalsIgnoreCase(title)) {
                            URL URLPath = new URL(url);
                            if (AppUtils.isUrlPathMatching(questionnaireActivity, URLPath)) {
                                // In the e-visit flow, a JavaScript confirm from a URL that
                                // isUrlPathMatching accepts is confirmed and closes the host
                                // activity; any other confirm, or a malformed URL, falls back to
                                // default handling.
                                result.confirm();
                                questionnaireActivity.finish();
                                return true;
                            }
                        }
                    } catch (MalformedURLException e) {
                        Logger.exception("String converting to URL exception : " + e.getMessage());
                    }
                    return super.onJsConfirm(view, url, message, result);
                }
            });
        }

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Every download the page starts goes through the consent dialog in
                // showDownloadDialog.
                showDownloadDialog(url);
            }
        });
        loadData();
    }

    public final void loadData() {
        // The frame is started and marked as shown before loading so onPageStarted does not start
        // another; the URL loads one second later through a Handler on this thread's looper.
        Intent i = new Intent(questionnaireActivity, TransparentFrameActivity.class);
        questionnaireActivity.startActivityForResult(i, 0);
        transparentFrameShown = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(webViewModel.getUrl());
            }
        }, 1000);
    }

    /**
     * Coordinates the loading frame with navigation: onPageStarted shows it if needed,
     * shouldOverrideUrlLoading sets urlOverridden, and onPageFinished finishes it only for a load
     * that was not overridden or when suppressFinish is set.
     */
    public class QuestionnaireWebViewClient extends WebViewClient {
        /**
         * True from shouldOverrideUrlLoading until the next onPageStarted or frame start; while
         * true, onPageFinished keeps the frame open.
         */
        public boolean urlOverridden;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.clearView();
            urlOverridden = false;

            // If no frame is up when a page starts loading, one is started with the home-button
            // extras and marked as shown.
            if (!transparentFrameShown) {
                Intent intent = new Intent(questionnaireActivity, TransparentFrameActivity.class);
                intent.putExtra("needHomeButtonEvent", true);
                intent.putExtra("type", "simple");
                intent.putExtra("homeButtonEvent", 7);
                questionnaireActivity.startActivityForResult(intent, 0);
                transparentFrameShown = true;
                urlOverridden = false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Worked case: a normal load reaches here with urlOverridden false, so the frame with
            // request code 0 is finished and both flags are reset.
            if (!urlOverridden || suppressFinish) {
                questionnaireActivity.finishActivity(0);
                transparentFrameShown = false;
                suppressFinish = false;
            }
            // Unless a main-frame error was recorded, the error view is hidden and the WebView is
            // shown.
            if (!contentLoaded) {
                errorView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Logger.info("shouldInterceptRequest : " + request.getUrl());
            return super.shouldInterceptRequest(view, request);
        }


        public final void showErrorState(WebView view) {
            // Recording contentLoaded stops onPageFinished from switching back to the WebView
            // after an error.
            contentLoaded = true;
            errorView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            String failingUrl = request.getUrl().toString();
            // Only main-frame failures switch to the error view, and not for URLs containing
            // showfile.asp; subresource errors leave the page as it is.
            if (request.isForMainFrame() && !failingUrl.contains("showfile.asp")) {
                showErrorState(view);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // The override is marked first so onPageFinished keeps the frame open while this
            // method decides what to load.
            urlOverridden = true;
            if (url.startsWith("tel:")) {
                // The number is cut from the URL starting five characters after its last '=', and
                // is stored as pending; it is cleared only when call permission is already
                // granted, otherwise it stays stored and no dialog appears.
                final String phoneNumber = url.substring(url.lastIndexOf('=') + 5);
                AppState.getInstance().pendingCallNumber = phoneNumber;
                if (!suppressFinish)
                    questionnaireActivity.finishActivity(0);
                if (PermissionUtils.checkCallPermission(questionnaireActivity)) {
                    AppState.getInstance().pendingCallNumber = null;
                    if (canPlaceCall(questionnaireActivity) && !suppressFinish) {
                        // The call dialog appears only if the device can call and no reload is
                        // suppressed; Call dials with ACTION_CALL, and Cancel reloads the original
                        // URL with suppressFinish set so that reload's onPageFinished closes the
                        // new frame.
                        dialog = new AlertDialogWrapper(questionnaireActivity, questionnaireActivity.getString(R.string.call_kp),
                                phoneNumber, questionnaireActivity.getString(R.string.call), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                        try {
                                            questionnaireActivity.startActivity(callIntent);
                                        } catch (IllegalStateException ise) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                questionnaireActivity.startActivity(callIntent);
                                            }
                                        } catch (Exception e) {
                                            Logger.exception(e.toString());
                                        }

                                    }
                                }, questionnaireActivity.getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                originalUrl = webView.getOriginalUrl();
                                suppressFinish = true;
                                Intent i = new Intent(questionnaireActivity, TransparentFrameActivity.class);
                                questionnaireActivity.startActivityForResult(i, 0);
                                webView.loadUrl(originalUrl);
                            }
                        });
                        dialog.showDialog();
                    }
                }
                // Returning true keeps the WebView from loading the tel: URL itself.
                return true;
            } else if (url.startsWith("/") || url.startsWith("file:")) {
                ((KPBaseActivity) getActivity()).dialog = new AlertDialogWrapper(questionnaireActivity, "Content Unavailable",
                        "Some health content cannot be accessed via this app. To view this content, please visit healthplan.example ",
                        "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }, null, null);
                ((KPBaseActivity) getActivity()).flag = false;
                ((KPBaseActivity) getActivity()).dialog.showDialog();
                // Relative and file: links end here without loading, after the host activity's
                // dialog about unavailable content is shown and its flag is cleared.
                return true;
            } else if (url.startsWith("mailto:")) {
                // The address, with the mailto: scheme stripped, goes to MailUtils, and the
                // returned intent is started.
                Intent intent = MailUtils.callMailClient(url.replace("mailto:", ""), "", "");
                questionnaireActivity.startActivity(intent);
                return true;
            } else {
                // URLs containing showfile.asp return false so the WebView loads them itself, with
                // no frame and no e-visit check.
                if (url.contains("showfile.asp")) {
                    return false;
                }
                try {
                    // In the e-visit flow, reaching a URL that isUrlPathMatching accepts closes
                    // the host activity instead of loading it.
                    if (null != title && questionnaireActivity.getString(R.string.e_visit_title).equalsIgnoreCase(title)) {
                        URL URLPath = new URL(url);
                        if (AppUtils.isUrlPathMatching(questionnaireActivity, URLPath)) {
                            questionnaireActivity.finish();
                            return true;
                        }
                    }
                    // Otherwise a frame is started if none is up, and urlOverridden is cleared so
                    // the coming onPageFinished closes it.
                    if (!transparentFrameShown) {
                        Intent intent = new Intent(questionnaireActivity, TransparentFrameActivity.class);
                        intent.putExtra("needHomeButtonEvent", true);
                        intent.putExtra("type", "simple");
                        intent.putExtra("homeButtonEvent", 7);
                        questionnaireActivity.startActivityForResult(intent, 0);
                        transparentFrameShown = true;
                        urlOverridden = false;
                    }
                } catch (MalformedURLException e) {
                    Logger.exception("String converting to URL exception : " + e.getMessage());
                }

            }
            // Every other URL, including one that failed to parse, is loaded explicitly, and true
            // is returned.
            view.loadUrl(url);
            return true;
        }


        /**
         * Returns false, after a non-cancelable notice, when the phone type is none or no SIM is
         * present; its OK button reloads the original URL the same way as the call dialog's Cancel
         * button.
         */
        public final boolean canPlaceCall(Context context) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                    || manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setMessage("This Feature is not supported on your device.");
                builder.setCancelable(false);
                builder.setPositiveButton(context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        AppState.getInstance().setClickFlg(false);
                        originalUrl = webView.getOriginalUrl();
                        suppressFinish = true;
                        Intent i = new Intent(questionnaireActivity, TransparentFrameActivity.class);
                        questionnaireActivity.startActivityForResult(i, 0);
                        webView.loadUrl(originalUrl);
                    }
                });
                builder.show();
                return false;
            }
            return true;
        }
    }

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters on its first broadcast, so each registration made in
            // showDownloadDialog handles one completion; the id defaults to 0 if the extra is
            // missing.
            questionnaireActivity.unregisterReceiver(downloadReceiver);
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownload(context, downloadId);
            }
        }
    };

    public final void openDownload(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // Only a successful download with a local URI is opened; an id with no row does nothing,
        // and the cursor is closed in both cases.
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openFileWithViewer(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        cursor.close();
    }

    public final void openFileWithViewer(Context context, Uri pathToZipFile, String downloadMimeType) {
        // The file opens with ACTION_VIEW, typed by the download's MIME type and with read
        // permission granted; if no app can handle it, a toast is shown.
        if (pathToZipFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pathToZipFile, downloadMimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "not able to open file", Toast.LENGTH_LONG).show();
            }
        }
    }


    public final void showDownloadDialog(final String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(questionnaireActivity, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Download & View");
        builder.setMessage("Documents you open may remain on your device until you manually delete them.");
        builder.setCancelable(false);
        builder.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                try {
                    // On ALLOW, a non-empty URL registers the completion receiver, then enqueues a
                    // request that carries the cookies the WebView holds for that URL; the system
                    // download notification is hidden.
                    if (url != null && !url.isEmpty()) {
                        Uri source = Uri.parse(url);
                        getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        DownloadManager.Request request = new DownloadManager.Request(source);
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.addRequestHeader("cookie", cookies);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                        final DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        manager.enqueue(request);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException while setting up the request is reported to the
                    // user as a missing SD card.
                    Toast.makeText(getActivity(), "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // DENY only dismisses the dialog; nothing is registered or downloaded.
        builder.setNegativeButton("DENY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
