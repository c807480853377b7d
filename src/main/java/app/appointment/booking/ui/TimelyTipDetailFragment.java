/*
 * Shows the full text of one health tip. The tip is fetched by id from a web service on a
 * background task, and its HTML body is rendered in a WebView; when the fetch or parse fails, only
 * the title, date and image passed in as arguments are shown. Link clicks inside the WebView are
 * intercepted to start calls, share by email, open podcasts, switch screens or post to campaign
 * pages. Once a page finishes loading, action rows built from the article's action list are added
 * below it. Mutable fields such as article, emailBody, extras, loadFailed and actionsShown are
 * shared by the fragment, its inner task and its WebView client, so the order of those callbacks
 * matters.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import androidx.core.content.ContextCompat;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.download.DataDownloadManager;
import app.download.ImageLoaderManager;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.BlueClickableSpan;
import app.common.util.DateUtils;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.NetworkClient;
import app.common.util.PermissionUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.TipArticle;
import org.kp.tpmg.preventivecare.alpha.model.json.TipArticleAction;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * The host activity must implement TimelyTipDetailActionsInterface (checked in onAttach). The
 * fragment also expects getArguments() to carry the "timelytips_*" keys read in onCreateView.
 */
public class TimelyTipDetailFragment extends Fragment {
    public int tipId;
    public long publishDate;
    public String title;
    /**
     * Taken from the arguments, not from the fetched article. Both populateViews and
     * showTipContent load the image only when this is non-null and non-empty.
     */
    public String imageUrl = null;
    /**
     * The HTML body of the article's segment, or a single space when the article has no segment.
     * The delayed action-row step checks it before adding rows.
     */
    public String bodyHtml = null;
    public String mrn;
    public String phoneNumber;
    /**
     * Each sub-article action row replaces this with its own Bundle, and openSubArticleLink
     * captures whichever Bundle is current at that moment.
     */
    public Bundle extras;
    public Context context;
    public NetworkImageView imageView;
    public TextView publishDateView;
    public Handler handler;
    public Typeface regularFont;
    public Typeface mediumFont;
    public WebView webView;
    public TextView titleView;
    public TextView actionTextView;
    /**
     * Read from the arguments. Controls whether the delete menu item is shown after a successful
     * page load.
     */
    public boolean isDeletable;
    public LinearLayout additionalLinksLayout;
    /**
     * The article's action list, set in populateViews. addViewforDetailScreen turns it into
     * clickable rows after the page finishes loading.
     */
    public List<TipArticleAction> actions;
    public LinearLayout contentLayout;
    public AlertDialogWrapper dialog;
    public AlertDialogWrapper privacyDialog;
    /**
     * Set as a side effect of getArticle. It stays null if parsing fails, which is why every
     * reader checks it for null.
     */
    public TipArticle article;
    public MenuItem shareItem;
    public DataServiceFacade tipRepository;
    public ScrollView scrollView;
    public Bundle arguments;

    /**
     * The HTML handed to the mail chooser by emailListener. showPrivacyDialog builds it from the
     * article, and the email-share task overwrites it with the server response.
     */
    public String emailBody;
    public MenuItem deleteItem;
    public ProgressBar progressBar;

    /**
     * Cleared before each load or link navigation and set by onReceivedError. onPageFinished reads
     * it to choose between the error path and the success path.
     */
    public boolean loadFailed;

    /**
     * Guards the action rows so they are appended at most once per populateViews call, even when
     * onPageFinished fires several times, for example after a campaign postUrl.
     */
    private boolean actionsShown;

    /**
     * The host activity, cast in onAttach. Rows whose tabItemObject holds "php" or "appt" call
     * into it.
     */
    public TimelyTipDetailActionsInterface actionsListener;

