/*
 * Shows one health-tip subarticle and lets the member act on its links or share it by email.
 * onCreateView copies the title, HTML body, image path and reference link from the fragment
 * arguments, then initUI binds the views and loadData fills them, wrapping the body in a styled
 * HTML page for the WebView. Taps inside the WebView reach TipWebViewClient, which turns
 * mobilecare: links into an email-share request, a call prompt or a jump to another screen, and
 * handles web links in one of three ways: mp3 files open a podcast fragment, content-campaign
 * pages are posted back into the same WebView, and any other web link goes to an external viewer.
 * onReceivedError and onPageFinished share the hasNetworkError flag to decide whether a load
 * succeeded. Sharing runs from the menu item through a privacy dialog to emailListener, which
 * mails whatever shareHtml holds at that moment.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AlertDialogWrapper;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;
import app.download.ImageLoaderManager;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * subarticle fragment
 *
 */
public class TimelyTipSubarticleFragment extends Fragment {

    /**
     * Copied from the fragment arguments in onCreateView; additionalLink and additionalTitle drive
     * the reference row, and imageUrl decides how the header image is fetched.
     */
    public String articleTitle;
    public String articleBody;
    public String imageUrl;
    public String additionalTitle;
    public String additionalLink;
    /**
     * Body handed to the mail client by emailListener; showPrivacyDialog builds it and
     * postToServer overwrites it with the server reply, so whichever ran last decides what is
     * mailed.
     */
    public String shareHtml;
    /**
     * Text after the last '=' of a mobilecare:call: link, read later by the call confirmation
     * listener.
     */
    public String phoneNumber;

    public ScrollView scrollView;
    public TextView titleView;
    public TextView additionalReferencesView;
    public NetworkImageView tipImageView;
    public WebView webView;
    /**
     * Sent as the itemId parameter of the email-share request; this class never assigns it, so it
     * stays 0 unless another class sets the public field.
     */
    public int itemId;
    /**
     * Read from the arguments and substituted for the $mrn placeholder in content-campaign URLs;
     * the email-share branch uses its own local MRN from the data facade instead.
     */
    public String mrn;
    public ProgressBar progressBar;
    public AlertDialogWrapper privacyDialog;
    public DataServiceFacade memberManager;
    public MenuItem shareMenuItem;
    /**
     * The hosting activity, captured in onCreateView; every dialog, toast and intent in this class
     * is built with it.
     */
    public Context context;
    /**
     * Written by onReceivedError and read by onPageFinished; reset to false before each new load
     * so an earlier failure cannot mark the next page as failed.
     */
    public boolean hasNetworkError;
    public LinearLayout contentLayout;
    public TextView actionItemView;

