/*
 * Shows one inbox or sent message: onCreateView copies the message fields from the fragment
 * arguments, initUI binds the views and both WebViews, the session cookies are built and written,
 * and loadData renders the body from the arguments, from the local database, or from the backend
 * through CssViewModel. Links tapped in the body go through MessageWebViewClient; plain web links
 * that match no pattern are loaded in redirectWebView, whose RedirectWebViewClient either lets
 * pattern matching take over or opens the link in an external browser. The options menu drives
 * delete (a Retrofit call, then a local delete and a back-stack pop) and reply (the compose
 * activity). Attachments are parsed from JSON, sorted by name, and opened from the database cache
 * or downloaded through the view model, then shown in AttachmentFragment or an external viewer.
 * The public fields set in onCreateView are read by every later callback, and popOnResume,
 * dialogWasShowing and retryBffLoad carry pending work into onResume.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fireBaseServices.AnalyticsTracker;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController.FrontControllerCallback;
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel;
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory;
import org.kp.tpmg.preventivecare.alpha.messages.model.BFFInboxMessageDetailRootResponse;
import org.kp.tpmg.preventivecare.alpha.messages.model.BFFInboxTasks;
import app.mail.sent.AttachmentFragment;
import app.mail.sent.AttachmentListAdapter;
import app.mail.sent.AttachmentListAdapter.OnAttachmentClickListener;
import org.kp.tpmg.preventivecare.alpha.model.AttachmentWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.InboxMessageWrapper;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.DeleteMessage;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.service.InAppRatingApi;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker;
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource;
import org.kp.tpmg.preventivecare.alpha.utilities.AttachmentFileUtils;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import app.session.SessionUtils;
import org.kp.tpmg.preventivecare.alpha.viewmodel.CssViewModel;
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities;
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import sso.session.ApiConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class gives the details of the email
 */