    /**
     * Positive button of the privacy warning. It dismisses the dialog and opens an email chooser
     * with the current emailBody as the message and an empty recipient.
     */
    public final DialogInterface.OnClickListener emailListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(
                DialogInterface dialog, int which) {
            dialog.dismiss();
            // With no activity, no fragment manager or an empty back stack, the mail client is not
            // opened and an "aborted" toast is shown instead.
            if (getActivity() == null || getActivity().getSupportFragmentManager() == null
                    || getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                Toast.makeText(
                        context,
                        context.getString(R.string.previous_action_aborted),
                        Toast.LENGTH_LONG).show();
            } else {
                // emailBody must already be filled in by showPrivacyDialog or the share task,
                // because this listener only reads it.
                Intent emailIntent = MailUtils.callMailClient("", context.getString(R.string.timely_tip_email_sub), emailBody);
                context.startActivity(Intent.createChooser(emailIntent, "Email:"));
            }
        }
    };

    /**
     * Shared close action for the informational dialogs. It dismisses the dialog and does nothing
     * else.
     */
    public final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Used by the server-error dialog after the article fetch. It dismisses the dialog and pops
     * this screen off the back stack when a fragment manager is available.
     */
    public final DialogInterface.OnClickListener backListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (getActivity() != null
                    && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * Fails fast with ClassCastException when the host does not implement the actions interface,
     * so the later listener calls can rely on actionsListener being set.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The check runs on the Context passed to onAttach, which for a fragment is its host
        // activity.
        if (!(activity instanceof TimelyTipDetailActionsInterface)) {
            throw new ClassCastException(activity.toString()
                    + " Must implemenet TimelyTipDetailFragment.TimelyTipDetailActionsInterface");
        }
        actionsListener = (TimelyTipDetailActionsInterface) activity;
    }

    /**
     * Clears any items left by other fragments before inflating the delete/share menu. It keeps a
     * reference to the share item so it can be hidden until the tip has loaded.
     */
    @Override
    public void onCreateOptionsMenu(
            final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.delete_share, menu);
        // deleteItem is not looked up here, so every use of it checks for null.
        shareItem = menu.findItem(R.id.menu_share);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reads the tip fields from the arguments, logs analytics, binds the views and starts the
     * article fetch. getArguments() must be non-null, or the first getInt call throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not be invoked for
        // this fragment.
        setHasOptionsMenu(true);
        View view = inflate.inflate(R.layout.timelytip_detail_layout, container, false);

        // All later network, dialog and resource calls use this activity context, captured once
        // here.
        context = getActivity();
        handler = new Handler();
        Analytics.getInstance().logScreenEvent(context, "Health Tips Details");
        tipRepository = DataServiceFacade.getInstance(context);
        extras = new Bundle();
        arguments = getArguments();
        // Keys missing from the arguments fall back to the Bundle defaults: 0 for the id, null for
        // strings, 0L for the date and false for isDeletable.
        tipId = arguments.getInt("timelytips_tipid");
        imageUrl = arguments.getString("timelytips_imageurl");
        publishDate = arguments.getLong("timelytips_publishdate");
        title = arguments.getString("timelytips_title");
        isDeletable = arguments.getBoolean("timelytips_isdeletable");

        Analytics.getInstance().logEvent(context, "timely_tips", "Type", AppUtils.handleStrNull(title));

        //load fonts
        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        mediumFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");

        // Kept for substitution into campaign URLs and for the sub-article Bundle.
        mrn = tipRepository.getMRN(context);
        initUI(view);
        // initUI must run first, because the task's callbacks write to the views it binds.
        loadArticle(tipId);
        return view;
    }

    /**
     * Binds the layout views and sets the action bar title. The cast assumes the host is an
     * AppCompatActivity with a support action bar, or the calls would fail.
     */
    public final void initUI(View view) {
        scrollView = view.findViewById(R.id.ttipscrollview);
        contentLayout = view.findViewById(R.id.tip_linear_layout);
        webView = view.findViewById(R.id.tip_webview);
        titleView = (TextView) view.findViewById(R.id.tip_title);
        publishDateView = (TextView) view.findViewById(R.id.tip_publish_date);
        progressBar = (ProgressBar) view.findViewById(R.id.tip_progressBar);
        imageView = (NetworkImageView) view.findViewById(R.id.img_tipImage);
        actionTextView = (TextView) view.findViewById(R.id.tip_action_item);
        additionalLinksLayout = (LinearLayout) view.findViewById(R.id.tip_detail_additionallink);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.txt_health_tips));
    }

    /**
     * Clearing tipLoaded first keeps the share item hidden in onPrepareOptionsMenu until
     * onPageFinished sets the flag again.
     */
    public final void loadArticle(int articleId) {
        AppState.getInstance().tipLoaded = false;
        TipArticleLoadTask task = new TipArticleLoadTask(context, articleId);
        task.execute();
    }

    /**
     * Posts the article id with session headers to the tips-article service. On the UI thread it
     * decides whether to render the parsed article, fall back to argument data or show a
     * server-error dialog.
     */
    public class TipArticleLoadTask extends AsyncTask<Void, Void, GenericHttpResponseDataObject> {

        public int articleId;
        /**
         * Shadows the fragment's context field with the context passed to the constructor, which
         * is the same activity context.
         */
        public Context context;

        public TipArticleLoadTask(Context context, int articleId) {
            this.articleId = articleId;
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public GenericHttpResponseDataObject doInBackground(Void... arg0) {

            GenericHttpResponseDataObject genericHttpResponseDataObject = null;
            // The headers carry the SSO session id and GUID. The body parameters add the base
            // parameters, article id, type "tip", MRN and token.
            Map<String, String> headerMap = AppUtils.buildGuidSsoSesionHeaders(DataDownloadManager.getInstance(context).getSsoSessionId(context), DataDownloadManager.getInstance(context).getGuid(context));
            NetworkClient httpClient = new NetworkClient();

            String mrn = DataDownloadManager.getInstance(context).getMRN(context);
            String token = DataDownloadManager.getInstance(context).getToken(context);
            Map<String, String> paramMap = new HashMap<>();
            paramMap.putAll(AppUtils.getBaseParams());
            paramMap.put("articleId", String.valueOf(articleId));
            paramMap.put("articleType", "tip");
            paramMap.put("mrn", mrn);
            paramMap.put("token", token);

            try {
                genericHttpResponseDataObject = httpClient.executeHttpUrlRequest(context, ServiceUrls.getTipsArticleUrl(), "POST", paramMap, headerMap);
                if (genericHttpResponseDataObject != null) {
                    Logger.info("---genericHttpResponseDataObject.getData()--- Response --- " + genericHttpResponseDataObject.getData());
                } else {
                    Logger.info("--- Response ---> null");
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
            return genericHttpResponseDataObject;
        }

        /**
         * Three outcomes. A response that is neither null nor the literal "ERROR" is parsed. A
         * JSON statusCode other than "0", or any exception, falls back to showTipContent. A null
         * or "ERROR" response shows a dialog whose OK button pops back.
         */
        @Override
        public void onPostExecute(GenericHttpResponseDataObject genericHttpResponseDataObject) {
            super.onPostExecute(genericHttpResponseDataObject);

            if (genericHttpResponseDataObject != null && !"ERROR".equalsIgnoreCase(genericHttpResponseDataObject.getData())) {
                try {

                    // When getStatus() is false, neither branch runs, so no content and no dialog
                    // are shown.
                    if (genericHttpResponseDataObject.getStatus()) {
                        String response = genericHttpResponseDataObject.getData();
                        JSONObject jsonObj = new JSONObject(genericHttpResponseDataObject.getData());
                        JSONObject articleResponse = jsonObj.getJSONObject("response");
                        String statusCode = articleResponse.getString("statusCode");
                        if(statusCode.equals("0"))
                        {
                            // getArticle returns 1 only when the "response.Article" node
                            // deserialized into the article field. On 0, populateViews is skipped
                            // and nothing else is shown.
                            boolean parsed = (getArticle(response) == 1);
                            if (parsed) {
                                populateViews(article);
                            }
                        }
                        else
                        {
                            showTipContent();
                        }
                    }
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                    showTipContent();
                }
            } else {
                // The context is checked because the task may complete after the fragment lost its
                // activity.
                if (context != null) {
                    dialog = new AlertDialogWrapper(context, context.getString(R.string.server_error_title),
                            context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                            context.getString(R.string.ok_text), backListener, null,
                            null);
                    dialog.showDialog();
                }
            }
        }
    }

    /**
     * Fallback display built only from the fragment arguments (title, list date, image), with
     * sharing and deletion hidden. It still marks the tip as read locally and reports that to the
     * server.
     */
    public final void showTipContent() {
        // The progress bar is hidden through the handler rather than directly, so the change is
        // queued on the main looper.
        handler.post(new Runnable() {
            public void run() {
                if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            }

        });
        contentLayout.setVisibility(View.VISIBLE);
        // shareItem must already exist, which means the options menu was created before this
        // fallback runs.
        shareItem.setVisible(false);
        if (deleteItem != null)
            deleteItem.setVisible(false);

        if (!AppUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setTypeface(mediumFont);
        }
        // formatPublishListDate is called twice, once to test for null and once to set the text.
        if (DateUtils.formatPublishListDate(publishDate) != null) {
            publishDateView.setText(DateUtils.formatPublishListDate((publishDate)));
        }
        publishDateView.setTypeface(mediumFont);

        ImageLoaderManager imageLoaderManager = ImageLoaderManager
                .getInstance(context.getApplicationContext());
        ImageLoader mImageLoader = imageLoaderManager.getImageLoader();
        if (imageUrl != null && !imageUrl.equalsIgnoreCase(""))
            imageView.setImageUrl(imageUrl, mImageLoader);

        //update flag for read
        tipRepository.updateReadFieldInDB(context, Integer.toString(tipId));
        List<TipUpdateJsonObj> updateArray = tipRepository.getReadOrDeletedTip(context, tipId);
        AppUtils.readOrDeleteTipFromServer(context, updateArray);
    }

    /**
     * Fills the header from the parsed article, falling back to argument values, then loads the
     * article HTML into the WebView. Action rows and the menu items are handled later in
     * onPageFinished.
     */
    public final void populateViews(TipArticle article) throws ParseException {

        if (article != null && !AppUtils.isEmpty(article.title)) {
            titleView.setText(article.title);
            titleView.setTypeface(mediumFont);
        }
        // The article's own publishDate string is preferred. The long publishDate from the
        // arguments is used only when the article date is empty or cannot be formatted.
        if (article != null && (!AppUtils.isEmpty(article.publishDate) && DateUtils.formatPublishDate(article.publishDate) != null)) {
            publishDateView.setText(DateUtils.formatPublishDate(article.publishDate));
        } else if (DateUtils.formatPublishListDate(publishDate) != null) {
            publishDateView.setText(DateUtils.formatPublishListDate(publishDate));
        }
        publishDateView.setTypeface(mediumFont);

        ImageLoaderManager imageLoaderManager = ImageLoaderManager
                .getInstance(context.getApplicationContext());
        ImageLoader mImageLoader = imageLoaderManager.getImageLoader();
        // Posted so the scroll to top runs after the new content has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
            imageView.setImageUrl(imageUrl, mImageLoader);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Passing null clears any image left over from an earlier load.
            imageView.setImageUrl(null, mImageLoader);
        }

        // actions is left unchanged when the article has no action list, so the delayed step in
        // onPageFinished sees the previous value (null on first load).
        if (article != null && article.actions != null) {
            actions = article.actions.actions;
        }

        webView.setWebViewClient(new TipWebViewClient());
        webView.getSettings().setAppCachePath(context.getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAppCacheEnabled(true);
        // With network, the normal cache policy is used. Offline, cached copies are used even if
        // stale, so a previously viewed tip can still render.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (!AppUtils.checkNetworkAvailablity(context)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if ((article != null && article.segments != null && article.segments.segment != null)) {
            bodyHtml = article.segments.segment.body;
        } else {
            bodyHtml = " ";
        }

        // Both flags are reset before loading, so the error detection and the one-time action rows
        // apply to this load.
        loadFailed = false;
        actionsShown = false;
        // The body is wrapped in a minimal page whose font-face rule maps the family name used in
        // the body style to the bundled Roboto asset, so the article text matches the native font.
        String PrefixHtml = "<html><head><style>@font-face {font-family: 'verdana';src: url('file:///android_asset/font/Roboto-Regular.ttf');}body {font-family: 'verdana';}</style></head><body>";
        String PostfixHtml = "</body></html>";
        String html = PrefixHtml + bodyHtml + PostfixHtml;
        // A null base URL with "about:blank" as the history URL. Relative links in the body are
        // therefore not resolved against any server.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "about:blank");
    }

    /**
     * Only the share item is handled here. Delete and any other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem pMenuItem) {

        if (pMenuItem.getItemId() == R.id.menu_share) {
            showPrivacyDialog();
        }
        return super.onOptionsItemSelected(pMenuItem);
    }

    /**
     * Builds emailBody as HTML from the member's first name, the article title, the best available
     * date and the article body, then shows the privacy warning. The email is sent only from its
     * Continue button.
     */
    public final void showPrivacyDialog() {

        String mailContent = context.getString(R.string.email_alert_msg_part1) + " " +
                context.getString(R.string.application_display_name) + " " +
                context.getString(R.string.email_alert_msg_part2);
        privacyDialog = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                mailContent,
                context.getString(R.string.btn_continue), emailListener, context.getString(R.string.close),
                cancelListener);

        String mailBody = "";
        // The sender line uses the first name stored for the current MRN, followed by a fixed bold
        // sentence.
        mailBody = tipRepository.getMemberFirstName(context, tipRepository.getMRN(context)) + " <b>is sending you Example Health Tips information. </b><br><br>";
        // Resulting shape: <p><b>sender line, title<br>date</b><br>body</p>. Missing pieces become
        // empty strings, not "null".
        StringBuffer out = new StringBuffer("<p><b>");
        String date;
        out.append(mailBody);
        String articleTitle = "";
        if(article != null && article.title != null)
        {
            articleTitle = article.title;
        }

        out.append(articleTitle + "<br>");
        // The same date order as populateViews: the article date string first, then the argument
        // date, then empty.
        if (article != null && article.publishDate != null && DateUtils.formatPublishDate(article.publishDate) != null) {
            date = DateUtils.formatPublishDate(article.publishDate);
        } else {
            if (DateUtils.formatPublishListDate(publishDate) != null) {
                date = DateUtils.formatPublishListDate(publishDate);
            } else {
                date = "";
            }
        }

        out.append(date + "</b><br>");
        String mailMessage = "";
        if(article != null && article.segments != null && article.segments.segment != null && article.segments.segment.body != null)
        {
            mailMessage = article.segments.segment.body;
        }
        out.append(mailMessage + "</p>");
        emailBody = out.toString();
        privacyDialog.showDialog();
    }

    //Webview client
    public class TipWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            String phoneNum;
            loadFailed = false;
            // Any URL containing "mobilecare", even one that does not start with it, enters this
            // branch. URLs that match none of the known prefixes end in the "no actions found"
            // toast.
            if (url.contains("mobilecare") || url.startsWith("tel:")) {
                // Offline taps are swallowed silently. Otherwise the article id is the text after
                // the first "=", so "mobilecare:email:articleId=42" gives "42". A URL with no "="
                // makes splitStr[1] throw.
                if (url.startsWith("mobilecare:email:")) {
                    if (!AppUtils.checkNetworkAvailablity(context))
                        return true;
                    String itemId = Integer.toString(tipId);

                    String token = tipRepository.getToken(context);
                    String mrn = tipRepository.getMRN(context);
                    String splitStr[];
                    splitStr = url.split("=");
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.putAll(AppUtils.getBaseParams());
                    paramMap.put("mrn", mrn);
                    paramMap.put("token", token);
                    paramMap.put("itemType", "tip");
                    paramMap.put("articleId", splitStr[1]);
                    paramMap.put("itemId", itemId);
                    // The share content is requested only while the fragment has an activity and
                    // fragment manager. The response drives the dialogs in fetchAndShowResponse.
                    if (getActivity() != null
                            && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                        fetchAndShowResponse(ServiceUrls.getEmailShareContentUrl(), "POST", paramMap, AppUtils.buildGuidSsoSesionHeaders(tipRepository.getSsoSessionId(context), tipRepository.getGuid(context)));
                    }
                } else if (url.startsWith("mobilecare:call:")) {
                    // The number is whatever follows the last "=", so "mobilecare:call:phone=123"
                    // gives "123". Without "=", the whole URL is used.
                    if (AppUtils.isCallOptionAvailable(context)) {
                        phoneNum = url.substring(url.lastIndexOf("=") + 1);
                        phoneNumber = phoneNum;
                        // Stored app-wide as a pending call. It is cleared only when the user
                        // confirms and call permission is already granted.
                        AppState.getInstance().pendingCallNumber = phoneNumber;
                        AlertDialogWrapper alert = new AlertDialogWrapper(context, context.getString(R.string.call_kp), phoneNumber,
                                context.getString(R.string.call),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Without CALL_PHONE permission the dialog closes and no
                                        // call is placed, and the pending number stays in
                                        // AppState.
                                        if (PermissionUtils.checkCallPermission(context)) {
                                            AppState.getInstance().pendingCallNumber = null;
                                            if (AppUtils.isCallOptionAvailable(context)) {
                                                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                                try {
                                                    // startActivity on the fragment throws
                                                    // IllegalStateException when it is detached. On
                                                    // KitKat and later, the activity context is used
                                                    // instead.
                                                    startActivity(callIntent);
                                                } catch (IllegalStateException e) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                        context.startActivity(callIntent);
                                                } catch (Exception e) {
                                                    Logger.exception("Can't load the view");
                                                }
                                            }
                                        }
                                    }
                                },
                                context.getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alert.showDialog();
                    }
                }
                // jump to the preventive care screen
                else if (url.startsWith("mobilecare:jump:preventive")) {
                    // call to parent activity for selecting other fragment
                    if (getActivity() != null
                            && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                        ((KpUserMainActivity) getActivity()).selectItem(1);
                    }
                } else if (url.startsWith("tel:")) {
                    if (AppUtils.isCallOptionAvailable(context)) {
                        // With "=" the text after the last "=" is used. Otherwise the "tel:"
                        // prefix is dropped, so "tel:123" gives "123".
                        phoneNum = url.indexOf("=") >= 0 ? url.substring(url.lastIndexOf("=") + 1) : url.substring(4);
                        phoneNumber = phoneNum;
                        AlertDialogWrapper alert = new AlertDialogWrapper(context, context.getString(R.string.call_kp), phoneNumber,
                                context.getString(R.string.call),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (AppUtils.isCallOptionAvailable(context)) {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                            // Unlike the mobilecare:call path, nothing is stored
                                            // here, and the call is skipped silently when
                                            // CALL_PHONE is not granted.
                                            if (ContextCompat.checkSelfPermission(context,
                                                    Manifest.permission.CALL_PHONE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            context.startActivity(callIntent);
                                        }
                                    }
                                },
                                context.getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alert.showDialog();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.timelytip_no_actions_found), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Offline, web links are ignored. Because this check runs before the http test,
                // non-http links are also dropped while offline.
                if (!AppUtils.checkNetworkAvailablity(context))
                    return true;
                // A URL containing "https" also contains "http", so any URL with "http" anywhere
                // in it enters this branch.
                if (url.contains("http") || url.contains("https")) {
                    // Links ending in "mp3" replace this fragment with a podcast player and add
                    // the transaction to the back stack, so Back returns to the tip.
                    if (url.endsWith("mp3")) {
                        if (getActivity() != null
                                && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Bundle bundle = new Bundle();
                            bundle.putString("PODCAST_URL", url);
                            PodcastFragment podcastFragment = new PodcastFragment();
                            podcastFragment.setArguments(bundle);
                            if (podcastFragment.isAdded()) {
                                fragmentTransaction.show(podcastFragment);
                            } else {
                                fragmentTransaction.replace(R.id.fragment_container, podcastFragment, "PODCASTFRAGMENT");
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        }
                    } else {
                        // Campaign pages stay inside this WebView. Every other web link is handed
                        // to an external viewer through ACTION_VIEW.
                        if (isCampaignFrameworkUrl(url)) {
                            if (!AppUtils.checkNetworkAvailablity(context))
                                return true;
                            String checkParaamString = "$mrn";
                            String appendedUrl = "";
                            String newUrl = url;
                            // The literal "$mrn" placeholder is swapped for the member's MRN
                            // before the URL is split.
                            if (url.contains(checkParaamString)) {
                                appendedUrl = url.replace(checkParaamString, mrn);
                                newUrl = appendedUrl;
                            }

                            Logger.info("URL: " + url);
                            progressBar.setVisibility(View.VISIBLE);
                            // Example: a query of "actionTitle=Flu%20Shot&id=7" sets the title
                            // view to "Flu Shot" and posts the Base64 of the whole query string to
                            // the part before "?". Without a query, nothing is posted and the
                            // spinner is hidden again.
                            String[] results = newUrl.split("\\?");
                            String actionTitle = "";

                            if (results.length > 1) {
                                Logger.info("Split output:  " + results[0] + "and " + results[1]);
                                String[] params = results[1].split("&");
                                for (String param : params) {
                                    if (param.contains("actionTitle=")) {
                                        // The title is everything after the first "=" of the last
                                        // parameter that contains "actionTitle=". It is
                                        // URI-decoded before display.
                                        actionTitle = param.substring(param.indexOf("=") + 1, param.length());
                                    }
                                }
                            }
                            // Reset so an error from an earlier load does not make this campaign
                            // page's onPageFinished take the error path.
                            loadFailed = false;
                            titleView.setText(Uri.decode(actionTitle));
                            if (results.length > 1) {
                                webView.postUrl(results[0], Base64.encode(results[1].getBytes(), Base64.DEFAULT));
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            if (getActivity() != null
                                    && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (IllegalStateException e) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                        context.startActivity(intent);
                                } catch (Exception e) {
                                    Logger.exception("Can't load the view");
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            boolean isOnline = AppUtils.isNetworkAvailable(context);

            if (!isOnline || loadFailed) {
                if (getActivity() == null || getActivity().getSupportFragmentManager() == null
                        || getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 0) {
                    Toast.makeText(
                            context,
                            context.getString(R.string.previous_action_aborted),
                            Toast.LENGTH_LONG).show();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                    AlertDialogWrapper alert = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                            context.getString(R.string.alert_network_error),
                            context.getString(R.string.ok_text), cancelListener, null,
                            null);
                    alert.showDialog();
                }
            } else {
                // A new local Handler that shadows the fragment's handler field.
                final Handler handler = new Handler();
                // The action links are added 100 ms after the page finishes. Rows are appended to
                // additionalLinksLayout once per article load.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //Load sub article/action view, after webview load complete
                        if (!(actions == null || actions.size() == 0)
                                && !(bodyHtml == null || bodyHtml == " ") && !actionsShown) {
                            actionsShown = true;
                            actionTextView.setVisibility(View.VISIBLE);
                            actionTextView.setTypeface(regularFont);
                            addViewforDetailScreen(additionalLinksLayout, actions, context);
                        }
                    }
                }, 100);
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                // Lets onPrepareOptionsMenu stop hiding the share item from now on.
                AppState.getInstance().tipLoaded = true;
                if (shareItem != null)
                    shareItem.setVisible(true);
                if (deleteItem != null) {
                    // The delete item follows the isDeletable argument, and only when a deleteItem
                    // reference exists.
                    if (isDeletable)
                        deleteItem.setVisible(true);
                    else
                        deleteItem.setVisible(false);
                }
                //update flag for read
                tipRepository.updateReadFieldInDB(context, Integer.toString(tipId));
                List<TipUpdateJsonObj> updateArray = tipRepository.getReadOrDeletedTip(context, tipId);
                AppUtils.readOrDeleteTipFromServer(context, updateArray);
            }
        }

        /**
         * Only flags the failure. The user-facing reaction waits for onPageFinished, which reads
         * loadFailed.
         */
        @Override
        public void onReceivedError(WebView view,
                                    WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            loadFailed = true;
        }

        /**
         * AsyncTask. Fetches the HTTP response in an asynchronous thread from the
         * server
         */
        public final void fetchAndShowResponse(String serviceName, String requestmode,
                                               Map<String, String> paramMap, Map<String, String> headerMap) {
            AsyncTask<String, Void, String> aTask = new AsyncTask<String, Void, String>() {
                public AlertDialog.Builder progressBuilder;
                public AlertDialog dialog;
                public AlertDialogWrapper wrapper;

                @Override
                public void onPreExecute() {
                    // The progress dialog is created and shown before the request starts, and
                    // onPostExecute dismisses it whether or not the request succeeded.
                    dialog = AppointmentHelper.showProgressDialog(context, dialog, progressBuilder, context.getString(R.string.loading_data));
                    dialog.show();
                }

                @Override
                public String doInBackground(String... params) {
                    // params[0] is the service URL passed to execute(). The request mode,
                    // parameters and headers come from the enclosing method's arguments.
                    String responseStr = tipRepository.getHttpResponse(context, params[0], requestmode, paramMap, headerMap);
                    if (responseStr != null) {
                        BaseJsonRespRoot repObj = JsonParser.getInstance().parseJson(responseStr, BaseJsonRespRoot.class);
                        // Whenever the response parses into BaseJsonRespRoot, its status code is
                        // logged and the result is replaced by the "Error in Webservices" marker.
                        // Only responses that do not parse that way reach the email path.
                        if (repObj != null) {
                            Logger.info(repObj.getResponse().getStatusCode() + "");
                            responseStr = "Error in Webservices";
                        }
                    }
                    return responseStr;
                }

                @Override
                public void onPostExecute(String result) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Set before the branch, so even the error markers end up in emailBody.
                    // emailListener is reached only from the success dialog, though.
                    emailBody = result;
                    Logger.info(emailBody);
                    // Order matters. The web-service marker gives a share error, null or "ERROR"
                    // gives a network error, and anything else is treated as email HTML and leads
                    // to the privacy warning.
                    if (result != null && "Error in Webservices".equalsIgnoreCase(result)) {
                        wrapper = new AlertDialogWrapper(context, context.getString(R.string.alert_tips_share_error_heading),
                                context.getString(R.string.alert_tips_share_error),
                                context.getString(R.string.ok_text), cancelListener, null,
                                null);
                        wrapper.showDialog();
                    } else if (result == null || "ERROR".equalsIgnoreCase(result)) {
                        wrapper = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                                context.getString(R.string.alert_network_error),
                                context.getString(R.string.ok_text), cancelListener, null,
                                null);
                        wrapper.showDialog();
                    } else {
                        String mailContent = context.getString(R.string.email_alert_msg_part1) + " " +
                                context.getString(R.string.application_display_name) + " " +
                                context.getString(R.string.email_alert_msg_part2);
                        wrapper = new AlertDialogWrapper(context, context.getString(R.string.privacy_warning_title),
                                mailContent,
                                context.getString(R.string.btn_continue), emailListener, context.getString(R.string.close),
                                cancelListener);
                        wrapper.showDialog();
                    }
                }
            };
            aTask.execute(serviceName);

        }
    }

    /**
     * Builds one clickable TextView per action and appends it to mRootLayout. Actions whose
     * tabItemObject holds "php" or "appt" do not become rows; they call the host listener right
     * away while the list is being built.
     */
    public void addViewforDetailScreen(LinearLayout mRootLayout, List<TipArticleAction> mActionList, Context mContext) {
        // mLinkStr is declared outside the loop, so an action type that does not assign it (2 or
        // unknown) keeps the previous row's value.
        int itemnum = mActionList.size();
        String mLinkStr = null;
        for (int i = 0; i < itemnum; i++) {
            TextView tv = new TextView(mContext);
            tv.setId(R.id.sub_artical_link);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Each row is at least 48 units high as computed by convertToDp, a common minimum
            // touch-target size.
            tv.setMinHeight(AppUtils.convertToDp(48,mContext));
            String actionTypeValue = "";
            String actionLableStr = "";

            if (null != mActionList.get(i).type) {
                actionTypeValue = mActionList.get(i).type;
            }
            if (null != mActionList.get(i).title) {
                actionLableStr = mActionList.get(i).title;
            }
            // Rows of type "email" get no plain text here. Other rows show their title, and the
            // later click helpers also receive the label.
            if (!"email".equalsIgnoreCase(mActionList.get(i).type)) {
                tv.setText(actionLableStr);
            }
            // "php" is checked before "appt", so an object holding both opens only the php list
            // screen.
            if (mActionList.get(i).tabItemObject != null && (mActionList.get(i).tabItemObject.has("php") || mActionList.get(i).tabItemObject.has("appt"))) {
                if (mActionList.get(i).tabItemObject.has("php")) {
                    actionsListener.openPhpListScreen();
                } else if (mActionList.get(i).tabItemObject.has("appt")) {
                    actionsListener.openApptScreen();
                }
            } else {
                LinearLayout.LayoutParams layoutSrcParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutSrcParams.setMargins(0, 0, 0, 8);

                tv.setLayoutParams(layoutSrcParams);
                tv.setTypeface(regularFont);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 14.0);

                // action types: 1 call, 3 podcast, 4 sub-article; 0 and 5 open a link
                int actionType = AppUtils.getIntValueFromString(actionTypeValue);

                switch (actionType) {
                    case 0:
                    case 5:
                        // The action value's toString() is used directly as the link, so a null
                        // value throws here.
                        mLinkStr = mActionList.get(i).value.toString();
                        break;
                    case 1:
                        Object objSMS = mActionList.get(i).value;
                        String messageStr = objSMS.toString();
                        try {
                            JSONObject obj = new JSONObject(messageStr);
                            // Expects a value shaped like
                            // {"PhoneNumbers":{"PhoneNumber":{"Phone":…}}}. A missing level makes
                            // optJSONObject return null, and the next call then throws
                            // NullPointerException, which this JSONException handler does not
                            // catch.
                            JSONObject mPhoneObj = obj.optJSONObject("PhoneNumbers").optJSONObject("PhoneNumber");
                            mLinkStr = mPhoneObj.optString("Phone");
                        } catch (JSONException e) {
                            Logger.exception(e.getMessage());
                        }
                        break;
                    case 4:
                        Object objSubartical = mActionList.get(i).value;
                        ObjectMapper mapper1 = new ObjectMapper();
                        try {
                            // The value is re-serialized with Jackson and re-parsed with org.json
                            // to read the nested Article fields. Any failure is logged, and extras
                            // keeps its earlier Bundle.
                            String subArtical = mapper1.writeValueAsString(objSubartical);
                            JSONObject subArticalObj = new JSONObject(subArtical);
                            JSONObject articelObj = subArticalObj.optJSONObject("Article");
                            JSONObject additionalRefernce = articelObj.optJSONObject("AdditionalReferences");
                            JSONObject additionalRefence1 = additionalRefernce.optJSONObject("AdditionalReference");
                            String value = additionalRefence1.optString("Value");
                            String title = additionalRefence1.optString("Title");
                            String body = articelObj.optString("Body");
                            String images = articelObj.optString("Images");
                            String articeltitle = articelObj.optString("Title");
                            String additionalUrl;
                            if (null != value) {
                                // Relative "/ncal" paths get the configured tips base URL in front
                                // when one is set. Values starting with "http" or "www" are used
                                // as they are, and anything else yields no additional link.
                                if ((value.startsWith("/ncal")) && (!AppUtils.isEmpty(AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL")))) {
                                    additionalUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL").concat(value);
                                } else if (value.startsWith("http") || value.startsWith("www")) {
                                    additionalUrl = value;
                                } else {
                                    additionalUrl = null;
                                }
                            } else {
                                additionalUrl = null;
                            }
                            // The sub-article fields go into a new extras Bundle for this row.
                            // openSubArticleLink passes that Bundle as the new fragment's
                            // arguments.
                            extras = new Bundle();
                            extras.putString("SubsrticelBody", body != null ? body : "");
                            extras.putString("SubsrticelImages", images != null ? images : "");
                            extras.putString("SubsrticelTitle", articeltitle != null ? articeltitle : "");
                            extras.putString("SubArticleAdditional", additionalUrl != null ? additionalUrl : "");
                            extras.putString("SubArticleAdditionalTitle", title != null ? title : "");
                            // The sub-article keys are spelled exactly as written here, so the
                            // receiving fragment must read these spellings.
                            extras.putString("mrn", mrn);

                        } catch (Exception e) {
                            Logger.exception(e.getMessage());
                        }

                        break;
                    case 3:
                        mLinkStr = mActionList.get(i).value.toString();
                        break;
                }
                // The second switch wires the click behavior using the values set by the first.
                // Types 0 and 5 both open a link, and 2 adds a row with no click action.
                switch (actionType) {
                    case 0: {
                        AppUtils.openTipLink(mContext, tv, actionLableStr, mLinkStr);
                        break;
                    }
                    case 1: {
                        AppUtils.callTipPhone(mContext, tv, actionLableStr, mLinkStr);
                        break;
                    }
                    case 3: {
                        openPodcastLink(mLinkStr, actionLableStr, tv);
                        break;
                    }
                    case 4: {
                        openSubArticleLink(actionLableStr, tv);
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 5: {
                        AppUtils.openTipLink(mContext, tv, actionLableStr, mLinkStr);
                        break;
                    }
                    default:
                        break;
                }
                // Every action that passed the php/appt check is added, including types with no
                // click wiring.
                mRootLayout.addView(tv);
            }
        }
    }

    /**
     * Accepts only http or https URLs whose host is "campaigns.example" or one of its subdomains,
     * compared without regard to case, and whose path starts with "/ContentCampaignFramework". For
     * example, "evilcampaigns.example" fails because the suffix test requires a leading dot.
     */
    private static boolean isCampaignFrameworkUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        boolean hostMatches = lowerHost.equals("campaigns.example") || lowerHost.endsWith(".campaigns.example");
        return hostMatches && path.startsWith("/ContentCampaignFramework");
    }

    /**
     * Makes the label clickable. The podcast URL is resolved once, when the row is built: a
     * "/ncal" path is prefixed with the configured base, http or www links are kept, and anything
     * else gives null. A null URL shows an error dialog on tap.
     */
    public final void openPodcastLink(String actionLink, String actionLbl, TextView theTextView) {
        final String podcastUrl;

        // actionLink must not be null, because startsWith is called on it directly.
        if (actionLink.startsWith("/ncal") && !AppUtils.isEmpty(AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL"))) {
            podcastUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpTimelyTipsBaseURL").concat(actionLink);
        } else if (actionLink.startsWith("http") || actionLink.startsWith("www")) {
            podcastUrl = actionLink;
        } else {
            podcastUrl = null;
        }
        AppUtils.clickableText(theTextView, actionLbl,
                new BlueClickableSpan.BlueSpanClickListener() {
                    @Override
                    public void onClick() {
                        if (getActivity() != null
                                && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            if (podcastUrl != null) {
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Bundle bundle = new Bundle();
                                bundle.putString("PODCAST_URL", podcastUrl);
                                PodcastFragment podcastFragment = new PodcastFragment();
                                podcastFragment.setArguments(bundle);
                                if (podcastFragment.isAdded()) {
                                    fragmentTransaction.show(podcastFragment);
                                } else {
                                    // Unlike the in-page mp3 link, which uses replace, this adds
                                    // the player and hides the tip fragment, so the tip's view and
                                    // state stay in memory until Back pops the transaction.
                                    fragmentTransaction.add(R.id.fragment_container, podcastFragment, "PODCASTFRAGMENT");
                                    fragmentTransaction.hide(TimelyTipDetailFragment.this);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                }
                            } else {
                                AppUtils.showErrorDialog(context);
                            }
                        }
                    }
                });
    }

    /**
     * Captures the current extras Bundle in a local variable, so each row opens the sub-article
     * data stored when that row was built, even after later rows replace the extras field.
     */
    public final void openSubArticleLink(String theTitle, TextView theTextView) {

        final Bundle args = extras;
        AppUtils.clickableText(theTextView, theTitle,
                new BlueClickableSpan.BlueSpanClickListener() {
                    @Override
                    public void onClick() {
                        if (getActivity() != null
                                && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment fragment = new TimelyTipSubarticleFragment();
                            fragment.setArguments(args);
                            if (fragment.isAdded()) {
                                fragmentTransaction.show(fragment);
                            } else {
                                // Added on top with this fragment hidden and the transaction on
                                // the back stack, so Back reveals the tip again.
                                fragmentTransaction.add(R.id.fragment_container, fragment, "SUBARTIClE");
                                fragmentTransaction.hide(TimelyTipDetailFragment.this);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        }
                    }
                });
    }

    /**
     * Reads "response.Article" from the JSON text into the article field and returns 1 on success.
     * Any failure, including a missing node, is logged and returns 0, and article keeps its
     * previous value.
     */
    public int getArticle(String response) {
        ObjectMapper mapper = new ObjectMapper();

        try {
            TreeNode root = mapper.readTree(response);

            // If "response" is absent, get returns null and the chained call throws, which the
            // catch turns into 0.
            TreeNode feedEntry = root.get("response").get("Article");
            TypeReference<TipArticle> typeRef = new TypeReference<TipArticle>() {
            };

            article = mapper.readValue(feedEntry.traverse(), typeRef);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return 0;
        }

        return 1;
    }

    /**
     * Re-hides the share item on each menu refresh until onPageFinished marks the tip as loaded.
     * This relies on shareItem having been assigned in onCreateOptionsMenu.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu theMenu) {
        super.onPrepareOptionsMenu(theMenu);
        //Hide sharing until the tip has loaded
        if (!AppState.getInstance().tipLoaded) {
            shareItem.setVisible(false);
        }
    }

    /**
     * Callbacks the host activity must provide. addViewforDetailScreen calls one of them when an
     * action carries a "php" or "appt" tab item.
     */
    public interface TimelyTipDetailActionsInterface {
        void openApptScreen();
        void openPhpListScreen();
    }
}