    /**
     * Init UI for the fragment.
     *
     * @param inflatedView view
     */
    public final void initUI(View inflatedView) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before loadData, which writes into every view bound here; the casts above
        // require the host to be an AppCompatActivity with a support action bar.
        scrollView = (ScrollView) inflatedView.findViewById(R.id.ttipscrollviewsubarticle);
        contentLayout = (LinearLayout) inflatedView.findViewById(R.id.tip_linear_layout_subarticle);
        webView = (WebView) inflatedView.findViewById(R.id.tip_webview_tip_title_subarticle);
        titleView = (TextView) inflatedView.findViewById(R.id.tip_title_subarticle);
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.tip_progressBar_subarticle);
        tipImageView = (NetworkImageView) inflatedView.findViewById(R.id.img_tipimage_subarticle);
        actionItemView = (TextView) inflatedView.findViewById(R.id.tip_action_item);
        additionalReferencesView = (TextView) inflatedView.findViewById(R.id.tip_subarticle_AdditionalRefrences);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(getString(R.string.txt_health_tips));
    }

    /**
     * Load data in view
     */
    public final void loadData() {

        // The reference row is shown only when a link was passed; otherwise both views keep their
        // layout visibility.
        if (null != additionalLink) {
            actionItemView.setVisibility(View.VISIBLE);
            additionalReferencesView.setVisibility(View.VISIBLE);
            actionItemView.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
            additionalReferencesView.setText(additionalTitle);

            // openTipLink runs when a base URL is configured or the link is non-empty; the error
            // dialog appears only when neither holds.
            if (null != AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL") || !AppUtils.isEmpty(additionalLink)) {
                AppUtils.openTipLink(context, additionalReferencesView, additionalTitle, additionalLink);
            } else {
                AppUtils.showErrorDialog(context);
            }
        }
        // A null or empty title leaves the title view as laid out.
        if (!AppUtils.isEmpty(articleTitle)) {
            titleView.setText(articleTitle);
            titleView.setTypeface(AppUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf"));
        }

        // imageUrl must be non-null here since startsWith is called on it. Absolute http(s) URLs
        // load as given; paths starting with /ncal are appended to the configured base, e.g. base
        // B plus /ncal/a.png gives B/ncal/a.png. Any other value leaves the image hidden as laid
        // out.
        final ImageLoader imageLoader = ImageLoaderManager.getInstance(context.getApplicationContext()).getImageLoader();
        if (imageUrl.startsWith("http")) {
            tipImageView.setVisibility(View.VISIBLE);
            tipImageView.setImageUrl(imageUrl, imageLoader);
        } else if (imageUrl.startsWith("/ncal")
                && !AppUtils.isEmpty(AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL"))) {
            tipImageView.setVisibility(View.VISIBLE);
            String image = AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL").concat(imageUrl);
            tipImageView.setImageUrl(image, imageLoader);
        }
        progressBar.setVisibility(View.INVISIBLE);

        // The client is attached before loading so link taps and errors from this first load
        // already go through TipWebViewClient.
        webView.setWebViewClient(new TipWebViewClient());
        // Resources use the normal cache policy when online; offline, only cached copies are used,
        // so resources fetched on an earlier visit can still render.
        webView.getSettings().setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (!AppUtils.checkNetworkAvailablity(context)) {
            // Set to load from cache only if internet is not available
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // The delayed post lets the scroll run after the current layout pass rather than before
        // the new content is measured.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //go to top of the page
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);
        String body = articleBody;
        // Cleared before the load so only errors raised by this load can mark it as failed.
        hasNetworkError = false;
        // The raw body fragment becomes a full document whose style maps a font family to the
        // bundled Roboto asset, matching the native title font.
        body = "<html><head><style>@font-face {font-family: 'verdana';" +
                "src: url('file:///android_asset/font/Roboto-Regular.ttf');}" +
                "body {font-family: 'verdana';}" +
                "</style></head><body>" + body + "</body></html>";
        // With a null base URL the page has no origin to resolve relative links against;
        // about:blank is recorded as the history entry.
        webView.loadDataWithBaseURL(null, body, "text/html", "BASE64", "about:blank");
    }

    /**
     * {@inheritDoc}
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the share item
        // never appears.
        setHasOptionsMenu(true);
        View inflatedView = inflater.inflate(R.layout.timelytip_subarticle, container, false);

        context = getActivity();

        // getArguments must return a bundle, since every read below uses it; a missing key yields
        // null, which loadData tolerates for the title and link but not for imageUrl.
        Bundle argIdentifier = this.getArguments();
        articleTitle = argIdentifier.getString("SubsrticelTitle");
        articleBody = argIdentifier.getString("SubsrticelBody");
        imageUrl = argIdentifier.getString("SubsrticelImages");
        additionalLink = argIdentifier.getString("SubArticleAdditional");
        additionalTitle = argIdentifier.getString("SubArticleAdditionalTitle");
        mrn = argIdentifier.getString("mrn");

        // Shared facade used for the member name, token, MRN, session headers and HTTP calls.
        memberManager = DataServiceFacade.getInstance(context);
        // Initialize View instances
        initUI(inflatedView);
        //setting appropriate content/data
        loadData();

        return inflatedView;
    }

    /**
     * {@inheritDoc}
     *
     * @param item menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share only opens the privacy dialog; mail starts after the user presses Continue. Every
        // item still falls through to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case R.id.menu_share:
                showPrivacyDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing first drops items added by the activity or other fragments, so only the share
        // item is shown.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.kp_menu_share, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        shareMenuItem.setVisible(true);
    }

    /**
     * showing the privacy dialog before sharing the email
     */
    public final void showPrivacyDialog() {
        String message = context.getString(R.string.email_alert_msg_part1) + " "
                + context.getString(R.string.application_display_name) + " "
                + context.getString(R.string.email_alert_msg_part2);

        privacyDialog = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                message, context.getString(R.string.btn_continue), emailListener, context.getString(R.string.close), dismissListener);
        // The greeting uses the member's first name looked up by MRN; title and body are
        // null-guarded so a missing value becomes empty text rather than the word null.
        String body = memberManager.getMemberFirstName(context, memberManager.getMRN(context)) +
                " <b>is sending you Example Care Health Tips information. </b><br><br>";

            shareHtml = "<p><b>" + body + (articleTitle == null ? "" : articleTitle) + "</b><br>"
                    + (articleBody == null ? "" : articleBody) + "</p>";

        // Continue runs emailListener, which mails the shareHtml just built; Close runs
        // dismissListener.
        privacyDialog.showDialog();
    }

    /**
     * Email on click listener for privacy dialog.
     */
    public final DialogInterface.OnClickListener emailListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The mail client opens only while the back stack holds at least one entry; with an
            // empty stack the user sees an aborted notice instead.
            if (getActivity().getSupportFragmentManager() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Empty recipient, subject from resources and shareHtml as body; the chooser lets
                // the user pick a mail app.
                Intent emailIntent = MailUtils.callMailClient("", context.getString(R.string.timely_tip_email_sub), shareHtml);
                context.startActivity(Intent.createChooser(emailIntent, "Email:"));
            } else {
                Toast.makeText(context, context.getString(R.string.previous_action_aborted), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Dismiss on click listener for privacy dialog.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // These lifecycle overrides only delegate to the superclass.
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * webview client of webview
     */
    public class TipWebViewClient extends WebViewClient {
        /**
         * Every branch returns true, so the WebView never navigates to a tapped link by itself;
         * each URL is either handled here or dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reset so a failure from an earlier load does not affect a load started from this
            // tap.
            hasNetworkError = false;
            // Any URL containing mobilecare takes the app-action branch; only the three prefixes
            // below act, and anything else shows a no-actions toast.
            if (url.contains("mobilecare")) {
                if (url.startsWith("mobilecare:email:")) {
                    // Offline, the tap is swallowed with no message.
                    if (AppUtils.checkNetworkAvailablity(context)) {
                        String itemIdStr = Integer.toString(itemId);
                        String token = memberManager.getToken(context);
                        String mrn = memberManager.getMRN(context);
                        // The article id is the piece after the first '='; e.g.
                        // mobilecare:email:id=42 splits into mobilecare:email:id and 42, so 42 is
                        // sent. The link must contain '='.
                        String[] splitUrl = url.split("=");
                        Map<String, String> httpParams = new HashMap<String, String>();
                        // Base parameters go in first, so the member and article values put
                        // afterwards win on any shared key.
                        httpParams.putAll(AppUtils.getBaseParams());
                        httpParams.put("mrn", mrn);
                        httpParams.put("token", token);
                        httpParams.put("itemType", "tip");
                        httpParams.put("articleId", splitUrl[1]);
                        httpParams.put("itemId", itemIdStr);

                        // The request is posted only while a fragment manager is available.
                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            postToServer(ServiceUrls.getEmailShareContentUrl(), "POST", httpParams
                                    , AppUtils.buildGuidSsoSesionHeaders(memberManager.getSsoSessionId(context), memberManager.getGuid(context)));
                        }
                    } else {
                        return true;
                    }
                } else if (url.startsWith("mobilecare:call:")) {
                    // The number is everything after the last '='; e.g. mobilecare:call:tel=123
                    // gives 123.
                    phoneNumber = url.substring(url.lastIndexOf("=") + 1);
                    // The number is kept as pending in AppState and the event label set; both are
                    // cleared only when checkCallPermission passes.
                    AppState.getInstance().pendingCharSequence = phoneNumber;
                    AppState.getInstance().setEventLabel("Call AACC");
                    if (PermissionUtils.checkCallPermission(context)) {
                        AppState.getInstance().pendingCharSequence = null;
                        if (AppUtils.isCallOptionAvailable(context)) {
                            phoneNumber = url.substring(url.lastIndexOf("=") + 1);
                            AlertDialogWrapper destructiveWarningDialog = new AlertDialogWrapper(context, context.getString(R.string.call_kp),
                                    phoneNumber, context.getString(R.string.call), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Call availability and CALL_PHONE permission are checked
                                    // again on tap because ACTION_CALL needs the permission and
                                    // either may change while the dialog is open.
                                    if (AppUtils.isCallOptionAvailable(context)) {
                                        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        context.startActivity(intent);
                                    }
                                }
                            }, context.getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            destructiveWarningDialog.showDialog();
                        }
                        AppState.getInstance().setEventLabel(null);
                    }
                } else if (url.startsWith("mobilecare:jump:preventive")) {
                    if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                        ((KpUserMainActivity) getActivity()).selectItem(1);
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.timelytip_no_actions_found), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Offline, web links are swallowed with no message.
                if (AppUtils.checkNetworkAvailablity(context)) {
                    // The http test also matches https, so both schemes take this branch.
                    if (url.contains("http") || url.contains("https")) {
                        // A URL ending in mp3 opens a podcast fragment that receives the URL under
                        // PODCAST_URL.
                        if (url.endsWith("mp3")) {
                            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Bundle args = new Bundle();
                                args.putString("PODCAST_URL", url);
                                final Fragment podCastFragment = new PodcastFragment();
                                podCastFragment.setArguments(args);
                                if (podCastFragment.isAdded()) {
                                    transaction.show(podCastFragment);
                                } else {
                                    // Replacing the shared container and adding a back-stack entry
                                    // lets Back return to this tip.
                                    transaction.replace(R.id.fragment_container, podCastFragment, "PODCASTFRAGMENT");
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                }
                            }
                        } else if (isContentCampaignUrl(url)) {
                            if (AppUtils.checkNetworkAvailablity(context)) {
                                // A $mrn placeholder in the URL is replaced with the member MRN
                                String mrnUrl = url;
                                if (url.contains("$mrn")) {
                                    mrnUrl = url.replace("$mrn", mrn);
                                }

                                Logger.info("URL: " + url);

                                progressBar.setVisibility(View.VISIBLE);
                                // split[0] is the endpoint and split[1] the query; an actionTitle
                                // pair in the query becomes the decoded header title, the last one
                                // winning if repeated. E.g. a query of a=1&actionTitle=Flu%20Shot
                                // shows Flu Shot.
                                String split[] = mrnUrl.split("\\?");
                                String actionTitle = "";
                                if (split.length > 1) {
                                    Logger.info("Split output:  " + split[0] + "and " + split[1]);
                                    String attributes[] = split[1].split("&");
                                    for (String str : attributes) {
                                        if (str.contains("actionTitle=")) {
                                            actionTitle = str.substring(str.indexOf("=") + 1, str.length());
                                        }
                                    }
                                }
                                hasNetworkError = false;
                                titleView.setText(Uri.decode(actionTitle));
                                if (split.length > 1) {
                                    // The query, Base64-encoded, is posted as the body to the
                                    // endpoint; with no query nothing loads and the spinner is
                                    // hidden at once.
                                    webView.postUrl(split[0], Base64.encode(split[1].getBytes(), Base64.DEFAULT));
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                return true;
                            }
                        } else if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            // Fragment.startActivity throws IllegalStateException when the
                            // fragment is detached, so the intent is retried on the saved context;
                            // any other failure, such as no app for the link, is only logged.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                startActivity(intent);
                            }catch (IllegalStateException ex){
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    context.startActivity(intent);
                                }
                            }catch (Exception e) {
                                Logger.exception("Can't load the view");
                            }
                        }
                    }
                } else {
                    return true;
                }
            }
            return true;
        }

        /**
         * Scheme and host are lowered before comparing, while the path check is case-sensitive.
         * Hosts a.tips.example and tips.example pass, xtips.example fails because the suffix test
         * includes the leading dot; a URL lacking scheme, host or path returns false.
         */
        private boolean isContentCampaignUrl(String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            if (scheme == null || host == null || path == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.US);
            host = host.toLowerCase(Locale.US);
            return ("http".equals(scheme) || "https".equals(scheme))
                    && ("tips.example".equals(host) || host.endsWith(".tips.example"))
                    && path.startsWith("/ContentCampaignFramework");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page scrolls the container back to the top after 50 ms.
            super.onPageStarted(view, url, favicon);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //go to top of the page
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            }, 50);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A page counts as loaded only if onReceivedError has not fired since the flag was
            // last reset. Any failure instead pops this fragment off the back stack and shows the
            // network error.
            if (!hasNetworkError) {
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
            } else {
                // Popping needs a back-stack entry; with none, only a toast appears and the views
                // are left as they are.
                if (getActivity().getSupportFragmentManager() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    AlertDialogWrapper alertWrapper = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                            context.getString(R.string.alert_network_error),
                            context.getString(R.string.ok_text), dismissListener, null, null);
                    alertWrapper.showDialog();
                } else {
                    Toast.makeText(context, context.getString(R.string.previous_action_aborted), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // This overload is called for failed subresources as well as the main page, so any
            // failed resource marks the whole load as failed.
            hasNetworkError = true;
        }


        /**
         * method to request to server and get the response
         * @param url URL
         * @param method HTTP method
         * @param params PARAMETERS
         * @param headers HEADERS
         */
        public final void postToServer(
                final String url,
                 final String method,
                 final Map<String, String> params,
                 final Map<String, String> headers){
            // Runs the request off the main thread behind a progress dialog; the URL passed to
            // execute comes back as urls[0].
            new AsyncTask<String, Void, String>() {

                private AlertDialog dialog;
                private AlertDialog.Builder builder;
                private AlertDialogWrapper alertWrapper;
                @Override
                protected void onPreExecute() {
                    // dialog and builder are still null here; the helper creates the dialog and
                    // returns it.
                    dialog = AppointmentHelper.showProgressDialog(context, dialog, builder, context.getString(R.string.loading_data));
                    dialog.show();
                }

                @Override
                protected String doInBackground(String... urls) {
                    // A null reply skips parsing and reaches onPostExecute as null.
                    String serviceResponse = memberManager.getHttpResponse(context, urls[0], method, params, headers);
                    if (serviceResponse != null) {
                        // A reply that parses as BaseJsonRespRoot has its status code logged and
                        // is replaced by the sentinel Error in Webservices; a reply that does not
                        // parse is returned unchanged.
                        BaseJsonRespRoot jsonRespRoot = (BaseJsonRespRoot) JsonParser.getInstance().parseJson(serviceResponse, BaseJsonRespRoot.class);
                        if (jsonRespRoot != null) {
                            Logger.info(jsonRespRoot.getResponse().getStatusCode()
                                    + "");
                            serviceResponse = "Error in Webservices";
                        }
                    }
                    return serviceResponse;
                }

                @Override
                protected void onPostExecute(String serviceResponse) {

                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // shareHtml takes the reply whatever it is, so a later Continue mails that
                    // text.
                    shareHtml = serviceResponse;
                    Logger.info(shareHtml);
                    // Three outcomes: the sentinel shows a share-error alert; any other non-null
                    // reply except ERROR, compared in any case, opens the privacy dialog whose
                    // Continue mails the reply; null or ERROR shows the network error alert.
                    if(serviceResponse != null && "Error in Webservices".equalsIgnoreCase(serviceResponse)){
                        alertWrapper = new AlertDialogWrapper(context,
                                context.getString(R.string.alert_tips_share_error_heading), context.getString(R.string.alert_tips_share_error),
                                context.getString(R.string.ok_text), dismissListener, null, null);
                        alertWrapper.showDialog();
                    }else if(serviceResponse != null && !"ERROR".equalsIgnoreCase(serviceResponse)) {
                        String message = context.getString(R.string.email_alert_msg_part1) + " "
                                + context.getString(R.string.application_display_name) + " "
                                + context.getString(R.string.email_alert_msg_part2);
                        alertWrapper = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                                message, context.getString(R.string.btn_continue), emailListener, context.getString(R.string.close), dismissListener);
                        alertWrapper.showDialog();
                    }else {
                        alertWrapper = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                                context.getString(R.string.alert_network_error),
                                context.getString(R.string.ok_text), dismissListener, null, null);
                        alertWrapper.showDialog();
                    }
                }
            }.execute(url);
        }
    }
}