public class MessageDetailsFragment extends Fragment implements
        FrontControllerCallback, OnAttachmentClickListener {
    /**
     * Message body text. It starts as the "body" argument and can hold the literal "empty"
     * placeholder. It is replaced by the cached or fetched body and is what buildComposeBundle
     * hands to the reply screen.
     */
    public String body;
    /**
     * Second WebView that loads web links tapped in the body, so redirects can be followed and
     * checked against patternsList before anything opens externally. Its download listener turns
     * file responses into a confirmation prompt.
     */
    public WebView redirectWebView;

    /**
     * URL patterns passed to Utilities.matchPatternsInURL by both WebView clients. loadData reads
     * them from the database, or starts a download after which onDBEventComplete rereads them, so
     * the list can still be unset while that download runs.
     */
    public List<PatternsListData> patternsList;
    /**
     * Set true by RedirectWebViewClient when a redirect hop matches a pattern, and reset to false
     * before each new redirect load. RedirectWebViewClient.onPageFinished opens the external
     * browser only while it is still false.
     */
    public boolean patternMatched = false;
    public String redirectUrl = "";
    public Bundle arguments;
    public FrontController messageController;
    public TextView doctorNameView;
    public TextView toAddressView;
    public String doctorName;
    /**
     * Copied from messageId only on the inbox path of loadData, so it stays null for sent
     * messages. It keys the backend detail call, the database save, attachment lookups and the
     * questionnaire mid parameter.
     */
    public String inboxMessageId;
    public TextView subjectView;
    public String subject;
    public TextView dateTimeView;
    public WebView bodyWebView;
    public String date;
    public String messageId;
    public String relId;
    public String recipientName;
    public String mrn;
    /**
     * Reply flag from the arguments, kept as a string. onPrepareOptionsMenu treats "1" as
     * replyable and "0" as not, and fetchMessageDetailFromBff does not update this field.
     */
    public String canBeReplied;
    public String fromAddress;
    /**
     * Names the list that opened the screen. Only "fromMessageInboxList" selects the inbox branch
     * of loadData; that value and "fromMessageSentboxList" both select the view-message action bar
     * title.
     */
    public String composeEntry;
    /**
     * Host activity, set in onAttach and refreshed before requests. It unregisters the download
     * receiver and is passed to the entry animation and the questionnaire launchers.
     */
    public Activity hostActivity;
    public String folder;
    public ProgressBar progressBar;
    /**
     * JSON array of questionnaire tasks from the arguments, turned into clickable rows by
     * addQuestionnaireTasks on the inbox path.
     */
    public String tasksJson;
    public LinearLayout questionnaireContainer;
    public TextView questionnaireTitleView;

    public AlertDialog.Builder alertBuilder;
    public AlertDialog alertDialog;
    public FragmentManager fragmentManager;
    /**
     * Maps a task id string to "status~task~name~questionnaireType". A row's click listener looks
     * its entry up by the view id and splits it on "~", reading the questionnaire type at index 3.
     */
    public HashMap<String, String> taskMap = new HashMap<String, String>();
    /**
     * Captured in onCreateOptionsMenu. Code that changes menu items (loadData, the backend
     * callback) checks it for null first, because the menu may not exist yet.
     */
    public Menu optionsMenu;
    /**
     * Last task row inflated by addQuestionnaireTasks. Before re-adding tasks, the backend
     * callback clears every child of its parent so a reload does not duplicate the rows.
     */
    public View placeHolderView;
    /**
     * This field and the ones through the last query field are appended in order to the
     * questionnaire detail base URL. Example for type "2", message M1, task 7 and deployment D:
     * base?mode=questionnaire&link=1&mobile=1&callback=/exittomobilenative&mid=M1&task=7&kphcid=D
     * followed by the fixed final pair.
     */
    public String questionnaireMode = "mode=questionnaire";
    public String questionnaireModeHist = "mode=histques";
    public String linkParam = "&link=1";
    public String mobileParam = "&mobile=1";
    public String callbackParam = "&callback=/exittomobilenative";
    public String midParam = "&mid=";
    public String taskParam = "&task=";
    public String kphcidParam = "&kphcid=";
    public String adobeParam = "&adobe_mc=&stop_mobi=yes";
    public boolean urlLoadingHandled;
    public RecyclerView attachmentRecyclerView;
    public AttachmentListAdapter attachmentAdapter;
    public TextView attachmentsTitleView;
    public LinearLayout warningLayout;
    public TextView attachmentWarningView;
    /**
     * Cookie model for the WebViews. onCreate may read it from the "webData" argument, and
     * prepareSecureWebModel replaces it when both cookie config keys are present. applyWebCookies
     * only writes cookies when this model is set and its list is non-empty.
     */
    public TTGSecureWebViewModel webViewModel;
    /**
     * Domain of the cookie being written, as a URL with a scheme, because CookieManager.setCookie
     * keys cookies by URL.
     */
    public String cookieDomainUrl;
    public Context context;
    /**
     * Key-to-text map used for every visible string. It is loaded in onCreateView and reloaded in
     * onResume when the locale has changed.
     */
    public Map<String, String> localeStrings;
    public Typeface robotoBold;
    public Typeface regularTypeface;
    public Typeface mediumTypeface;
    /**
     * Source system name from the arguments, defaulting to an empty string. It goes into the
     * delete and detail calls and the download, and one specific value turns on the MIME check in
     * onAttachmentItemClick.
     */
    public String system;
    public List<MessageDetailAttchements> attachments;
    /**
     * JSON list of attachments, from the arguments, the database or the backend. An empty value
     * while hasAttachments is true makes updateAttachmentsView show the warning instead of a list.
     */
    public String attachmentsJson;
    /**
     * Argument flag, defaulting to false, that gates the whole attachment section and is passed to
     * the detail request.
     */
    public boolean hasAttachments;

    public final int intConstantA = 125, intConstantB = 20, intConstantC = 100;
    public AlertDialogHelper errorDialog;
    /**
     * Set by onStop when the access-denied dialog in alertDialog was showing and got dismissed;
     * onResume shows it again and clears the flag.
     */
    public boolean dialogWasShowing;
    /**
     * Set by deleteLocalMessage so that onResume pops the back stack. The delete success path
     * clears it and pops at once, so onResume pops only if the flag is still set when the fragment
     * resumes.
     */
    public boolean popOnResume = false;
    /**
     * Set when a questionnaire is opened from a task row. On the next onResume it triggers a fresh
     * backend load of the message, so task states are reread.
     */
    public boolean retryBffLoad;
    /**
     * Fragment-scoped CssViewModel that supplies the detail and attachment-download LiveData.
     * fetchMessageDetailFromBff shows an error instead of calling it when it is null.
     */
    public CssViewModel viewModel;


    public Map<String, String> extraParams = new HashMap<>();
    public Map<String, String> extraParamsAlt = new HashMap<>();

    /**
     * Receiver for DownloadManager completion broadcasts. startDownload registers it for each
     * download, and it unregisters itself on its first broadcast before opening the finished file
     * by id.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Unregistering first means each registration handles exactly one completion
            // broadcast; the next download has to register again in startDownload.
            hostActivity.unregisterReceiver(MessageDetailsFragment.this.downloadReceiver);
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedFile(context, downloadId);
            }
        }
    };

    /**
     * Open downloaded file with the appropriate application
     *
     * @param context    Context of the activity
     * @param downloadId id of the downloaded content
     */
    public final void openDownloadedFile(Context context, long downloadId) {
        // Looks up the download by id and opens it only when a row exists, its status is
        // successful and its local URI is set; any other outcome does nothing visible.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);

        // With no row for this id nothing is opened, and the cursor is still closed below.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            int fileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String fileUri = cursor.getString(fileUriIdx);
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                if (fileUri != null) {
                    Uri uri = Uri.parse(fileUri);
                    launchFileViewer(context, uri, mimeType);
                }
            }
        }
        cursor.close();
    }

    /**
     * Opens the URI with ACTION_VIEW and the given MIME type. A null URI does nothing, and when no
     * app can handle the intent a toast is shown.
     */
    public final void launchFileViewer(Context context, Uri uri, String mimeType) {
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            // setFlags replaces every flag with the read grant, so the viewer app can read the
            // content URI that DownloadManager returned.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "not able to open file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Here we set the XML layouts type faces and inflater services and maps
     * them to our java objects
     *
     * @param view this is the current view group
     */
    private void initUI(final View view) {
        // Binds every view and typeface field. It must run before loadData, because loadData and
        // the methods it calls write to these views.
        questionnaireTitleView = (TextView) view.findViewById(R.id.msg_quest_title);
        questionnaireTitleView.setText(Utils.getStringOnKey(context, localeStrings, "quest_title"));
        robotoBold = Utils.setFontStyle(getActivity(), "Roboto-Bold.ttf");
        regularTypeface = Utils.setFontStyle(context, "Roboto-Regular.ttf");
        mediumTypeface = Utils.setFontStyle(context, "Roboto-Medium.ttf");
        questionnaireTitleView.setTypeface(Utils.setFontStyle(context, "Roboto-Bold.ttf"));
        questionnaireContainer = (LinearLayout) view.findViewById(R.id.msg_questionaries);
        progressBar = view.findViewById(R.id.progress_circular);
        doctorNameView = (TextView) view.findViewById(R.id.doctor_name);
        toAddressView = (TextView) view.findViewById(R.id.to_address);
        subjectView = (TextView) view.findViewById(R.id.msg_subject);
        dateTimeView = (TextView) view.findViewById(R.id.date_time);
        bodyWebView = view.findViewById(R.id.msg_body);
        // Body links go to MessageWebViewClient, whose shouldOverrideUrlLoading always returns
        // true, so the body view itself never navigates away from the message.
        bodyWebView.setWebViewClient(new MessageWebViewClient());
        bodyWebView.getSettings().setAllowContentAccess(true);
        // File access is off and JavaScript is on, and mixed content is never allowed, so an https
        // body cannot load http subresources.
        bodyWebView.getSettings().setAllowFileAccess(false);
        bodyWebView.getSettings().setJavaScriptEnabled(true);
        bodyWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Title depends on the entry point. updateTitles repeats the same choice after a locale
        // change, so both places have to change together.
        if (null != composeEntry && (composeEntry.equalsIgnoreCase("fromMessageInboxList") || composeEntry.equalsIgnoreCase("fromMessageSentboxList"))) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "actionbar_title_view_message"));
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "actionbar_title_email_doctor"));
        }


        redirectWebView = view.findViewById(R.id.msg_body_redirect_webview);
        // RedirectWebViewClient checks each redirect hop against patternsList, and the download
        // listener below turns a file response into a prompt instead of rendering it.
        redirectWebView.setWebViewClient(new RedirectWebViewClient());
        redirectWebView.getSettings().setAllowContentAccess(true);
        redirectWebView.getSettings().setAllowFileAccess(false);
        redirectWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String s, String s1, String s2, long l) {
                // The progress bar set the window to not touchable, so it is hidden first;
                // otherwise the prompt's buttons could not be pressed.
                hideProgressBar();
                showDownloadPrompt(url);
            }
        });
        attachmentRecyclerView = view.findViewById(R.id.email_inbox_attachment_recyclerView);
        // Vertical list with a size that may change. Its adapter is only set in
        // updateAttachmentsView once the JSON parses to a non-empty list.
        attachmentRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        attachmentRecyclerView.setLayoutManager(linearLayoutManager);

        warningLayout = (LinearLayout) view.findViewById(R.id.warning_layout);
        attachmentWarningView = (TextView) view.findViewById(R.id.attachment_warning_content);
        attachmentsTitleView = (TextView) view.findViewById(R.id.attachments_title);

    }

    /**
     * Here the content is wrapped with embedded image header only if the content
     * has <,> else just the urls are linkified. Call this function after
     * initUI(view).
     *
     * @return returns the content which has to be set in to body web view
     */
    public final String wrapBodyHtml(String content) {

        String body;
        // Text containing both '<' and '>' is treated as HTML: the raw header resource is placed
        // before it and newlines become <br/>. Any other text is plain: web URLs are turned into
        // link spans and Html.toHtml escapes the rest, so a line holding a bare web address
        // renders as an anchor. Callers pass non-null text.
        if (content.contains("<") && content.contains(">")) {
            body = convertNewlinesToBr(LoadRawHTMLResource.INSTANCE
                    .loadStaticContentFromFileID(getContext(), R.raw.email_embedded_image_header)
                    + content);

        } else {
            SpannableString spannableString = new SpannableString(content);
            Linkify.addLinks(spannableString, Linkify.WEB_URLS);
            body = Html.toHtml(spannableString);

        }

        return body;

    }

    private String convertNewlinesToBr(String s) {
        // Every "\n" becomes "<br/>" and one more "<br/>" is always appended, so "a\nb" gives
        // "a<br/>b<br/>".
        return s.replaceAll("\n", "<br/>") + "<br/>";
    }

    /**
     * apply web cookies
     */
    private void applyWebCookies() {

        // Runs only with a model that has at least one cookie. Cookies already stored for the
        // model's URL are first cleared through Utils, then each cookie is written as
        // name=URL-encoded value against its domain URL.
        if (null != webViewModel && null != webViewModel.getCookies() && webViewModel.getCookies().size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();

            if (null != webViewModel.getUrl()) {
                Utils.clearMobileOptimizedModeCookies(Utils.getConfigValueForKey("COOKIE",
                        "keepAliveCookieDomain", context), cookieManager, cookieManager.getCookie(webViewModel.getUrl()), context);
            }
            try {
                List<TTGCookie> webViewCookies = webViewModel.getCookies();
                for (int i = 0; i < webViewCookies.size(); i++) {
                    TTGCookie cookie = webViewCookies.get(i);
                    if (null != cookie && null != cookie.getDomain() && null != cookie.getValue()) {
                        if (!cookie.getDomain().startsWith("https://")
                                && !cookie.getDomain().startsWith("http://")) {
                            cookieDomainUrl = "https://" + cookie.getDomain();
                        } else {
                            cookieDomainUrl = cookie.getDomain();
                        }
                    } else {
                        // This returns instead of skipping, so one cookie without a domain or
                        // value stops the loop and no later cookie is written. When the relID
                        // argument is absent, the first built cookie has a null value, so none of
                        // the four is set.
                        return;
                    }

                    String cookieString = cookie.getName() + "="
                            + URLEncoder.encode(cookie.getValue(), "utf-8");
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie(cookieDomainUrl, cookieString);
                    // Flushing after each cookie writes the store to disk, so the cookies survive
                    // even if the loop stops early.
                    cookieManager.flush();
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }

        }

    }


    /**
     * This method will store the parameters(id and other mandatory params).
     */
    private void prepareSecureWebModel(String id) {
        // Both cookie config values must be present. Otherwise the missing-key event is logged, an
        // error dialog is shown, and webViewModel keeps whatever onCreate put there.
        String usableNetCookiePath = Utils.getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
        String usableNetCookieIsSecure = Utils.getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context);
        if (!Utils.isEmpty(usableNetCookiePath) && !Utils.isEmpty(usableNetCookieIsSecure)) {
            // Builds four cookies: two carrying the relationship id, which may be null, one with
            // the app name and one mobile flag. They go to Utils.setAllCookies and into
            // webViewModel, and applyWebCookies writes them right after this method.
            TTGSecureWebViewModel aSecureWebViewModel = new TTGSecureWebViewModel();
            aSecureWebViewModel.setCloseImageViewId(0);
            aSecureWebViewModel.setRefreshImageViewId(R.id.refresh_icon);
            List<TTGCookie> cookieList = new ArrayList<>();
            aSecureWebViewModel.setTitle("");
            TTGCookie aTTGCookie = new TTGCookie();
            aTTGCookie.setName("ProxyRelationshipID");
            aTTGCookie.setValue(id);
            aTTGCookie.setPath(usableNetCookiePath);
            aTTGCookie.setDomain("https://m.portal.example");
            // Boolean.parseBoolean is true only for "true" in any case, so any other config value
            // sends the cookie as not secure.
            aTTGCookie.setSecure(Boolean.parseBoolean(usableNetCookieIsSecure));
            cookieList.add(aTTGCookie);
            aTTGCookie = new TTGCookie();
            aTTGCookie.setName("WPP_PROXY_RELATIONSHIP_ID");
            aTTGCookie.setValue(id);
            aTTGCookie.setPath(usableNetCookiePath);
            aTTGCookie.setDomain("https://m.portal.example");
            aTTGCookie.setSecure(Boolean.parseBoolean(usableNetCookieIsSecure));
            cookieList.add(aTTGCookie);
            aTTGCookie = new TTGCookie();
            aTTGCookie.setName("x-appName");
            aTTGCookie.setValue("MDOApp");
            aTTGCookie.setPath(usableNetCookiePath);
            aTTGCookie.setDomain("https://m.portal.example");
            aTTGCookie.setSecure(Boolean.parseBoolean(usableNetCookieIsSecure));
            cookieList.add(aTTGCookie);
            aTTGCookie = new TTGCookie();
            aTTGCookie.setName("tpmgMobile");
            aTTGCookie.setValue("true");
            aTTGCookie.setPath(usableNetCookiePath);
            aTTGCookie.setDomain(".careportal.example");
            // The mobile flag cookie is always secure, whatever the config value says.
            aTTGCookie.setSecure(true);
            cookieList.add(aTTGCookie);
            Utils.setAllCookies(cookieList);
            aSecureWebViewModel.setCookies(cookieList);
            webViewModel = aSecureWebViewModel;
        } else {
            Utils.logGaForMissingEmailDomainCookiesKeys(getActivity());
            Utils.showErrorDialog(getActivity());
        }
    }

    /**
     * Here the data is fetched from the list and assigned to corresponding views call this function after initUI(view).
     */
    private void loadData() {
        /*
         * Here the pattern download is done.
         */
        if (Utils.needDownload(236, context)) {
            // When Utils.needDownload says the patterns are due, the download starts and
            // patternsList keeps its current value until onDBEventComplete rereads the database;
            // otherwise the stored patterns are read at once.
            fetchUrlPatterns();
        } else {
            patternsList = messageController.getPatternsDataFromDB(context);
        }

        /*
         * Initializing the domain Url which need to be appended to an hidden
         * content.
         */
        String domainUrl = Utils.getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl");
        // Only the inbox entry takes this branch; the sent box, any other entry and a null
        // composeEntry all fall to the else branch.
        if (null != composeEntry && composeEntry.equalsIgnoreCase("fromMessageInboxList")) {

            // message center...


            inboxMessageId = messageId;

            dateTimeView.setText(Utils.dateComparer(date));
            doctorNameView.setText(doctorName);
            // The "To" line is shown only when a recipient name is present and is hidden
            // otherwise.
            if (!Utils.isEmpty(recipientName)) {
                toAddressView.setText(Utils.getStringOnKey(context, localeStrings, "msg_detail_to_txt") + " " + recipientName);
                toAddressView.setVisibility(View.VISIBLE);
            } else {
                toAddressView.setVisibility(View.GONE);
            }
            String newSubject = Utils.handleStrNull(subject);
            // An empty subject after null handling hides the subject row; otherwise the localized
            // prefix and the subject, with its HTML entities formatted, are shown.
            if (!"".equalsIgnoreCase(newSubject)) {
                subjectView.setText(Utils.getStringOnKey(context, localeStrings, "msg_detail_subject_txt") + " " + Utils.formatHtmlText(newSubject));
                subjectView.setVisibility(View.VISIBLE);
            } else {
                subjectView.setVisibility(View.GONE);
            }

            // Task rows are added only when the tasks argument is a non-empty string.
            if (tasksJson != null && tasksJson.length() > 0 && !"".equalsIgnoreCase(tasksJson)) {
                addQuestionnaireTasks(tasksJson);
            }

            // The body is resolved in this order: the literal "empty" (any case) shows a blank
            // page and no attachments; a non-empty argument is rendered; otherwise the database
            // copy is rendered; otherwise it is fetched over the network. "empty" is the
            // placeholder that fetchMessageDetailFromBff stores for a blank body, so a cached
            // blank message is not fetched again.
            if ("empty".equalsIgnoreCase(body)) {
                bodyWebView.loadData("", "text/html; charset=UTF-8", null);

            } else if (body != null && body.length() > 0 && !body.equalsIgnoreCase("")) {
                bodyWebView.setClickable(true);
                /*
                 * loads the HTML content to the web view
                 */
                bodyWebView.loadDataWithBaseURL(domainUrl,
                        wrapBodyHtml(body),
                        "text/html; charset=UTF-8", null, domainUrl);
                // Uses the attachment JSON and flag from the arguments.
                updateAttachmentsView();
            } else {
                // Database cache keyed by messageId. A hit renders its body, and it replaces
                // attachmentsJson only when the cached attachments are non-empty.
                InboxMessageWrapper imb = DatabaseUtils.getInstance(context).getInboxMessageBodyOnMessageId(context, messageId);
                if (null != imb && !Utils.isEmpty(imb.getBody())) {
                    body = imb.getBody();
                    bodyWebView.setClickable(true);
                    /*
                     * loads the HTML content to the web view
                     */
                    bodyWebView.loadDataWithBaseURL(domainUrl,
                            wrapBodyHtml(body),
                            "text/html; charset=UTF-8", null, domainUrl);

                    // When the cache has no attachment JSON, updateAttachmentsView is not called
                    // on this path, so the attachment views stay as inflated.
                    if (!Utils.isEmpty(imb.getAttachments())) {
                        attachmentsJson = imb.getAttachments();
                        updateAttachmentsView();
                    }
                } else {
                    // Online, the backend is used only when the inbox backend switch in the EMAIL
                    // config parses as true; otherwise the error dialog closes this screen through
                    // dismissListener.
                    if (Utils.isNetworkAvailable(context)) {
                        String forceBFFInbox = Utils.getEmailConfigValueForKey("EMAIL", "kpInboxSwitchToBFF", context);
                        if (!Utils.isEmpty(forceBFFInbox) && Boolean.parseBoolean(forceBFFInbox)) {

                            fetchMessageDetailFromBff();

                        } else {
                            new AlertDialogHelper(context, "",
                                    Utils.getStringOnKey(context, localeStrings, "error_status_20"),
                                    Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                    dismissListener, null, null).showDialog();
                        }
                    } else {
                        // Offline, this dialog only dismisses itself and resets the click flag,
                        // leaving the empty screen open.
                        new AlertDialogHelper(context, Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"),
                                Utils.getStringOnKey(context, localeStrings, "alert_network_error"),
                                Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                (dialog, which) -> dismissDialogResetClickA(dialog,which),
                                null, null).showDialog();
                    }
                }

            }

        } else { // sent box
            // Sent path. When the menu already exists, a visible delete item is disabled together
            // with the reply icon, and a visible reply item is disabled separately.
            if (null != optionsMenu) {
                MenuItem delete = optionsMenu.findItem(R.id.menu_email_delete);
                MenuItem reply = optionsMenu.findItem(R.id.menu_email_reply);

                if (delete.isVisible()) {
                    delete.setEnabled(false);
                    reply.setIcon(R.drawable.icon_email_reply_disable);
                }
                if (reply.isVisible()) {
                    reply.setEnabled(false);
                }
            }
            dateTimeView.setText(Utils.dateComparer(date));
            doctorNameView.setText(fromAddress);
            // The sent path always shows the "To" line, with no check for an empty recipient.
            toAddressView.setText(Utils.getStringOnKey(context, localeStrings, "msg_detail_to_txt") + " " + recipientName);

            subjectView
                    .setText(Utils.getStringOnKey(context, localeStrings, "msg_detail_subject_txt") + " " + Utils.formatHtmlText(Utils.handleStrNull(subject)));

        }

    }

    /**
     * update attachments view
     */
    public final void updateAttachmentsView() {
        // Attachments are shown only when the inbox backend switch is true and hasAttachments is
        // set. Without entitlement "332" for this mrn the denial warning and dialog are shown. An
        // empty JSON or a parse failure shows the inline warning and the bottom sheet; an empty
        // list hides the list and title; otherwise the list is shown.
        String forceBFFInboxV2 =
                Utils.getEmailConfigValueForKey("EMAIL", "kpInboxSwitchToBFF", context);
        if (!Utils.isEmpty(forceBFFInboxV2) && Boolean.parseBoolean(forceBFFInboxV2)) {
            if (hasAttachments) {
                if (messageController.hasEntitlement(context, mrn, "332")) {
                    if (Utils.isEmpty(attachmentsJson)) {
                        showAttachmentWarning(Utils.getStringOnKey(context, localeStrings, "attachments_warning_message"));
                        showBottomSheetWarning(Utils.getStringOnKey(context, localeStrings, "eyd_attachments_warning_message"));
                    } else {
                        try {
                            // Gson needs the full generic type through TypeToken to build
                            // MessageDetailAttchements objects instead of untyped maps.
                            Type type = new TypeToken<Collection<MessageDetailAttchements>>() {
                            }.getType();
                            attachments = new Gson().fromJson(attachmentsJson, type);
                            // An empty array hides the list and title but leaves warningLayout as
                            // it was.
                            if (attachments.size() == 0) {
                                attachmentRecyclerView.setVisibility(View.GONE);
                                attachmentsTitleView.setVisibility(View.GONE);
                            } else {

                                attachmentRecyclerView.setVisibility(View.VISIBLE);
                                // The fragment is the click listener, so taps reach
                                // onAttachmentItemClick with positions into this same attachments
                                // list; replacing the list needs a new adapter.
                                attachmentAdapter = new AttachmentListAdapter(attachments, this);
                                attachmentRecyclerView.setAdapter(attachmentAdapter);
                            }
                        } catch (Exception e) {
                            showAttachmentWarning(Utils.getStringOnKey(context, localeStrings, "attachments_warning_message"));
                            showBottomSheetWarning(Utils.getStringOnKey(context, localeStrings, "eyd_attachments_warning_message"));
                        }

                    }
                } else {
                    showAttachmentWarning(Utils.getStringOnKey(context, localeStrings, "message_attachments_entitlement_denied"));
                    showEntitlementDenied();
                }
            } else {
                attachmentRecyclerView.setVisibility(View.GONE);
                attachmentsTitleView.setVisibility(View.GONE);
                warningLayout.setVisibility(View.GONE);
            }

        } else {
            attachmentRecyclerView.setVisibility(View.GONE);
            attachmentsTitleView.setVisibility(View.GONE);
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * show attachment warning
     *
     * @param message message to be shown
     */
    public final void showAttachmentWarning(String message) {
        // Hides the list and shows the title and warning text. Links are added for URLs and phone
        // numbers, then the regex adds phone links with optional dash, dot or space separators and
        // brackets, such as "1 (800) 555-0100". The link movement method makes them clickable.
        attachmentRecyclerView.setVisibility(View.GONE);
        attachmentsTitleView.setVisibility(View.VISIBLE);
        warningLayout.setVisibility(View.VISIBLE);
        attachmentWarningView.setText(message);
        Linkify.addLinks(attachmentWarningView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        DMCUtilities.Companion dmcUtilities = DMCUtilities.Companion;
        dmcUtilities.addLinksToPhoneNumber(context,
                attachmentWarningView, "\\d+[\\p{Pd}.\\s]?\\(?\\d+\\)?[\\p{Pd}.\\s]?\\d+[\\p{Pd}.\\s]?\\d+");
        attachmentWarningView.setMovementMethod(LinkMovementMethod.getInstance());
        int color = ContextCompat.getColor(context, R.color.text_link_color);
        dmcUtilities.setStylingToLinks(context, attachmentWarningView, color);
    }

    /**
     * show bottom sheet warning for EYD
     *
     * @param message message to be shown
     */
    public final void showBottomSheetWarning(String message) {

        // Both listener callbacks do nothing, so the sheet only informs. context is cast to
        // FragmentActivity, which holds because onAttach stores the host.
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment(context,
                new GenericDialogListener() {
                    @Override
                    public void onPositiveButtonOfNetworkErrorClick() {

                    }

                    @Override
                    public void onNegativeButtonOfNetworkErrorClick() {

                    }
                }, "",
                message, "", "", robotoBold, regularTypeface,
                mediumTypeface, R.drawable.ic_alert_yellow, true);

        genericDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "modalBottomsheet");
    }

    /**
     * This handles the on back press action.
     *
     * @return whether the progress bar is currently visible.
     */
    public Boolean handleOnBackPress() {
        // True exactly when the progress bar exists and is visible, meaning a request started by
        // showProgressBar is still pending; the caller decides what that means for back
        // navigation.
        boolean shouldAllowBack = (progressBar != null && progressBar.getVisibility() == View.VISIBLE);
        return shouldAllowBack;
    }

    /**
     * show progress bar
     */
    public void showProgressBar() {

        // FLAG_NOT_TOUCHABLE blocks every touch on the window until hideProgressBar clears it, so
        // every path that shows the bar has to reach hideProgressBar, error paths included.
        // requireActivity throws if the fragment is detached.
        progressBar.setVisibility(View.VISIBLE);
        this.requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * hide progress bar
     */
    public void hideProgressBar() {

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        // The touch block is cleared even when the progress bar was never bound.
        requireActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Here we log the current screen view to CJA
     */
    public final void logViewMessageEvent() {
        AnalyticsTracker.Companion.getInstance().logCJAEvent(context, "page_view",
                Utils.getLanguageCDGA4(), "", "MessageDetailsFragment", "", "Signed In"
                ,"","View Message", "Message Center", "", "");
    }

    /**
     * Here we log the reply screen view to CJA
     */
    public final void logReplyEvent() {
        AnalyticsTracker.Companion.getInstance().logCJAEvent(context, "page_view",
                Utils.getLanguageCDGA4(), "", "ComposeMessageFragment", "", "Signed In", "","Reply", "Message Center", "", "");
    }

    /**
     * Here we see if the message is deleted successfully (from the server) then
     * we delete from our local data base and redirect to the parent fragment.
     */
    public final void deleteMessage() {

        // Offline, only a dialog is shown and no request is sent. Otherwise the delete URL uses
        // the message id, system, relId (or an empty string) and the "INBOX" folder. A 2xx reply
        // whose body says "true" (any case) deletes the local copy and leaves the screen. Any
        // other reply or a failure shows an error dialog that leaves the screen on OK.
        if (!Utils.isNetworkAvailable(context)) {
            new AlertDialogHelper(context,
                    Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"),
                    Utils.getStringOnKey(context, localeStrings, "alert_network_error"),
                    Utils.getStringOnKey(context, localeStrings, "ok_text"),
                    (dialog, which) -> dismissDialogResetClickB(dialog,which),
                    null, null).showDialog();

            return;
        }


        // Refreshes hostActivity before showing the progress bar and starting the request.
        hostActivity = getActivity();

        showProgressBar();


        InAppRatingApi inAppRatingApi = NetworkServiceProvider.getNetworkServiceInstance().getAPI();
        String partialUrl = AppConfig2.getBFFDeleteMessageUrl(messageId, Utils.handleStrNull(system), (relId == null ) ? "" : relId, "INBOX");

        Call<DeleteMessage> call = inAppRatingApi.deleteMessages(partialUrl,Utils.buildHeadersForBFFDeleteMessage(context,(relId != null)? relId : ""));
        call.enqueue(new Callback<DeleteMessage>() {
            @Override
            public void onResponse(Call<DeleteMessage> call, Response<DeleteMessage> response) {
                // Any status from 200 to 299 counts as a reply; the body then decides success.
                if (response.code() >= 200 && response.code() <= 299) {
                    hideProgressBar();
                    if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().equalsIgnoreCase("true")) {
                        // deleteLocalMessage sets popOnResume, which is cleared right away before
                        // popping here, so onResume does not pop a second time.
                        deleteLocalMessage(mrn, messageId);
                        popOnResume = false;
                        callBackStack();
                        // The URL and headers are rebuilt only for the analytics event; they match
                        // what the request used.
                        AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call", Utils.getLanguageCDGA4(), "EmailListFragment", Utils.getSignedInStatusGA4(context), "Message Center", "deleteMsgs_Success",
                                Utils.getURLEndPoint(AppConfig2.getBFFDeleteMessageUrl(messageId, Utils.handleStrNull(system), (relId == null) ? "" : relId, "INBOX")), "", String.valueOf(Utils.buildHeadersForBFFDeleteMessage(context, (relId != null) ? relId : "")), String.valueOf(response.body()), "", String.valueOf(response.code()), "");

                    } else {
                        // A 2xx reply without "true" is treated like a server error. The progress
                        // bar was already hidden above.
                        RunTimeData.getInstance().setErrorInCurrentSession(context);
                        errorDialog = new AlertDialogHelper(context,
                                Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                                Utils.getStringOnKey(context, localeStrings, "reschedule_alert_msg_wifi_airplane_mode_off"),
                                Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                dismissListener, null, null);
                        errorDialog.showDialog();

                    }
                } else {
                    RunTimeData.getInstance().setErrorInCurrentSession(context);
                    hideProgressBar();
                    errorDialog = new AlertDialogHelper(context,
                            Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                            Utils.getStringOnKey(context, localeStrings, "reschedule_alert_msg_wifi_airplane_mode_off"),
                            Utils.getStringOnKey(context, localeStrings, "ok_text"),
                            dismissListener, null, null);
                    errorDialog.showDialog();
                }

            }
            @Override
            public void onFailure(Call<DeleteMessage> call, Throwable t) {
                RunTimeData.getInstance().setErrorInCurrentSession(context);
                hideProgressBar();
                errorDialog = new AlertDialogHelper(context,
                        Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                        Utils.getStringOnKey(context, localeStrings, "reschedule_alert_msg_wifi_airplane_mode_off"),
                        Utils.getStringOnKey(context, localeStrings, "ok_text"),
                        dismissListener, null, null);
                errorDialog.showDialog();

                AnalyticsTracker.Companion.getInstance().logAPICJAEvent(context, "api_call",
                        Utils.getLanguageCDGA4(), "EmailListFragment", Utils.getSignedInStatusGA4(context), "Message Center", "deleteMsgs_Fail",
                        Utils.getURLEndPoint(AppConfig2.getBFFDeleteMessageUrl(messageId, Utils.handleStrNull(system), (relId == null) ? "" : relId, "INBOX")), "", String.valueOf(Utils.buildHeadersForBFFDeleteMessage(context, (relId != null) ? relId : "")), "", "", "500",t.getMessage());
            }
        });
    }



    /**
     * This dialog listener takes you to the parent fragment after delete of the email call back stack from this function to
     * handle in respective parents.
     */
    public void callBackStack() {

        // Pops whatever entry is on top of the host activity's back stack, which is this screen
        // when it was added with addToBackStack.
        fragmentManager.popBackStack();
    }

    /**
     * Here we delete the message from the local data base
     */
    private void deleteLocalMessage(String mrn, String messageId) {

        // Removes the message by id from both the inbox store and the outbox store, then marks the
        // pop as pending and releases the touch block.
        messageController.deleteBBFInboxMsgFromDB(context,mrn, messageId);
        Utils.deleteOutBoxMsgFromDB(context, messageId);
        popOnResume = true;
        hideProgressBar();
    }

    /**
     * This helper method shows the alert dialog for delete message confirmation
     */
    public final void confirmDelete() {

        // Yes runs onDeleteConfirmed and No runs onDeleteCancelled.
        new AlertDialogHelper(context,
                Utils.getStringOnKey(context, localeStrings, "msg_delete_title"),
                Utils.getStringOnKey(context, localeStrings, "msg_delete_msg"),
                Utils.getStringOnKey(context, localeStrings, "yes_text"),
                (dialog, which) -> onDeleteConfirmed(dialog,which),
                Utils.getStringOnKey(context, localeStrings, "no_text"),
                (dialog, which) -> onDeleteCancelled(dialog,which)).showDialog();
    }

    /*call on delete confirmed*/
    public final void onDeleteConfirmed(DialogInterface dialog, int whichButton) {
        // Acts only when AppointmentStatusHelper reports the activity's fragment manager is
        // available; otherwise the dialog stays open and nothing is deleted. context must be an
        // AppCompatActivity for the cast.
        if (!AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), (context))) {
            dialog.dismiss();
            deleteMessage();
        }

    }

    /*call on delete cancelled*/
    public final void onDeleteCancelled(DialogInterface dialog, int whichButton) {
        if (!AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), (context))) {
            dialog.dismiss();
        }
    }

    /**
     * Here we just start our compose screen fragment once the screen is started
     * the composed body will be visible with the help of draft property send
     * the required parameters of properties.
     */
    public final void handleReply() {


        String doctorName = this.doctorName;
        boolean hasPageEntitlement = false;
        // The access value is parsed as an integer, and any value above zero allows reply. For
        // example "3" gives 3 and opens compose, while null or "" gives 0 and shows the
        // access-denied dialog. A non-numeric value makes Integer.parseInt throw.
        String allowedPaths = messageController.getUserAccessability(context, mrn);
        int maxPageAllowed = 0;
        if (allowedPaths != null && allowedPaths.length() > 0) {
            maxPageAllowed = Integer.parseInt(allowedPaths);
        }

        if (maxPageAllowed > 0) {
            hasPageEntitlement = true;
        }
        if (hasPageEntitlement) {


            // Both branches open the compose screen and log the reply event, so whether a doctor
            // name is present does not change the result.
            if (null != doctorName && !"".equalsIgnoreCase(doctorName)) {
                openComposeScreen();
                logReplyEvent();
            } else {

                openComposeScreen();
                logReplyEvent();

            }
        } else {
            showAccessDeniedDialog(
                    Utils.getStringOnKey(context, localeStrings, "access_denied_title"),
                    Utils.getStringOnKey(context, localeStrings, "access_denied_msg"));

        }

    }

    /**
     * open compose screen
     */
    public final void openComposeScreen() {

        // Starts the compose activity through the host activity's startActivityForResult with
        // request code 403, so the result goes to the activity, not to this fragment.
        Intent intent = new Intent(getActivity(), ActivityWithoutActionBarForEmail.class);
        intent.putExtras(buildComposeBundle());
        intent.putExtra("composeEntry", "fromMessageDetails");
        getActivity()
                .startActivityForResult(intent, 403);
        Utils.doEntryScreenAnimation(hostActivity);
    }

    /**
     * Here we fetch URL patterns from server.
     */
    private void fetchUrlPatterns() {
        if (Utils.isNetworkAvailable(context)) {
            // The factory receives this fragment as its callback. Offline, an error alert is shown
            // and patternsList stays as it was.
            DownloadViewModel viewModel = new ViewModelProvider(this, new DownloadViewModelFactory(this, context)).get(DownloadViewModel.class);
            viewModel.callURLPatternsApi(context);
        } else {
            showErrorAlert(Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"),
                    Utils.getStringOnKey(context, localeStrings, "alert_network_error"),
                    Utils.getStringOnKey(context, localeStrings, "ok_text"));
        }
    }

    /**
     * Here the call intent is filtered and fired for calling action.
     */
    public final void dialNumber(String number) {
        // Calls only if PermissionUtils and Utils report that calling is allowed and available,
        // then checks CALL_PHONE once more; without it the method returns without feedback. The
        // number string is parsed as a URI as given.
        if (PermissionUtils.checkCallPermission(context)) {
            if (Utils.isCallOptionAvailable(context)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                        .parse(number));
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    return;
                context.startActivity(callIntent);
            }

        }
    }

    /**
     * Here we construct a bundle get which object send to the compose screen
     * for an appropriate details.
     */
    public final Bundle buildComposeBundle() {
        // Keys match those onCreateView reads ("recipientname", "doctorname", "messageid",
        // "relID"), so the compose screen can read them the same way. The subject is passed as
        // plain text after HTML formatting.
        Bundle bundle = new Bundle();


        bundle.putInt("fragment", 101);
        bundle.putString("subject", Utils
                .formatHtmlText(Utils.handleStrNull(subject)).toString());
        bundle.putString("body", body);
        bundle.putString("date", date);
        bundle.putString("recipientname", recipientName);
        bundle.putString("doctorname", doctorName);
        bundle.putString("messageid", messageId);
        bundle.putString("relID", relId);
        bundle.putString("folder", folder);
        bundle.putString("mrn", mrn);
        bundle.putString("canBeReplied", canBeReplied);
        bundle.putString("fromAddress", fromAddress);

        return bundle;
    }

    /**
     * compares the name of attachments in the received list
     *
     * @param t  current attachment
     * @param t1 next attachment in list
     * @return the order of the attachments
     */
    public static int compareAttachmentNames(MessageDetailAttchements t, MessageDetailAttchements t1) {
        // Sorts with String.compareTo, which is case-sensitive, so "B.pdf" comes before "a.pdf"
        // because uppercase letters sort first.
        return t.getName().compareTo(t1.getName());
    }

    public final String formatMessageBody(String str) {
        String formattedBody;
        // The linkified text is then unescaped. Replacing "&amp;" first turns "&amp;lt;" into
        // "&lt;" and then into "<".
        formattedBody = formatHtmlMessageBody(str);
        formattedBody = formattedBody.replace("&amp;", "&");
        formattedBody = formattedBody.replace("&lt;", "<");
        formattedBody = formattedBody.replace("&gt;", ">");

        return formattedBody;
    }

    private String formatHtmlMessageBody(String str) {
        // Adding the trailing <br/> and mapping every <br> and <br/> back to "\n" makes line
        // breaks uniform and ensures the text ends with "\n". The loop only emits a word when it
        // meets a separator, so this is what flushes the last word.
        str = convertNewlinesToBr(str);
        StringBuilder buffer = new StringBuilder("");
        String substring = "";
        str = str.replace("<br>", "\n");
        str = str.replace("<br/>", "\n");
        str=str.replace("epichttp","http");
        str=str.replace("Http","http");
        str=str.replace("Https","https");
        str=str.replace(" portal.example ", "<a href='portal.example'> portal.example </a>");
        // The inbox backend switch from the EMAIL config chooses between the two link styles below
        // and whether a newline emits "<br>".
        String flagValue=Utils.getEmailConfigValueForKey("EMAIL", "kpInboxSwitchToBFF", context);

        // Words are built one character at a time and handled at each newline, tab or space. A
        // word with "http" or "www" and no "href" becomes a plain anchor when the switch is
        // present and false, or goes through Utils.replaceSpannedUrl otherwise. A word containing
        // the intake marker (checked in lowercase) is always anchored. Other words are copied as
        // they are.
        for (char chr : str.toCharArray()) {
            switch (chr) {

                case '\n':
                    // With the switch "false", a word starting with http becomes <a
                    // href="word">word</a>. If the buffer already ends with `href=" `, the word is
                    // the value of an existing attribute and is copied raw.
                    if ( (substring.contains("http") || substring.contains("www")) && !substring.contains("href") && !Utils.isEmpty(flagValue) && !Boolean.parseBoolean(flagValue)) {
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                        } else {
                            buffer.append(substring);
                        }
                    } else if (substring.toLowerCase().contains("tridiuum-intake")) {
                        buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                    } else if((substring.contains("http")||substring.contains("www") ||substring.contains("Www"))&&(!substring.contains("href"))){
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append(Utils.replaceSpannedUrl(substring));
                        } else {
                            buffer.append(substring);
                        }
                    }else{
                        buffer.append(substring);
                    }
                    substring = "";
                    // The newline itself produces "<br>" only when the switch is true; otherwise
                    // it adds nothing, so separate lines follow each other directly.
                    if(!Utils.isEmpty(flagValue) && Boolean.parseBoolean(flagValue)) {
                        buffer.append("<br>");
                    }
                    break;
                case '\t':
                    if ( (substring.contains("http") || substring.contains("www"))&& !substring.contains("href") && !Utils.isEmpty(flagValue) && !Boolean.parseBoolean(flagValue)) {
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                        } else {
                            buffer.append(substring);
                        }
                    } else if (substring.toLowerCase().contains("tridiuum-intake")) {
                        buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                    } else if((substring.contains("http")||substring.contains("www") ||substring.contains("Www"))&&(!substring.contains("href"))){
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append(Utils.replaceSpannedUrl(substring));
                        } else {
                            buffer.append(substring);
                        }
                    }else{
                        buffer.append(substring);
                    }
                    substring = "";
                    // A tab ends the word like a newline but emits "&nbsp;".
                    buffer.append("&nbsp;");
                    break;
                case ' ':
                    if ( (substring.contains("http") || substring.contains("www")) && !substring.contains("href") && !Utils.isEmpty(flagValue) && !Boolean.parseBoolean(flagValue)) {
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                        } else {
                            buffer.append(substring);
                        }
                    } else if (substring.toLowerCase().contains("tridiuum-intake")) {
                        buffer.append("<a href=\"" + substring + "\">" + substring + "</a>");
                    } else if((substring.contains("http")||substring.contains("www")||substring.contains("Www"))&&(!substring.contains("href"))){
                        if (!buffer.toString().endsWith("href=\" ")) {
                            buffer.append(Utils.replaceSpannedUrl(substring));
                        } else {
                            buffer.append(substring);
                        }
                    }else{
                        buffer.append(substring);
                    }
                    substring = "";
                    // A space ends the word and is written back as one space.
                    buffer.append(" ");
                    break;
                default:
                    substring += chr;
                    break;
            }
        }
        AppLogger.info("Buffer String " + buffer.toString());
        str = buffer.toString();
        // Every separator was consumed in the loop, so no "\n" is left and this call only appends
        // a final "<br/>".
        String normalText = convertNewlinesToBr(str);
        return normalText;
    }

    /**
     * This method fetches message details from bff
     */
    public final void fetchMessageDetailFromBff() {
        MessageInboxJsonObj entity = new MessageInboxJsonObj();
        // Offline, or with no view model, an error dialog is shown that leaves the screen through
        // dismissListener.
        if (Utils.isNetworkAvailable(context)) {
            if (hostActivity == null) {
                hostActivity = getActivity();
            }
            if (viewModel != null) {
                showProgressBar();

                // Observed with the view lifecycle owner, so results stop arriving once the view
                // is destroyed.
                viewModel.callBFFMessageDetailAPI(requireContext(), inboxMessageId, relId, system, hasAttachments, "INBOX")
                        .observe(getViewLifecycleOwner(), entityWrapper -> {

                            // Hiding the progress bar first releases the touch block on every
                            // outcome, including the error dialogs below.
                            hideProgressBar();
                            if (null != entityWrapper && null != entityWrapper.getBffInboxMessageDetailRootResponse()) {
                                BFFInboxMessageDetailRootResponse res = entityWrapper.getBffInboxMessageDetailRootResponse();
                                if (res.getMessage() != null) {
                                    if (res.getMessage().getAttachments() != null) {
                                        // Attachments are rebuilt with null strings normalized. A
                                        // name that does not end in the lowercased extension gets
                                        // it added: "scan" with "PDF" becomes "scan.pdf", while
                                        // "scan.pdf" stays unchanged.
                                        List<MessageDetailAttchements> temp = new ArrayList<>();
                                        for (int i = 0; i < res.getMessage().getAttachments().size(); i++) {
                                            MessageDetailAttchements attachment = new MessageDetailAttchements();

                                            attachment.setAttachmentID(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getAttachmentID()));
                                            if (!Utils.isEmpty(res.getMessage().getAttachments().get(i).getName())) {
                                                attachment.setName(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getName()));
                                            }
                                            if (!Utils.isEmpty(res.getMessage().getAttachments().get(i).getName())
                                                    && !Utils.isEmpty(res.getMessage().getAttachments().get(i).getExt())) {
                                                String ext = res.getMessage().getAttachments().get(i).getExt().toLowerCase(Locale.getDefault());

                                                if (!res.getMessage().getAttachments().get(i).getName().endsWith("." + ext)) {
                                                    attachment.setName(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getName() + "." + ext));
                                                } else {
                                                    attachment.setName(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getName()));
                                                }
                                            }

                                            attachment.setMimiType(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getMimeType()));
                                            attachment.setUri(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getUri()));
                                            // id and attachmentID both come from the server
                                            // attachment id; onAttachmentItemClick later
                                            // URL-decodes id in place.
                                            attachment.setId(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getAttachmentID()));
                                            attachment.setExt(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getExt()));
                                            attachment.setDcsId(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getDcsId()));
                                            attachment.setLable(Utils.handleStrNull(res.getMessage().getAttachments().get(i).getLable()));
                                            attachment.setNoTiffPreview(res.getMessage().getAttachments().get(i).isNoTiffPreview());
                                            temp.add(attachment);
                                        }
                                        // The list is sorted by name before it is stored and
                                        // shown.
                                        Collections.sort(temp, (t, t1) -> compareAttachmentNames(t, t1));
                                        res.getMessage().setAttachments(temp);
                                    }
                                    MenuItem reply = null;
                                    if (null != optionsMenu) {
                                        reply = optionsMenu.findItem(R.id.menu_email_reply);
                                    }
                                    String messageBody = Utils.handleStrNull(res.getMessage().getBody());
                                    body = messageBody;
                                    AppLogger.info("Body Part \n" + messageBody);

                                    // Boolean canReply becomes "true" or "false". This local hides
                                    // the field, so onPrepareOptionsMenu still sees the value from
                                    // the arguments.
                                    String canBeReplied = String.valueOf(res.getMessage().isCanReply());
                                    String doctorName = null;
                                    String recipientName = null;

                                    if (null != res.getMessage().getDoctorName()) {
                                        doctorName = res.getMessage().getDoctorName();
                                    }
                                    if (null != res.getMessage().getRecepient()) {
                                        recipientName = res.getMessage().getRecepient();
                                    }
                                    if (null != res.getMessage().getViewers()) {
                                        res.getMessage().getViewers().toString();
                                    }
                                    String tasks = null;
                                    // Tasks are serialized only for a non-empty list; otherwise
                                    // tasks stays null and is saved as null.
                                    if (null != res.getMessage().getTasks() && res.getMessage().getTasks().size()>0) {
                                        tasks = GsonParser.Companion.getInstance().convertObjectToString(res.getMessage().getTasks());
                                    }

                                    // With tasks present, the title is hidden and old rows are
                                    // removed so the list is not duplicated on reload;
                                    // addQuestionnaireTasks shows the title again once it adds a
                                    // row.
                                    if(null != tasks) {
                                        questionnaireTitleView.setVisibility(View.GONE);
                                        if (null != placeHolderView) {
                                            ((ViewGroup) placeHolderView.getParent()).removeAllViews();
                                        }
                                        if (tasks != null && tasks.length() > 0 && !tasks.equalsIgnoreCase("")) {
                                            addQuestionnaireTasks(tasks);
                                        }
                                    }

                                    // Reply is enabled only when the doctor name and recipient are
                                    // both non-empty and canReply is true; every other case
                                    // disables it. Both need the menu to exist.
                                    if (!(doctorName == null || "".equalsIgnoreCase(doctorName)) &&
                                            !(recipientName == null || "".equalsIgnoreCase(recipientName))
                                            && !(canBeReplied == null || canBeReplied.equalsIgnoreCase("false"))) {

                                        if (canBeReplied.equalsIgnoreCase("true") && null != reply) {
                                            reply.setEnabled(true);
                                            reply.setIcon(R.drawable.icon_email_reply);
                                        }
                                    } else {
                                        if (null != reply) {
                                            reply.setEnabled(false);
                                            reply.setIcon(R.drawable.icon_email_reply_disable);
                                        }
                                    }
                                    /*
                                     * loads the HTML content to the web view
                                     */

                                    if (null != messageBody && messageBody.length() > 0) {
                                        messageBody = formatMessageBody(messageBody);
                                    }
                                    bodyWebView.setClickable(true);

                                    AppLogger.info("Body " + Utils.handleStrNull(messageBody));
                                    String domainUrl1 = Utils.getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl");

                                    body = formatMessageBody(messageBody);
                                    // The base URL is set and the history URL is null here, unlike
                                    // the loads in loadData.
                                    bodyWebView.loadDataWithBaseURL(domainUrl1,
                                            wrapBodyHtml(Utils.handleStrNull(messageBody)),
                                            "text/html; charset=UTF-8", null, null);

                                    // The current time in milliseconds, stored as text under
                                    // "formattedDate".
                                    String formattedDate = String.valueOf(System.currentTimeMillis());

                                    entity.setBody(messageBody);
                                    entity.setTasks(tasks);
                                    // body ends as the text formatted once, which is what
                                    // buildComposeBundle will pass on.
                                    body = messageBody;

                                    HashMap<String, String> additionalAttributes = new HashMap<>();

                                    additionalAttributes.put("canBeReplied", canBeReplied);
                                    additionalAttributes.put("formattedDate", formattedDate);
                                    additionalAttributes.put("mrn", mrn);
                                    additionalAttributes.put("tasks", tasks);

                                    if (null != res.getMessage().getAttachments()) {
                                        List<MessageDetailAttchements> attachments = res.getMessage().getAttachments();
                                        String attachmentsString = GsonParser.Companion.getInstance().convertObjectToString(attachments);

                                        AppLogger.info(attachmentsString);
                                        // save the 'body' and 'attachments' data in DB
                                        messageController.saveMsgBodyByMsgId(context, inboxMessageId,
                                                !"".equalsIgnoreCase(messageBody) ? messageBody : "empty", attachmentsString, additionalAttributes);
                                        attachmentsJson = attachmentsString;
                                    } else {
                                        messageController.saveMsgBodyByMsgId(context, inboxMessageId,
                                                !"".equalsIgnoreCase(messageBody) ? messageBody : "empty", "", additionalAttributes);
                                        attachmentsJson = "";
                                    }
                                    // Runs after attachmentsJson is set, so the attachment section
                                    // reflects this response.
                                    updateAttachmentsView();

                                } else {
                                    // A response without a message shows an error dialog that
                                    // leaves the screen.
                                    errorDialog = new AlertDialogHelper(context,
                                            Utils.getStringOnKey(context, localeStrings, "error_title"),
                                            Utils.getStringOnKey(context, localeStrings, "vv_network_alert"),
                                            Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                            dismissListener, null, null);
                                    errorDialog.showDialog();
                                }
                            } else {
                                errorDialog = new AlertDialogHelper(context,
                                        Utils.getStringOnKey(context, localeStrings, "error_title"),
                                        Utils.getStringOnKey(context, localeStrings, "vv_network_alert"),
                                        Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                        dismissListener, null, null);
                                errorDialog.showDialog();
                            }
                        });

            } else {
                errorDialog = new AlertDialogHelper(context,
                        Utils.getStringOnKey(context, localeStrings, "error_title"),
                        Utils.getStringOnKey(context, localeStrings, "vv_network_alert"),
                        Utils.getStringOnKey(context, localeStrings, "ok_text"),
                        dismissListener, null, null);
                errorDialog.showDialog();
            }
        } else {
            errorDialog = new AlertDialogHelper(context,
                    Utils.getStringOnKey(context, localeStrings, "error_title"),
                    Utils.getStringOnKey(context, localeStrings, "vv_network_alert"),
                    Utils.getStringOnKey(context, localeStrings, "ok_text"),
                    dismissListener, null, null);
            errorDialog.showDialog();
        }
    }


    /**
     * Reloads the URL patterns from the data base once the database event completes
     *
     * @param b
     */
    @Override
    public void onDBEventComplete(boolean b) {
        // Rereads patterns from the database on every completion; the flag is ignored.
        patternsList = messageController.getPatternsDataFromDB(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The super call always runs and its result is returned, so this method does not itself
        // report the item as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_email_delete) {
            confirmDelete();
        } else if (itemId == R.id.menu_email_reply) {
            handleReply();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables or disables Reply based on the reply flag, the doctor name and the recipient name
     *
     * @param menu
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // "1" enables reply. Otherwise reply is disabled when the doctor or recipient is empty or
        // the flag is "0"; any other value with both names present leaves the item as inflated.
        MenuItem reply = menu.findItem(R.id.menu_email_reply);
        String canBeReplied = Utils.handleStrNull(this.canBeReplied);

        if (canBeReplied != null && canBeReplied.equalsIgnoreCase("1")) {
            reply.setEnabled(true);
            reply.setIcon(R.drawable.icon_email_reply);

        } else {


            if ((doctorName == null || "".equalsIgnoreCase(doctorName)) ||
                    (recipientName == null || "".equalsIgnoreCase(recipientName))
                    || canBeReplied.equalsIgnoreCase("0")) {
                reply.setEnabled(false);
                reply.setIcon(R.drawable.icon_email_reply_disable);
            }
        }
    }

    /**
     * onresume will dismiss alert after post back
     * Here, we validate parent callbacks for delete and perform delete related
     * stuff.
     */
    @Override
    public void onResume() {
        super.onResume();
        // After a locale change the strings are reloaded and the fixed titles updated.
        if (Utils.isLocaleChanged()) {
            localeStrings = Utils.initializeLocale(context);
            updateTitles();
        }
        // Pops only if the fragment manager is available, and clears the flag first so the pop
        // runs once.
        if (popOnResume)
            if (!AppointmentStatusHelper.isFragmentManagerNull(getActivity().getSupportFragmentManager(), (context))) {
                popOnResume = false;
                callBackStack();
            }
        if (dialogWasShowing) {
            // Only the access-denied dialog is stored in alertDialog, so that is the one shown
            // again.
            alertDialog.show();
            dialogWasShowing = false;
        }

        // Set when a questionnaire was opened. Returning reloads the message from the backend when
        // the switch is true; otherwise an error dialog leaves the screen.
        if (retryBffLoad) {
            retryBffLoad = false;
            String forceBFFV2Inbox = Utils.getEmailConfigValueForKey("EMAIL", "kpInboxSwitchToBFF", context);

            if (!Utils.isEmpty(forceBFFV2Inbox) && Boolean.parseBoolean(forceBFFV2Inbox)) {
                fetchMessageDetailFromBff();
            } else {
                new AlertDialogHelper(context, "",
                        Utils.getStringOnKey(context, localeStrings, "error_status_20"),
                        Utils.getStringOnKey(context, localeStrings, "ok_text"),
                        dismissListener, null, null).showDialog();
            }
        }

    }


    /**
     * Here all view elements are constructed and initial data is loaded to the
     * Corresponding components.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Order matters: context and locale first, arguments, then the controller, initUI for the
        // views, cookie setup, and loadData last, because it needs all of them.
        context = getActivity();
        logViewMessageEvent();

        final View returnView = inflater.inflate(R.layout.message_details,
                container, false);
        viewModel = new ViewModelProvider(this).get(CssViewModel.class);
        arguments = getArguments();
        localeStrings = Utils.initializeLocale(context);
        fragmentManager = getActivity().getSupportFragmentManager();
        if (arguments != null) {
            composeEntry = arguments.getString("composeEntry");
            subject = arguments.getString("subject");
            date = arguments.getString("date");
            body = arguments.getString("body");
            recipientName = arguments.getString("recipientname");
            doctorName = arguments.getString("doctorname");
            messageId = arguments.getString("messageid");
            relId = arguments.getString("relID");
            folder = arguments.getString("folder");
            mrn = arguments.getString("mrn");
            canBeReplied = arguments.getString("canBeReplied");
            fromAddress = arguments.getString("fromAddress");
            tasksJson = arguments.getString("tasks");

            // Missing attachment JSON and system default to "", and hasAttachments defaults to
            // false.
            attachmentsJson = arguments.getString("attachments", "");
            system = arguments.getString("system", "");
            hasAttachments = arguments.getBoolean("hasAttachments", false);
        }
        messageController = FrontController.getInstance();

        initUI(returnView);

        // Cookies are built and then written immediately, before the body WebView loads anything
        // in loadData.
        prepareSecureWebModel(relId);
        applyWebCookies();

        loadData();
        setHasOptionsMenu(true);

        return returnView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity as both hostActivity and context before onCreateView reads them.
        hostActivity = getActivity();
        this.context = context;
    }

    /**
     * open attachment fragment
     *
     * @param position position
     */
    public final void openAttachmentFragment(int position) {
        // Passes the attachment id, name and inbox message id. A freshly created fragment is never
        // added yet, so the replace branch runs and adds a back-stack entry so Back returns here.
        Bundle bundle = new Bundle();
        bundle.putString("Attachment_id", Utils.handleStrNull(attachments.get(position).getId()));
        bundle.putString("Attachment_name", attachments.get(position).getName());
        bundle.putString("messageid", inboxMessageId);
        bundle.putString("isFromInbox", "true");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.transition_slide_in, R.anim.transition_fade_out,
                R.anim.transition_fade_in, R.anim.transition_slide_out);
        Fragment fragment = new AttachmentFragment();
        fragment.setArguments(bundle);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.replace(R.id.fragment_container, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Here we see if the external browser or internal browser is used to display the web page and there we do necessary action based on url is decoded.
     */
    public class MessageWebViewClient extends WebViewClient {
        /**
         * Number from the last tapped tel: link, read by callPhoneNumber when the dialog's call
         * button is pressed.
         */
        public String phoneNumber;

        /**
         * Always returns true, so the body WebView never loads a link itself; each scheme is
         * handled here or reported as unavailable.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView pview, String url) {

            if (url.startsWith("tel:")) {
                // Takes the text after the last '=', so "tel:x=5550100" gives "5550100". Without
                // '=', lastIndexOf returns -1 and the whole URL, such as "tel:123", is kept.
                phoneNumber = url.substring(url.lastIndexOf('=') + 1);
                // The number stays in RunTimeData when the permission check fails and is cleared
                // once permission is confirmed.
                RunTimeData.getInstance().callNumber = phoneNumber;
                RunTimeData.getInstance().setEventLabel("Call AACC");
                if (PermissionUtils.checkCallPermission(context)) {
                    RunTimeData.getInstance().callNumber = null;
                    if (Utils.isCallOptionAvailable(context)) {
                        errorDialog = new AlertDialogHelper(context,
                                Utils.getStringOnKey(context, localeStrings, "call_kp"),
                                phoneNumber, Utils.getStringOnKey(context, localeStrings, "call"),
                                (dialog, which) -> callPhoneNumber(dialog,which),
                                Utils.getStringOnKey(context, localeStrings, "cancel_text"),
                                (dialog, which) -> dialog.dismiss());
                        urlLoadingHandled = false;
                        errorDialog.showDialog();
                    }

                    RunTimeData.getInstance().setEventLabel(null);
                }
            } else if (url.startsWith("/") || url.startsWith("file:")) {
                Utils.showEYDContentUnavailableErrorAlert(context, robotoBold, regularTypeface, mediumTypeface);
                urlLoadingHandled = false;
            } else if (url.startsWith("mailto:")) {
                // Removes the scheme and hands the address to the mail client intent.
                Intent mailSentent = MailUtils.callMailClient(
                        url.replace("mailto:", ""), "", "");
                context.startActivity(mailSentent);
            } else if (url.startsWith("http")) {
                // A matching pattern is handled by matchPatternsInURL itself. Otherwise the link
                // is loaded in redirectWebView with the progress bar shown and patternMatched
                // reset.
                boolean isPatternMatched = Utilities.matchPatternsInURL(
                        getActivity(), context, mrn, url, patternsList,
                        "eyd", false, true);

                if (!isPatternMatched) {

                    patternMatched = false;
                    redirectUrl = url;
                    if (null != hostActivity) {
                        showProgressBar();
                    } else {
                        hostActivity = getActivity();
                        showProgressBar();
                    }

                    redirectWebView.loadUrl(url);
                }
            } else if (url.startsWith("www")) {

                try {
                    String newUrl = url;
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        newUrl = "https://" + url;
                    AppointmentTypeChecker appointmentTypeChecker = AppointmentTypeChecker.INSTANCE;

                    Utilities.openUrlInBrowser(appointmentTypeChecker.isUrlHasKasierPermanenteHost(newUrl, context)
                            ? appointmentTypeChecker.updateUrlAsPerHash(newUrl) : newUrl, context);
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                    Utils.showEYDContentUnavailableErrorAlert(context, robotoBold, regularTypeface, mediumTypeface);

                }

            } else {


                Utils.showEYDContentUnavailableErrorAlert(context, robotoBold, regularTypeface, mediumTypeface);

            }
            return true;
        }

        /*
         * Here we filter the intent to call the number through default call
         * application And dismisses the alert.
         */
        public final void callPhoneNumber(DialogInterface dialog, int which) {

            // The dialog is dismissed first. The call starts only when calling is available and
            // CALL_PHONE is granted, otherwise it returns without feedback.
            dialog.dismiss();
            if (Utils.isCallOptionAvailable(context)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                        .parse(phoneNumber));
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    return;
                context.startActivity(callIntent);
            }
        }

        /**
         * Method on'pageFinished'
         */

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        /**
         * Method on'pageStarted'
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

    }

    /**
     * show entitlement denied UI
     */
    public final void showEntitlementDenied() {

        // The positive button dials the number from the string resource through dialNumber, and
        // the negative button does nothing.
        GenericDialogFragment genericDialogFragment = new GenericDialogFragment(
                context,
                new GenericDialogListener() {
                    @Override
                    public void onPositiveButtonOfNetworkErrorClick() {
                        dialNumber(getString(R.string.kp_call_num_1_800_556_7677));
                    }

                    @Override
                    public void onNegativeButtonOfNetworkErrorClick() {

                    }
                },
                Utils.getStringOnKey(context, localeStrings, "access_denied_title"),
                Utils.getStringOnKey(context, localeStrings, "message_attachments_entitlement_denied"),
                Utils.getStringOnKey(context, localeStrings, "call"),
                "",
                robotoBold,
                regularTypeface,
                mediumTypeface,
                R.drawable.ic_alert_yellow,
                true);

        genericDialogFragment.show(((FragmentActivity) context)
                .getSupportFragmentManager(), "modalBottomsheet");
    }

    @Override
    public void onAttachmentItemClick(int position) {
        // For the one system value compared here, an unsupported MIME type shows an error and
        // stops. A cached image in the database opens AttachmentFragment directly; otherwise the
        // file is downloaded when the base URL is configured and the device is online.
        if (!Utils.isEmpty(system) && "EPIC".equalsIgnoreCase(system)) {
            if (!Utils.isMessageAttachmentSupported(attachments.get(position).getMimiType())) {
                showErrorAlert(Utils.getStringOnKey(context, localeStrings, "error"),
                        Utils.getStringOnKey(context, localeStrings, "message_cannot_open_unsupported_attachment"),
                        Utils.getStringOnKey(context, localeStrings, "ok"));
                return;
            }
        }
        // Downloads go under the external storage root, named as messageId followed by the
        // attachment name.
        File attachmentFolder = new File(Environment
                .getExternalStorageDirectory().toString());
        Bitmap attachmentLocalObject = DatabaseUtils.getInstance(context).getAttachmentImageForId(context, attachments.get(position).getId(), inboxMessageId);
        if (attachmentLocalObject != null) {
            /*Open file if exists*/
            openAttachmentFragment(position);

        } else {
            String attachmentURL = Utils.getKeyValueFromConFigMapAppProfile("kpInboxAttchmtDownloadBaseUrl");
            if (!Utils.isEmpty(attachmentURL)) {
                try {
                    if (null != attachments.get(position).getId()) {
                        // The id is decoded in place in the list, so "a%20b" becomes "a b"; a
                        // decoding error is only logged.
                        attachments.get(position).setId(URLDecoder.decode(attachments.get(position).getId(), "utf-8"));
                    }
                } catch (Exception e) {
                    AppLogger.info(e.getMessage());
                }
                if (Utils.isNetworkAvailable(context)) {
                    if (null == hostActivity) {
                        hostActivity = getActivity();
                    }
                    showProgressBar();

                    // Observed with the fragment as owner; the result goes to
                    // onAttachmentDownloaded with the same list position.
                    viewModel.downloadInBoxAttachment(context, Utils.prepareInBoxAttachmentDownloadURLForBFFAPI(
                            attachmentURL,
                            "inbox",
                            SessionUtils.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(ApiConstants.LOGIN_SSO_ENVIRONMENT))), relId, messageController.getGuid(context), attachmentFolder, messageId + attachments.get(position).getName(), attachments.get(position).getId(), attachments.get(position).getMimiType(), attachments.get(position).getExt(), PreferenceStore.getInstance(context, "authcodePref").getString("X-ibm-client-id", ""), inboxMessageId, attachments.get(position).getName(), attachments.get(position).getAttachmentID(), system).observe(this,
                                    aStoredAttachment -> onAttachmentDownloaded(position, aStoredAttachment));
                } else {
                    showNetworkError();
                }
            } else {
                showErrorAlert(Utils.getStringOnKey(context, localeStrings, "error"),
                        Utils.getStringOnKey(context, localeStrings, "error_alert_sorry_could_not_process_your_request"),
                        Utils.getStringOnKey(context, localeStrings, "ok"));
            }

        }
    }

    /*method to start download*/
    public final void startDownload(String url, DialogInterface dialog, int which) {
        // The receiver is registered, not exported, before enqueueing so the completion broadcast
        // is caught. The WebView's cookies for the URL are sent as a header so the session carries
        // over. An IllegalStateException shows the SD-card message, and any other failure the
        // cannot-download message.
        dialog.dismiss();
        if (null != url && !url.isEmpty()) {
            try {
                Uri directUri = Uri.parse(url);
                // registering for download listener
                ContextCompat.registerReceiver(context, downloadReceiver, new IntentFilter(
                                DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                DownloadManager.Request request = new DownloadManager.Request(
                        directUri);
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(url);
                request.addRequestHeader("cookie", cookie);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);

                DownloadManager dManager = (DownloadManager) getActivity()
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                dManager.enqueue(request);
            } catch (IllegalStateException e) {
                Toast.makeText(
                        getActivity(),
                        Utils.getStringOnKey(context, localeStrings, "please_insert_sd_card"),
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(getActivity(), Utils.getStringOnKey(context, localeStrings, "cannot_download_file"), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Progress updates from the callback interface are ignored.
     */
    @Override
    public void updateMaxProgress(int progress) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * This dismisses the current alert once fragment is replaced by low priority Intent
     */
    @Override
    public void onStop() {
        super.onStop();
        // Records that the access-denied dialog was open and dismisses it, so onResume can show it
        // again.
        if (null != alertDialog && alertDialog.isShowing()) {
            dialogWasShowing = true;
            alertDialog.dismiss();

        }
    }

    /**
     * This class is responsible for loading the redirected webpage
     */
    public class RedirectWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar is hidden on finish. If no hop matched a pattern, the original
            // link, with https added and the host rewritten when recognized, opens in the external
            // browser and the finished URL is logged.
            super.onPageFinished(view, url);
            hideProgressBar();
            if (!patternMatched) {


                 /* open without patterns matches in external browser*/
                try {
                    if (!redirectUrl.startsWith("http://") && !redirectUrl.startsWith("https://"))
                        redirectUrl = "https://" + redirectUrl;
                    AppointmentTypeChecker appointmentTypeChecker = AppointmentTypeChecker.INSTANCE;
                    if (appointmentTypeChecker.isUrlHasKasierPermanenteHost(redirectUrl, context)) {
                        redirectUrl = appointmentTypeChecker.updateUrlAsPerHash(redirectUrl);

                    }
                    Utilities.openUrlInBrowser(redirectUrl, context);
                    AnalyticsTracker.Companion.getInstance().logCJAEvent(context, "page_view",
                            Utils.getLanguageCDGA4(), url, "MessageDetailsFragment", "", "Signed In", "","View Message", "Message Center", "", "");

                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                    Utils.showEYDContentUnavailableErrorAlert(context, robotoBold, regularTypeface, mediumTypeface);

                }

            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView pview, String url) {

            // Returning true stops the WebView from loading this hop because pattern matching has
            // taken over. patternMatched stays true, so onPageFinished does not open a browser.
            boolean isPatternMatched = Utilities.matchPatternsInURL(
                    getActivity(), context, mrn, url, patternsList,
                    "eyd", false, true);

            if (isPatternMatched) {
                patternMatched = true;
                hideProgressBar();
            }

            return isPatternMatched;
        }

    }

    /**
     * Here the dialog is dismissed and the click flag is reset.
     */
    public static void dismissDialogResetClickA(DialogInterface dialog, int which) {
        // Used by loadData's offline dialog. Variants B and C serve deleteMessage and
        // showNetworkError and have the same body.
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
    }

    /**
     * Here the call is initiated to entry point number of customer service.
     */
    private void callSupportNumber(DialogInterface dialog, int which) {
        // The number is kept in RunTimeData until permission is confirmed. The call uses a "tel:"
        // URI built from the localized number and starts only when calling is available.
        RunTimeData.getInstance().setClickFlg(false);
        dialog.dismiss();
        RunTimeData.getInstance().callNumber = Utils.getStringOnKey(context, localeStrings, "call_18004644000");
        if (PermissionUtils.checkCallPermission(context)) {
            RunTimeData.getInstance().callNumber = null;
            if (Utils.isCallOptionAvailable(context)) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + Utils.getStringOnKey(context, localeStrings, "call_18004644000")));
                context.startActivity(callIntent);


            }
        }
    }

    /**
     * Here the call to the customer service number is cancelled.
     */
    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        // Cancel button of the access-denied dialog: it only resets the click flag and closes.
        RunTimeData.getInstance().setClickFlg(false);
        dialog.dismiss();
    }

    /**
     * Here the dialog is disposed and triggered call back stack action.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        // OK on most error dialogs both closes the dialog and leaves this screen through
        // callBackStack.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            callBackStack();
        }
    };

    /**
     * show access denied dialog
     *
     * @param title   title
     * @param message message
     */
    private void showAccessDeniedDialog(String title, String message) {
        // Not cancelable, so the user must choose to call or cancel. It is kept in alertDialog so
        // onStop and onResume can hide it and show it again.
        alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(false);

        alertBuilder.setPositiveButton(Utils.getStringOnKey(context, localeStrings, "call"), (dialog, which) -> callSupportNumber(dialog,which));

        alertBuilder.setNegativeButton(Utils.getStringOnKey(context, localeStrings, "cancel_text"), (dialog, which) -> dismissCancelDialog(dialog, which));


        alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Here the dialog is dismissed and the click flag is reset.
     */
    public static void dismissDialogResetClickB(DialogInterface dialog, int which) {
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
    }

    /**
     * Here the dialog is dismissed and the click flag is reset.
     */
    public static void dismissDialogResetClickC(DialogInterface dialog, int which) {
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
    }

    /**
     * Here the dialog is dismissed.
     */

    private static void dismissSimpleDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Here we create an alert to download a file from the URL
     *
     * @param url url of the file
     */
    public final void showDownloadPrompt(final String url) {
        // Not cancelable. Allow starts the download for this URL and Deny only closes.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(Utils.getStringOnKey(context, localeStrings, "webview_file_download_alert_title"));
        builder.setMessage(Utils.getStringOnKey(context, localeStrings, "webview_file_download_alert_message"));
        builder.setCancelable(false);


        builder.setPositiveButton(
                Utils.getStringOnKey(context, localeStrings, "webview_file_download_alert_allow_button_text"),
                (dialog, which) -> startDownload(url, dialog, which));

        builder.setNegativeButton(Utils.getStringOnKey(context, localeStrings, "webview_file_download_alert_deny_button_text"),
                (dialog, which) -> dismissNegativeDialog(dialog,which));

        builder.show();
    }

    public static void dismissNegativeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * show network error
     */
    public final void showNetworkError() {
        // Offline dialog for attachment downloads; OK resets the click flag through variant C.
        new AlertDialogHelper(context, Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"),
                Utils.getStringOnKey(context, localeStrings, "alert_network_error"),
                Utils.getStringOnKey(context, localeStrings, "ok_text"),
                (dialog, which) -> dismissDialogResetClickC(dialog,which),
                null, null).showDialog();
    }

    /**
     * open downloaded or stored file
     *
     * @param attachmentJSONObjectWrapper attachment object
     */
    public final void onAttachmentDownloaded(int position, AttachmentWrapperObject attachmentJSONObjectWrapper) {
        // A null result or a file not downloaded shows an error. Image types open
        // AttachmentFragment when data is present; other types open in an external app through the
        // stored URI's path.
        hideProgressBar();
        if (attachmentJSONObjectWrapper != null && attachmentJSONObjectWrapper.isFileDownloaded()) {

            if (Utils.checkImageExtensions(attachmentJSONObjectWrapper.getAttachmentType())) {

                if (null != attachmentJSONObjectWrapper.getAttachmentData())
                    openAttachmentFragment(position);
                else
                    showErrorAlert(Utils.getStringOnKey(context, localeStrings, "error"),
                            Utils.getStringOnKey(context, localeStrings, "error_alert_sorry_could_not_process_your_request"),
                            Utils.getStringOnKey(context, localeStrings, "ok"));
            } else {
                AppLogger.info("file downloaded");
                // open the document

                openFileWithIntent(context, attachmentJSONObjectWrapper.getStoredAttachmentURI().getPath());
            }


        } else {
            showErrorAlert(Utils.getStringOnKey(context, localeStrings, "error"),
                    Utils.getStringOnKey(context, localeStrings, "error_alert_sorry_could_not_process_your_request"),
                    Utils.getStringOnKey(context, localeStrings, "ok"));
        }
    }

    /**
     * The extension, compared with a leading dot and ignoring case, picks the MIME type, so ".PDF"
     * gives application/pdf. ".doc" and ".docx" share one type, and an unknown extension shows the
     * unsupported error without launching anything.
     */
    public final void openFileWithIntent(Context context, String mediaFile) {
        final String type;
        File file = new File(mediaFile);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String extension = Utils.getFileExtension(mediaFile);
        if (extension.equalsIgnoreCase(".doc") ||
                extension.equalsIgnoreCase(".docx")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (extension.equalsIgnoreCase(".xlsx")) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (extension.equalsIgnoreCase(".pdf")) {
            type = "application/pdf";
        } else if (extension.equalsIgnoreCase(".jpg") ||
                extension.equalsIgnoreCase(".jpeg")) {
            type = "image/jpeg";
        } else if (extension.equalsIgnoreCase(".png")) {
            type = "image/png";
        } else if (extension.equalsIgnoreCase(".xls")) {
            type = "application/xls";
        } else if (extension.equalsIgnoreCase(".gif")) {
            type = "image/gif";
        } else if (extension.equalsIgnoreCase(".bmp")) {
            type = "image/bmp";
        } else if (extension.equalsIgnoreCase(".tif") ||
                extension.equalsIgnoreCase(".tiff")) {
            type = "image/tiff";
        } else {
            type = "application/octet-stream";
        }

        if (type.equals("application/octet-stream")) {
            showErrorAlert(Utils.getStringOnKey(this.context, localeStrings, "error"),
                    Utils.getStringOnKey(this.context, localeStrings, "message_cannot_open_unsupported_attachment"),
                    Utils.getStringOnKey(this.context, localeStrings, "ok"));
        } else {
            if (null != context) {
                // FileProvider builds a content URI under the authority from AttachmentFileUtils;
                // it throws for a file outside its configured paths. The read grant lets the
                // viewer open it, and a missing viewer shows an error.
                Uri apkURI = FileProvider.getUriForFile(context,
                        AttachmentFileUtils.getFileAuthority(context), file);
                if (null != apkURI) {
                    intent.setDataAndType(apkURI, type);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showErrorAlert(Utils.getStringOnKey(this.context, localeStrings, "error"),
                                Utils.getStringOnKey(this.context, localeStrings, "message_cannot_open_attachment"),
                                Utils.getStringOnKey(this.context, localeStrings, "ok"));
                    }
                }
            }

        }

    }

    /**
     * Simple alert whose only button just dismisses it.
     */
    private void showErrorAlert(String title, String message, String buttonText) {
        new AlertDialogHelper(context,
                title,
                message,
                buttonText,
                (dialog, which) -> dismissSimpleDialog(dialog,which),
                null, null).showDialog();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the serialized cookie model before onCreateView runs; prepareSecureWebModel may
        // replace it.
        Bundle bundle = getArguments();
        if (null != bundle) {
            webViewModel = (TTGSecureWebViewModel) bundle.getSerializable("webData");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into one menu, which is kept for later enabling and
        // disabling.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.kp_email_menu_delete, menu);
        inflater.inflate(R.menu.kp_email_menu_reply, menu);
        optionsMenu = menu;
    }

    /**
     * show dynamic tasks for get response from the server
     *
     * @param tasksString
     */
    public final void addQuestionnaireTasks(String tasksString) {

        // Each parsed task gets its own row. Pending tasks, with a false status, become blue
        // clickable rows; completed ones are shown in black without a click action.
        List<BFFInboxTasks> tasksList = GsonParser.Companion.getInstance().convertFromJsonArray(tasksString, BFFInboxTasks.class);

        if (null != tasksList) {
            for (BFFInboxTasks tasksJSONObject : tasksList) {
                placeHolderView = LayoutInflater.from(context).inflate(R.layout.questionaries_place_holder, null);

                TextView questionnarieTitle = placeHolderView.findViewById(R.id.msg_questionaries_title);
                questionnarieTitle.setMinHeight(Utils.convertToDp(48, context));
                questionnarieTitle.setTypeface(Utils.setFontStyle(context, "Roboto-Regular.ttf"));

               if (!tasksJSONObject.isStatus()) {
                   // The view id is the task number so the click listener can find its taskMap
                   // entry; task "7" gives id 7 and key "7". A non-numeric task makes
                   // Integer.parseInt throw.
                   questionnarieTitle.setId(Integer.parseInt(tasksJSONObject.getTask()));
                   // Status is always false in this branch, so an entry reads like
                   // "false~7~Intake~2".
                   String concatCase = tasksJSONObject.isStatus()
                            + "~" + tasksJSONObject.getTask() + "~" + tasksJSONObject.getName() + "~" + tasksJSONObject.getQuestionnaireType();
                    taskMap.put(tasksJSONObject.getTask(), concatCase);
                    questionnarieTitle.setText(tasksJSONObject.getName());
                    questionnarieTitle.setTextColor(ContextCompat.getColor(context, R.color.blue_color));
                    questionnarieTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsTracker.Companion.getInstance().logCJAEvent(context, "click_mart_element", Utils.getLanguageCDGA4(), "",
                                    "MessageDetailsFragment", "",
                                    "Signed In", "Questionnaires", "View Message", "Message Center","","");
                            RunTimeData.getInstance().setEnableJavaScript(5);
                            String taskPrefix = taskMap.get(String.valueOf(v.getId()));
                            String[] taskValues = taskPrefix.split("~");
                            // Types other than "2" and "3" open the general questionnaire URL; "2"
                            // builds a questionnaire-mode link and "3" a history-mode link. Either
                            // way retryBffLoad is set so returning reloads the message.
                            if (!"2".equalsIgnoreCase(taskValues[3]) && !"3".equalsIgnoreCase(taskValues[3])) {
                                retryBffLoad = true;
                                // A config flag decides between the external browser and the
                                // in-app web view.
                                if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpQuestionnaireAEMExtBrowser", context)) {
                                    Utils.loadExternalBrowser(context, Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), "");
                                } else {
                                    Utils.launchAEMPageInAppWebView(context, hostActivity, Utils.getStringOnKey(context, localeStrings, "email_quest"), Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), messageController.getMRN(context), true, true,false);
                                }
                            } else {

                                StringBuilder url = new StringBuilder();
                                String kp_questionaire_Url = Utils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireDetailAEMUrl");

                                // Without the detail base URL an error dialog is shown, and
                                // retryBffLoad stays unset.
                                if (null != kp_questionaire_Url) {
                                    url.append(kp_questionaire_Url);
                                    url.append("?");
                                    if ("2".equalsIgnoreCase(taskValues[3])) {
                                        url.append(questionnaireMode);
                                    } else if ("3".equalsIgnoreCase(taskValues[3])) {
                                        url.append(questionnaireModeHist);
                                    }
                                    url.append(linkParam);
                                    url.append(mobileParam);
                                    url.append(callbackParam);
                                    url.append(midParam);
                                    url.append(inboxMessageId);
                                    url.append(taskParam);
                                    // v.getId() is the task number given to the row above.
                                    url.append(v.getId());
                                    url.append(kphcidParam);
                                    url.append(PreferenceStore
                                            .getInstance(context, "authcodePref").getString("deploymentID", ""));
                                    url.append(adobeParam);
                                    retryBffLoad = true;
                                    if (Utils.isAEMExtBrowserFlagEnabled("AEMCFG", "kpQuestionnaireAEMExtBrowser", context)) {
                                        Utils.loadExternalBrowser(context, url.toString(), "");
                                    } else {
                                        Utils.launchAEMPageInAppWebView(context, hostActivity, Utils
                                                .getStringOnKey(context, localeStrings, "email_quest"), url.toString(), mrn, false, true,false);
                                    }
                                } else {
                                    Utils.showErrorDialog(context);
                                }

                            }
                        }
                    });

                } else {
                    try {
                        // Completed tasks show only their name. If that fails, the row is hidden.
                        questionnarieTitle.setText(tasksJSONObject.getName());
                        questionnarieTitle.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                    } catch (Exception e) {
                        AppLogger.info(e.getMessage());
                        questionnarieTitle.setVisibility(View.GONE);
                    }
                }
                // Every row is added to the container and the section title is shown.
                questionnaireContainer.addView(placeHolderView);
                questionnaireTitleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * update all the titles for which the locale changed
     */
    private void updateTitles() {
        // Refreshes the fixed titles after a locale change, with the same title choice as initUI.
        attachmentsTitleView.setText(Utils.getStringOnKey(context, localeStrings, "attachments_title"));
        questionnaireTitleView.setText(Utils.getStringOnKey(context, localeStrings, "quest_title"));
        if (null != composeEntry && (composeEntry.equalsIgnoreCase("fromMessageInboxList") || composeEntry.equalsIgnoreCase("fromMessageSentboxList"))) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "actionbar_title_view_message"));
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "actionbar_title_email_doctor"));
        }
    }

}
