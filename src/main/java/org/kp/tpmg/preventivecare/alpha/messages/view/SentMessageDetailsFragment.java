/*
 * Shows one sent message: the header labels and values, the body in a WebView and a list of
 * attachments, with a menu action to delete it. onAttach and onCreate fill the shared fields
 * (context, locale strings, presenter, view model and values from the argument bundle) that
 * onCreateView then uses, so they must run first. onCreateView builds the UI from the locally
 * stored record. When that record or its body is missing, it requests the details from the BFF
 * API, saves the response to the database and reloads the screen from there. Taps on links in the
 * body go through the inner WebView client, which sends mail, phone and web links to dialogs,
 * intents or the browser, and cookies carrying the relationship id are set on the shared
 * CookieManager when the view is created.
 */
package org.kp.tpmg.preventivecare.alpha.messages.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import fireBaseServices.AnalyticsTracker;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import app.mail.sent.AttachmentFragment;
import app.mail.sent.AttachmentListAdapter;
import app.session.SessionUtils;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel;
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory;
import org.kp.tpmg.preventivecare.alpha.messages.model.BFFMessageDetailsWrapper;
import org.kp.tpmg.preventivecare.alpha.messages.presenter.MessagePresenter;
import org.kp.tpmg.preventivecare.alpha.messages.presenter.MessagePresenterImpl;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.SentMessageDetailsWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseHelper;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker;
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutType;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil;
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.viewmodel.CssViewModel;
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;

/**
 * The fragment is its own callback target: the presenter and the download view model factory are
 * built with this, the attachment adapter reports clicks here, and the overridden progress, error,
 * delete and DB-event methods below are how those collaborators report back.
 */
public class SentMessageDetailsFragment extends Fragment implements ProgressListener, AttachmentListAdapter.OnAttachmentClickListener,
        FrontController.FrontControllerCallback {

    /**
     * OK action of every dialog raised through showErrorDialog; it leaves the screen instead of
     * only closing the dialog.
     */
    public final DialogInterface.OnClickListener errorOkListener = (dialog, version) -> popBackStackOnOk(dialog, version);
    /**
     * Used only by showErrorDialogForStatucCode125, which handleBffResponse raises for status 125,
     * so tapping OK there signs the user out.
     */
    public final DialogInterface.OnClickListener signOutListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface d, int id) {
            d.dismiss();
            // Clears the shared click flag in RunTimeData, as popBackStackOnOk also does, before
            // leaving the screen.
            RunTimeData.getInstance().setClickFlg(false);
            // The attached context is cast to Activity here, so this listener only works while the
            // fragment is hosted by an Activity.
            SignOutUtil.signOut(new SignOutType.ClearAndSignOutType((Activity) (getHostContext(SentMessageDetailsFragment.this))));
        }
    };

    /**
     * Title views get locale text in initUI and refreshLabels; the matching text views get the
     * message's own values.
     */
    public TextView fromAddressTitle, toAddressText, toAddressTitle, subjectTitle,
            subjectText, fromAddressText;
    /**
     * All except phoneNumber come from the argument bundle in onCreate; phoneNumber is set when a
     * call link in the body is tapped.
     */
    public String subject, recipientName, relationshipId, messageId,
            memberRecordNumber, attachmentsJson, phoneNumber;
    public WebView messageWebView;
    /**
     * Holds the most recent error or network dialog; each show call replaces the previous
     * reference.
     */
    public AlertDialogHelper dialog;
    /**
     * Assigned in initUI, so showProgressBar, hideProgressBar and handleOnBackPress only work
     * after onCreateView has run.
     */
    public ProgressBar progressBar;
    /**
     * Captured in onAttach and used throughout instead of requireContext, including through the
     * static getters that the inner WebView client calls.
     */
    public Context context;
    /**
     * Read from the arguments with a default of false and passed on to the BFF detail request.
     */
    public boolean hasAttachments = false;
    /**
     * URL patterns used to decide how a tapped web link is handled; filled from the database by
     * loadPatternsData, or by onDBEventComplete after a download.
     */
    public List<PatternsListData> patternsList;
    public FrontController patternsController;
    /**
     * Set only when the host context implements DeleteListener; otherwise it stays null.
     */
    public DeleteListener deleteListener;
    /**
     * Key-to-text map behind every label and dialog string; onCreate loads it, and onResume
     * reloads it when the locale has changed.
     */
    public Map<String, String> localeStrings;
    public MessagePresenter presenter;
    /**
     * Parsed from the stored JSON in loadData; its order matches the adapter positions that
     * onAttachmentItemClick receives.
     */
    public List<MessageDetailAttchements> attachments;
    public AttachmentListAdapter attachmentAdapter;
    public RecyclerView attachmentList;
    public Bundle arguments;
    /**
     * Local copy of the message, read again by loadData and onCreateView each time they run.
     */
    public MessageInboxJsonObj sentMessage;
    public String body, systemName;

    /**
     * Scoped to this fragment through ViewModelProvider; it supplies the LiveData for the BFF
     * message detail request.
     */
    public CssViewModel bffViewModel;
    /**
     * Loaded into the WebView when the message body is empty or null.
     */
    public String blankUrl = "about:blank";

    /**
     * Stores the context for later use and picks up the host as the delete callback target when it
     * implements DeleteListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that does not implement the interface throws ClassCastException here; it is
            // caught and logged, and deleteListener stays null.
            deleteListener = (DeleteListener) context;
        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        }

    }

    /**
     * Prepares the locale strings, presenter and view model and copies the message identifiers
     * from the arguments; onCreateView depends on all of these.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeStrings = Utils.initializeLocale(context);
        patternsController = FrontController.getInstance();
        presenter = new MessagePresenterImpl(context, this);
        // Passing the fragment as owner ties the view model's lifetime to this fragment, not to
        // the host activity.
        bffViewModel = new ViewModelProvider(SentMessageDetailsFragment.this).get(CssViewModel.class);

        arguments = getArguments();
        // Without arguments every string field stays null and hasAttachments stays false; later
        // lookups then run with a null messageId.
        if (arguments != null) {
            messageId = arguments.getString("messageid");
            memberRecordNumber = arguments.getString("mrn");
            relationshipId = arguments.getString("relID");
            recipientName = arguments.getString("recipientname");
            subject = arguments.getString("subject");
            body = arguments.getString("body");
            attachmentsJson = arguments.getString("attachments");
            hasAttachments = arguments.getBoolean("hasAttachments", false);
            systemName = arguments.getString("system");
        }

    }
    /**
     *
     * @return true while the progress bar is visible
     */
    public Boolean handleOnBackPress() {
        // Returns true only while a load is in progress, which is also when showProgressBar has
        // made the window ignore touches.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;

    }

    /**
     * Re-reads the locale strings and relabels only when Utils reports that the locale changed
     * since the last load, so a normal resume leaves the labels as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Locale change check
        if (Utils.isLocaleChanged()) {
            localeStrings = Utils.initializeLocale(context);
            refreshLabels();
        }
    }

    /**
     * refresh locale change labels
     */
    private void refreshLabels() {
        // Uses the same keys as initUI, so both places must change together; the views must
        // already exist, so this only works after onCreateView.
        fromAddressTitle.setText(Utils.getStringOnKey(context, localeStrings, "from_address"));
        toAddressTitle.setText(Utils.getStringOnKey(context, localeStrings, "to_address"));
        subjectTitle.setText(Utils.getStringOnKey(context, localeStrings, "subject"));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "action_title_email_message_details"));

    }

    /**
     * Initializes ui components
     */
    private void initUI(View view) {

        // View ids come from the sent_message_detail layout inflated in onCreateView.
        fromAddressText = view.findViewById(R.id.email_sent_from_text);
        fromAddressTitle = view.findViewById(R.id.email_sent_from_title);
        toAddressTitle = view.findViewById(R.id.email_sent_to_title);
        toAddressText = view.findViewById(R.id.email_sent_to_text);
        subjectTitle = view.findViewById(R.id.email_subject_title);
        subjectText = view.findViewById(R.id.email_subject_text);
        messageWebView = view.findViewById(R.id.email_sent_msgdetail);
        // The custom client intercepts every link tap in the body; see shouldOverrideUrlLoading.
        messageWebView.setWebViewClient(new MessageWebViewClient());
        // File URLs are blocked while content URLs stay allowed; loadData applies these same
        // settings again.
        messageWebView.getSettings().setAllowFileAccess(false);
        messageWebView.getSettings().setAllowContentAccess(true);
        attachmentList = view.findViewById(R.id.email_sent_attachment_recyclerView);
        // The attachment count varies from message to message, so the list is not given a fixed
        // size.
        attachmentList.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        attachmentList.setLayoutManager(mLayoutManager);

        // Titles use the regular face and the address values the bold face; the subject value
        // stays regular.
        fromAddressTitle.setTypeface(Utils.setFontStyle(context, "Roboto-Regular.ttf"));
        fromAddressText.setTypeface(Utils.setFontStyle(context, "Roboto-Bold.ttf"));
        toAddressTitle.setTypeface(Utils.setFontStyle(context, "Roboto-Regular.ttf"));
        toAddressText.setTypeface(Utils.setFontStyle(context, "Roboto-Bold.ttf"));
        subjectTitle.setTypeface(Utils.setFontStyle(context, "Roboto-Regular.ttf"));
        subjectText.setTypeface(Utils.setFontStyle(context, "Roboto-Regular.ttf"));

        fromAddressTitle.setText(Utils.getStringOnKey(context, localeStrings, "from_address"));
        toAddressTitle.setText(Utils.getStringOnKey(context, localeStrings, "to_address"));
        subjectTitle.setText(Utils.getStringOnKey(context, localeStrings, "subject"));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Utils.getStringOnKey(context, localeStrings, "action_title_email_message_details"));

        // The subject passes through Utils.handleStrNull before display, while the recipient name
        // below is shown exactly as it arrived in the arguments.
        subjectText.setText(Utils.handleStrNull(subject));
        toAddressText.setText(recipientName);

        // The sender is looked up in the local database by member record number rather than taken
        // from the arguments.
        fromAddressText.setText(DatabaseUtils.getInstance(context).getMemberName(memberRecordNumber));

        // Assigned before loadData, because loadData can start a pattern download whose listener
        // is this fragment and may show the progress bar.
        progressBar = view.findViewById(R.id.progress_circular);
        loadData();
    }

    /**
     * Load membername, recepient and attachments in sent item message detail
     */

    private void loadData() {
        // Patterns are loaded first so that tapped web links can be matched against them.
        loadPatternsData();

        // Reads the stored record again on each call, so after saveMessageDetails updates the
        // database, updateUI picks up the new body and attachments.
        sentMessage = presenter.getSentMessageDataUsingMsgId(context, messageId);
        // A missing record shows the server error dialog, whose OK action pops this screen.
        if (null!=sentMessage) {
            toAddressText.setText(recipientName);
            fromAddressText.setText(DatabaseUtils.getInstance(context).getMemberName(memberRecordNumber));
            messageWebView.setClickable(true);
            messageWebView.setWebViewClient(new MessageWebViewClient());
            messageWebView.getSettings().setAllowFileAccess(false);
            messageWebView.getSettings().setAllowContentAccess(true);
            // Together with the UTF-8 MIME type used in loadMessageBody, this keeps non-ASCII text
            // in the body readable.
            messageWebView.getSettings().setDefaultTextEncodingName("utf-8");
            loadMessageBody(sentMessage.getBody());
            String sentAttachments = sentMessage.getAttachments();
            // Attachment JSON is parsed only when it is non-empty; a list such as "[]" parses to
            // size 0 and the list view is hidden, just as it is when there is no JSON.
            if (!Utils.isEmpty(sentAttachments)) {
                Type messageDetailAttchementsType = new TypeToken<Collection<MessageDetailAttchements>>() {
                }.getType();
                // The TypeToken gives Gson the generic element type, so each entry becomes a
                // MessageDetailAttchements object instead of a generic map.
                attachments = new Gson().fromJson(sentAttachments, messageDetailAttchementsType);
                if (attachments.size() == 0) {
                    attachmentList.setVisibility(View.GONE);
                } else {
                    attachmentList.setVisibility(View.VISIBLE);
                    attachmentAdapter = new AttachmentListAdapter(attachments, this);
                    attachmentList.setAdapter(attachmentAdapter);

                }
            } else {
                attachmentList.setVisibility(View.GONE);
            }

        }else{
            showErrorDialog(Utils.getStringOnKey(context, localeStrings, "server_error_title"),Utils.getStringOnKey(context, localeStrings, "error_status_20"));
        }
    }

    /**
     * Load the message body
     */
    public final void loadMessageBody(String msgBody) {
        // The config base URL serves both as base and history URL, so relative links and images in
        // the body resolve against it.
        String baseUrl = Utils.getKeyValueFromConFigMapAppProfile("kpDMCLogoBaseUrl");
        if (!Utils.isEmpty(msgBody)) {
            // A body holding both '<' and '>' anywhere is treated as HTML. For example, "a < b >
            // c" takes this branch and gets the raw header resource put in front.
            if (msgBody.contains("<") && msgBody.contains(">")) {
                String escapedMsg = escapeHtml(msgBody);
                String htmlData = LoadRawHTMLResource.INSTANCE.loadStaticContentFromFileID(getContext(), R.raw.email_embedded_image_header);
                htmlData = htmlData + escapedMsg;
                messageWebView.loadDataWithBaseURL(baseUrl, htmlData, "text/html; charset=UTF-8", null, baseUrl);
            } else {
                // Plain text gets its web addresses turned into anchors by Linkify, and
                // Html.toHtml then wraps the text in HTML, so those links reach
                // shouldOverrideUrlLoading like any other link.
                SpannableString spannableString = new SpannableString(msgBody);
                Linkify.addLinks(spannableString, Linkify.WEB_URLS);
                msgBody = Html.toHtml(spannableString);
                messageWebView.loadDataWithBaseURL(baseUrl, msgBody, "text/html; charset=UTF-8", null, baseUrl);
            }
        } else
            messageWebView.loadUrl(blankUrl);
    }

    /**
     * Replaces newlines with <br/> tags, drops carriage returns and turns spaces outside tags into &nbsp;
     */
    private String escapeHtml(String html) {
        // replaceAll takes a regex; the first two patterns hold no special characters and the third
        // skips spaces inside tags. Newlines
        // go first and carriage returns are then dropped, so "a b\r\nc" becomes "a&nbsp;b<br/>c",
        // with one break per CRLF.
        String textWithNewLine = html.replaceAll("\n", "<br/>");
        textWithNewLine = textWithNewLine.replaceAll("\r", "");
        // The lookahead keeps a space when the text after it reaches '>' before any '<'. In "<p
        // class=x>a b</p>", the space after "p" sees "class=x>" and stays, while the one in "a b"
        // sees "b<" first and becomes &nbsp;.
        return textWithNewLine.replaceAll(" (?![^<]*>)", "&nbsp;");
    }
    /**
     * Loads URL patterns from the database, or downloads them when needed
     */
    private void loadPatternsData() {
        // When Utils.needDownload says the stored patterns must be refreshed, a download starts
        // and patternsList is only filled later, in onDBEventComplete; otherwise the patterns are
        // read straight from the database.
        if (Utils.needDownload(236, context)) {
            fetchUrlPatterns();
        } else {
            patternsList = patternsController.getPatternsDataFromDB(context);
        }
    }
    /**
     * API call for URL patterns
     */
    private void fetchUrlPatterns() {
        // Offline, a plain OK dialog is shown that only closes itself, so the user stays on the
        // message.
        if (Utils.isNetworkAvailable(context)) {
            // The factory receives this fragment as listener, which is how onDBEventComplete and
            // the progress callbacks are reached after the download.
            ViewModelProvider viewModelProvider = new ViewModelProvider(SentMessageDetailsFragment.this, new DownloadViewModelFactory(this, context));
            DownloadViewModel downloadViewModel = viewModelProvider.get(DownloadViewModel.class);
            downloadViewModel.callURLPatternsApi(context);
        } else {
            showOkDialog(Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"), Utils.getStringOnKey(context, localeStrings, "alert_network_error"), Utils.getStringOnKey(context, localeStrings, "ok_text"));
        }
    }
    /**
     * Displays ok alert dialog
     */
    public final void showOkDialog(String header, String message, String buttonOk) {
        // The OK action only closes the dialog; compare showErrorDialog, whose OK leaves the
        // screen.
        DialogInterface.OnClickListener urlPatternOkListener = (dialog, v) -> dismissDialog(dialog, v);
        AlertDialogHelper dialog = new AlertDialogHelper(context, header, message, buttonOk, urlPatternOkListener, null, null);
        dialog.showDialog();
    }
    /**
     * dismisses dialog
     */
    public static void dismissDialog(DialogInterface dialog, int version) {
        dialog.dismiss();
    }
    /**
     * callback when delete is successful
     */
    @Override
    public void callbackAfterDelete() {
        // Forwards to the host activity; the host is responsible for what happens after a delete.
        deleteListener.deleteCallback();
    }

    @Override
    public void showLoadingProgressBar() {
        showProgressBar();
    }

    @Override
    public void hideLoadingProgressBar() {
        hideProgressBar();
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // Each error dialog replaces the dialog field, and its OK action (errorOkListener) pops
        // this screen.
        dialog = new AlertDialogHelper(context, title, message, Utils.getStringOnKey(context, localeStrings, "ok_text"), errorOkListener, null, null);
        dialog.showDialog();
    }

    public void showErrorDialogForStatucCode125(String title, String message) {
        // Same as showErrorDialog except that OK signs the user out through signOutListener.
        dialog = new AlertDialogHelper(context, title, message, Utils.getStringOnKey(context, localeStrings, "ok_text"), signOutListener, null, null);
        dialog.showDialog();
    }

    /**
     * Dismisses the error dialog and leaves this screen
     */
    public final void popBackStackOnOk(DialogInterface dialog, int version) {
        // Dismisses before popping the back stack so the dialog does not outlive the screen it
        // belongs to.
        dialog.dismiss();
        RunTimeData.getInstance().setClickFlg(false);
        ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
    }

    @Override
    public void updateMaxProgress(int total) {
    }

    @Override
    public void onDBEventComplete(boolean u) {
        // Called after the pattern download has written to the database; the list is read again no
        // matter what the flag says.
        patternsList = patternsController.getPatternsDataFromDB(context);
    }
    /**
     * WebViewClient that handles mail, call and web links in the message body
     */
    public class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Every branch returns true, so the WebView never navigates away from the message itself;
         * each link is handled here or ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("mailto")) {
                // The address is the part after a fixed offset past the last '='. When there is no
                // '=', lastIndexOf gives -1 and the substring starts at index 7, right after the
                // seven-character "mailto:" scheme.
                final Intent call = MailUtils.callMailClient(url.substring(url.lastIndexOf("=") + 8), "", Utils.handleStrNull(""));
                getHostContext(SentMessageDetailsFragment.this).startActivity(call);
            } else if (url.startsWith("mobilecare:call:")) {
                if (Utils.isCallOptionAvailable(getHostContext(SentMessageDetailsFragment.this))) {
                    // The number is everything after the last '='; for example
                    // "mobilecare:call:n=123" stores "123". It is kept both on the fragment and in
                    // RunTimeData until the call is placed.
                    setPhoneNumber(SentMessageDetailsFragment.this, url.substring(url.lastIndexOf("=") + 1));
                    RunTimeData.getInstance().callPhoneNumber = getPhoneNumber(SentMessageDetailsFragment.this);
                    // A confirm dialog shows the number, and only its call button goes on to dial.
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(getHostContext(SentMessageDetailsFragment.this),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "call"),
                            getPhoneNumber(SentMessageDetailsFragment.this),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "call"),
                            (dialog, v) -> placeMobileCareCall(dialog, v),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "cancel_text"),
                            (dialog, v) -> dismissCallDialog(dialog, v));
                    dialogHelper.showDialog();
                }
            } else if (url.startsWith("tel:")) {
                if (Utils.isCallOptionAvailable(getHostContext(SentMessageDetailsFragment.this))) {
                    // The number starts five characters past the last match of the searched
                    // character. With no match, -1 + 5 gives index 4, just after "tel:".
                    setPhoneNumber(SentMessageDetailsFragment.this, url.substring(url.lastIndexOf(61) + 5));
                    RunTimeData.getInstance().callPhoneNumber = getPhoneNumber(SentMessageDetailsFragment.this);
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(getHostContext(SentMessageDetailsFragment.this),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "call"),
                            getPhoneNumber(SentMessageDetailsFragment.this),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "call"),
                            (dialog, v) -> placeTelCall(dialog, v),
                            Utils.getStringOnKey(getHostContext(SentMessageDetailsFragment.this), getLocaleStrings(SentMessageDetailsFragment.this), "cancel_text"),
                            (dialog, v) -> dismissTelDialog(dialog, v));
                    dialogHelper.showDialog();
                }
            } else {
                // Offline, a web link tap does nothing and the WebView stays on the message.
                if (Utils.checkNetworkAvailablity(getHostContext(SentMessageDetailsFragment.this))) {
                    if (url.contains("http") || url.contains("https")) {
                        // Web links are only handled while the helper confirms that the host's
                        // fragment manager is usable.
                        if (!AppointmentStatusHelper.isFragmentManagerNull(getActivity().getSupportFragmentManager(), getHostContext(SentMessageDetailsFragment.this))) {
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.AnalyticsTrackerProvider.getInstance();
                            // Throws NullPointerException when no analytics tracker has been
                            // provided.
                            Objects.requireNonNull(analyticsTracker);
                            analyticsTracker.logCJAEvent(getHostContext(SentMessageDetailsFragment.this), "page_view", Utils.getLanguageCDGA4(), url,
                                    "SentMessageDetailsFragment", "", "Signed In", "",
                                    "Message Details", "Message Center",
                                    "", "");
                            // When Utilities.matchPatternsInURL returns true the link counts as
                            // handled; only links it does not handle fall through to the external
                            // browser.
                            if (!Utilities.matchPatternsInURL(SentMessageDetailsFragment.this.getActivity(), getHostContext(SentMessageDetailsFragment.this), getMrn(SentMessageDetailsFragment.this), url, getPatternsList(SentMessageDetailsFragment.this), "eyd", false, true)) {
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    url = "https://" + url;
                                }
                                AppointmentTypeChecker appointmentTypeChecker =  AppointmentTypeChecker.INSTANCE;
                                // When the checker's host test passes, the URL is rewritten by
                                // updateUrlAsPerHash before it is opened.
                                if ( appointmentTypeChecker.isUrlHasKasierPermanenteHost(url,getHostContext(SentMessageDetailsFragment.this))){
                                    url=	appointmentTypeChecker.updateUrlAsPerHash(url);
                                }
                                // If the browser cannot be opened, the failure is logged and the
                                // WebView stays on the message.
                                try {
                                    Utilities.openUrlInBrowser(url, getHostContext(SentMessageDetailsFragment.this));
                                } catch (Exception e) {
                                    AppLogger.exception("Can't load the view");
                                }
                            }
                        }
                    }
                } else
                    return true;
            }
            return true;
        }

        public static void dismissTelDialog(DialogInterface dialog, int version) {
            // Only closes the dialog; the number saved in RunTimeData.callPhoneNumber stays set.
            dialog.dismiss();
        }

        public static void dismissCallDialog(DialogInterface dialog, int version) {
            dialog.dismiss();
        }

        /**
         * Places call and checks call permisiions and dials th number
         */
        public final void placeTelCall(DialogInterface dialog, int version) {
            // Dismisses first. RunTimeData.callPhoneNumber is cleared only once PermissionUtils
            // reports call permission, so without permission the stored number stays set.
            dialog.dismiss();
            if (PermissionUtils.checkCallPermission(getHostContext(SentMessageDetailsFragment.this))) {
                RunTimeData.getInstance().callPhoneNumber = null;
                if (Utils.isCallOptionAvailable(getHostContext(SentMessageDetailsFragment.this))) {
                    Intent telIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getPhoneNumber(SentMessageDetailsFragment.this)));
                    // ACTION_CALL needs the CALL_PHONE permission, so the intent is only started
                    // after this explicit check succeeds; without the permission the method
                    // returns and nothing is dialled.
                    if (ContextCompat.checkSelfPermission(getHostContext(SentMessageDetailsFragment.this),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    getHostContext(SentMessageDetailsFragment.this).startActivity(telIntent);
                }
            }
        }

        /**
         * Places call and check call permissions and dials the number
         */
        public final void placeMobileCareCall(DialogInterface dialog, int version) {
            dialog.dismiss();
            if (PermissionUtils.checkCallPermission(getHostContext(SentMessageDetailsFragment.this))) {
                RunTimeData.getInstance().callPhoneNumber = null;
                if (Utils.isCallOptionAvailable(getHostContext(SentMessageDetailsFragment.this))) {
                    // Unlike placeTelCall there is no explicit permission check before the call. A
                    // SecurityException thrown here lands in the general catch and is logged.
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getPhoneNumber(SentMessageDetailsFragment.this)));
                    try {
                        // Fragment.startActivity throws IllegalStateException when the fragment is
                        // not attached; in that case the stored host context starts the call
                        // instead.
                        startActivity(call);
                    } catch (IllegalStateException e) {
                        getHostContext(SentMessageDetailsFragment.this).startActivity(call);
                    } catch (Exception e) {
                        AppLogger.exception("Can't load the view");
                    }
                }
            }
        }
    }

    /**
     * Listener for deleting email
     */

    public interface DeleteListener {
        /**
         * Implemented by the host activity and called from callbackAfterDelete.
         */
        void deleteCallback();
    }

    @Override
    public void onAttachmentItemClick(int position) {
        // Offline, a network dialog is shown that only closes itself; otherwise the attachment
        // opens in a new AttachmentFragment.
        if (Utils.isNetworkAvailable(context)) {
            Bundle bundle = new Bundle();
            String bffEnable = Utils.getEmailConfigValueForKey("EMAIL", "kpSentItemSwitchToBFF", context);
            // Boolean.parseBoolean ignores case, so "true" or "TRUE" selects getAttachmentID,
            // while a missing value or any other text such as "yes" selects getId.
            if(!Utils.isEmpty(bffEnable) && Boolean.parseBoolean(bffEnable)) {
                bundle.putString("Attachment_id", Utils.handleStrNull(attachments.get(position).getAttachmentID()));
            }else{
                bundle.putString("Attachment_id", Utils.handleStrNull(attachments.get(position).getId()));
            }
            bundle.putString("Attachment_name", Utils.handleStrNull(attachments.get(position).getName()));
            bundle.putString("relationshipID", relationshipId);
            bundle.putString("messageid", messageId);
            // The download URL is built from the configured base URL, the fixed "outbox" folder
            // and the SSO environment mapped from the app profile.
            bundle.putString("attachmentFinalURI", Utils.prepareInBoxAttachmentDownloadURLForBFFAPI(Utils.getEmailConfigValueForKey("EMAIL", "kpInboxAttchmtDownloadBaseUrl", context),
                    "outbox", SessionUtils.getMappedSSOEnvironment(Utils.getKeyValueFromConFigMapAppProfile(NetworkConfig.ENVIRONMENT_KEY))));
            bundle.putString("mimeType", Utils.handleStrNull(attachments.get(position).getExt()));
            bundle.putString("system", Utils.handleStrNull(systemName));

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction;
            transaction = fragmentManager.beginTransaction();
            Fragment attachmentFragment = new AttachmentFragment();
            attachmentFragment.setArguments(bundle);
            if (attachmentFragment.isAdded()) {
                transaction.show(attachmentFragment);
            } else {
                // Replacing the container and adding to the back stack means Back returns to this
                // message.
                transaction.replace(R.id.fragment_container, attachmentFragment, "attachment");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }else{
            showNetworkNotAvailableDialog(Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"), Utils.getStringOnKey(context, localeStrings, "alert_network_error"));
        }
    }

    /**
     * To Show network not available dialog
     */
    public void showNetworkNotAvailableDialog(String title, String message) {
        // Its OK only closes the dialog, so the user stays on this screen.
        dialog = new AlertDialogHelper(context, title, message, Utils.getStringOnKey(context, localeStrings, "ok_text"),
                (dialog, version) -> dismissNetworkDialog(dialog, version), null, null);
        dialog.showDialog();
    }

    /**
     * dismisses dialog
     */
    public static void dismissNetworkDialog(DialogInterface dialog, int version) {
        dialog.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the sent-message menu, whose delete icon is then tinted
        // white.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.kp_sent_email_menu, menu);
        MenuItem delete = menu.findItem(R.id.email_sent_delete);
        Utils.menuIconColor(delete, Color.WHITE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sent_message_detail, container, false);
        // initUI calls loadData, so an already stored message is shown before the remote request
        // below is considered.
        initUI(view);
        sentMessage = presenter.getSentMessageDataUsingMsgId(context, messageId);
        // The BFF request is made when there is no local record or its body is empty; a stored
        // body with content skips the network entirely.
        if (null ==sentMessage || Utils.isEmpty(sentMessage.getBody())) {
            requestSentMessageDetails(messageId,"SENT",memberRecordNumber);
        }
        logPageView();
        setHasOptionsMenu(true);
        // setupCookies must run first, because applyCookies works only when webViewModel has been
        // set with cookies.
        setupCookies(relationshipId);
        applyCookies();
        return view;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete item is handled, and it asks for confirmation before anything is
        // deleted.
        if (item.getItemId() == R.id.email_sent_delete) {
            confirmDeleteMessage();
        }
        return false;
    }

    /**
     * Confirms to delete item from list
     */
    public final void confirmDeleteMessage() {
        // Offline, a network dialog is shown instead, and the delete confirmation is never
        // offered.
        if (Utils.isNetworkAvailable(context)) {
            new AlertDialogHelper(context, Utils.getStringOnKey(context, localeStrings, "msg_delete_title"), Utils.getStringOnKey(context, localeStrings, "msg_delete_msg"),
                    Utils.getStringOnKey(context, localeStrings, "yes_text"), (dialog, v) -> onDeleteConfirmed(dialog, v), Utils.getStringOnKey(context, localeStrings, "no_text"), (dialog, v) -> onDeleteCancelled(dialog, v)).showDialog();
        } else {
            showNetworkNotAvailableDialog(Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"), Utils.getStringOnKey(context, localeStrings, "alert_network_error"));
        }

    }

    /**
     * delete on ok listener
     * dismisses the dialog and deletes the message on the server
     */
    public final void onDeleteConfirmed(DialogInterface dialog, int v) {
        // The dialog is closed and the delete sent only while the helper reports a usable fragment
        // manager; otherwise the dialog stays open and nothing is deleted.
        if (!AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            dialog.dismiss();
            // The server delete is keyed by message id, system name and relationship id.
            presenter.deleteBFFMessageItemFromServer(messageId, systemName, relationshipId);
        }
    }

    /**
     * delete on cancel listener
     * dismisses deletion
     */
    public final void onDeleteCancelled(DialogInterface dialog, int v) {
        if (!AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            dialog.dismiss();
        }
    }

    /**
     * Updates data in database for the list item
     */
    public void updateMessageDetailItemInDatabaseByMessageId(String msgId, String msgBody, String Attachments) {
        // Updates the body and attachments columns of the row whose messageID matches; when no row
        // matches, nothing changes and no error is raised.
        DatabaseHelper database = DatabaseHelper.getInstance(context);
        ContentValues contentValues = new ContentValues();
        contentValues.put("body", msgBody);
        contentValues.put("attachments", Attachments);

        try {
            database.update("MESSAGESENTLISTITEM", contentValues, "messageID =? ", new String[]{msgId});
        } catch (SQLException sqlException) {
            AppLogger.exception(sqlException.getMessage());
        }
    }

    public final void logPageView() {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.AnalyticsTrackerProvider.getInstance();
        // Throws NullPointerException when no tracker is provided. The page-view event carries an
        // empty URL, unlike the link-tap events, which carry the tapped URL.
        Objects.requireNonNull(analyticsTracker).logCJAEvent(context, "page_view", Utils.getLanguageCDGA4(), "",
                "SentMessageDetailsFragment", "", "Signed In", "",
                "Message Details", "Message Center",
                "", "");
    }

    public final void setupCookies(String patientRelationshipId) {
        String cookiePath = Utils.getConfigValueForKey("COOKIE", "usableNetCookiePath", context);
        String secure = Utils.getConfigValueForKey("COOKIE", "usableNetCookieIsSecure", context);
        // The cookies are only built when both config keys are present; otherwise the missing keys
        // are reported to analytics and an error dialog is shown.
        if(cookiePath != null && secure != null) {
            TTGSecureWebViewModel webViewModel = new TTGSecureWebViewModel();
            webViewModel.setCloseImageViewId(0);
            webViewModel.setRefreshImageViewId(R.id.refresh_icon);
            List<TTGCookie> cookies = new ArrayList<>();
            webViewModel.setTitle("");
            // The first three cookies take their secure flag from config with
            // Boolean.parseBoolean, so "true" yields true and "yes" yields false; the fourth is
            // always secure.
            TTGCookie cookie = new TTGCookie();
            cookie.setName("ProxyRelationshipID");
            cookie.setValue(patientRelationshipId);
            cookie.setPath(cookiePath);
            cookie.setDomain("https://m.provider.example");
            cookie.setSecure(Boolean.parseBoolean(secure));
            cookies.add(cookie);

            cookie = new TTGCookie();
            cookie.setName("WPP_PROXY_RELATIONSHIP_ID");
            cookie.setValue(patientRelationshipId);
            cookie.setPath(cookiePath);
            cookie.setDomain("https://m.provider.example");
            cookie.setSecure(Boolean.parseBoolean(secure));
            cookies.add(cookie);

            cookie = new TTGCookie();
            cookie.setName("x-appName");
            cookie.setValue("MDOApp");
            cookie.setPath(cookiePath);
            cookie.setDomain("https://m.provider.example");
            cookie.setSecure(Boolean.parseBoolean(secure));
            cookies.add(cookie);

            cookie = new TTGCookie();
            cookie.setName("tpmgMobile");
            cookie.setValue("true");
            cookie.setPath(cookiePath);
            cookie.setDomain(".provider.example");
            cookie.setSecure(true);
            cookies.add(cookie);


            // The same list goes to Utils.setAllCookies and to the view model that applyCookies
            // reads.
            Utils.setAllCookies(cookies);
            webViewModel.setCookies(cookies);
            this.webViewModel = webViewModel;
        }else{
            Utils.logGaForMissingEmailDomainCookiesKeys(getActivity());
            Utils.showErrorDialog(getActivity());
        }
    }

	/**
	 * URL of the cookie most recently written by applyCookies.
	 */
	public String cookieUrl;
    /**
     * Set by setupCookies; null until then and still null when the cookie config keys are missing.
     */
    public TTGSecureWebViewModel webViewModel;

    public final void applyCookies() {
        // Runs only when setupCookies built a non-empty cookie list.
        if (webViewModel != null && webViewModel.getCookies() != null && webViewModel.getCookies().size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            // With a page URL set, the existing cookies for it are read and passed to
            // Utils.clearMobileOptimizedModeCookies before the new ones are written.
            if (webViewModel.getUrl() != null) {
				String cookieDomain = Utils.getConfigValueForKey("COOKIE", "keepAliveCookieDomain", context);
                String existingCookies = cookieManager.getCookie(webViewModel.getUrl());
                Utils.clearMobileOptimizedModeCookies(cookieDomain, cookieManager, existingCookies, context);
            }
            try {
                List<TTGCookie> cookies = webViewModel.getCookies();
                for (int i = 0; i < cookies.size(); i++) {
                    TTGCookie cookie = cookies.get(i);
                    // The loop stops at the first cookie with a null domain or value, so later
                    // cookies are not written. A null relationship id makes the first cookie's
                    // value null, and then none of the four is written here.
                    if (cookie == null || cookie.getDomain() == null || cookie.getValue() == null) {
                        return;
                    }
                    if (!cookie.getDomain().startsWith("https://") && !cookie.getDomain().startsWith("http://")) {
                        cookieUrl = "https://" + cookie.getDomain();
                    } else {
                        cookieUrl = cookie.getDomain();
                    }
                    // The value is URL-encoded, so a value "a b" is stored as "a+b".
                    String cookieStamp = cookie.getName() + "=" + URLEncoder.encode(cookie.getValue(), "utf-8");
                    cookieManager.setAcceptCookie(true);
                    cookieManager.setCookie(cookieUrl, cookieStamp);
                    // Flushing inside the loop writes each cookie to storage as soon as it is set.
                    cookieManager.flush();
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
    }



    /**
     * Requests the sent message details from the BFF API
     */
    public final void requestSentMessageDetails(String messageId, String statusCode,String MRN) {
        // Offline, or with the BFF switch off or missing, an error dialog is shown whose OK leaves
        // the screen, because this screen then has no body to show.
        if (Utils.isNetworkAvailable(context)) {
            String bffSwitch = Utils.getEmailConfigValueForKey("EMAIL", "kpSentItemSwitchToBFF", context);
            if (!Utils.isEmpty(bffSwitch) && Boolean.parseBoolean(bffSwitch)) {
                // The progress bar also makes the window ignore touches until handleBffResponse
                // hides it.
                showProgressBar();

                // The LiveData is observed with this fragment as lifecycle owner, so each response
                // is delivered only while the fragment is active.
                bffViewModel.callBFFMessageDetailAPI(context, messageId, relationshipId, systemName, hasAttachments, statusCode).observe(this, messageResponse ->
                {
                    handleBffResponse(messageResponse);
                });

            } else {
                showErrorDialog("", Utils.getStringOnKey(context, localeStrings, "error_status_20"));
            }
        } else {
            showErrorDialog(Utils.getStringOnKey(context, localeStrings, "data_unavailable_title"), Utils.getStringOnKey(context, localeStrings, "alert_network_error"));
        }
    }

    public final void handleBffResponse(BFFMessageDetailsWrapper messageResponse) {
        // The progress bar is hidden first on every response, so the window takes touches again
        // before any dialog appears.
        hideProgressBar();
        if (messageResponse != null && messageResponse.getSentMessageWrapperclassResponse() != null) {
            switch (messageResponse.getSentMessageWrapperclassResponse().getStatusCode()) {
                // Status 0 saves the details and reloads the screen. Status 10, 20 and any unknown
                // code show error dialogs that leave the screen, while 125 shows the dialog that
                // signs out.
                case 0:
                    saveMessageDetails(messageResponse.getSentMessageWrapperclassResponse());
                    break;
                case 10:
                    AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context);
                    showErrorDialog(Utils.getStringOnKey(context, localeStrings, "error"), Utils.getStringOnKey(context, localeStrings, "error_statuscode_10"));
                    break;
                case 20:
                    AppointmentStatusHelper.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context);
                    showErrorDialog(Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                            Utils.getStringOnKey(context, localeStrings, "error_status_20"));

                    break;

                case 125:
                    showErrorDialogForStatucCode125(Utils.getStringOnKey(context, localeStrings, "alert_error_title_125"), Utils.getStringOnKey(context, localeStrings, "alert_error_status_125"));

                    break;

                default:
                    showErrorDialog(Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                            Utils.getStringOnKey(context, localeStrings, "reschedule_alert_msg_wifi_airplane_mode_off"));
                    break;

            }
        } else {
            // A null response or a response without the sent-message part is treated like server
            // error 20.
            showErrorDialog(Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                    Utils.getStringOnKey(context, localeStrings, "error_status_20"));


        }
    }

    public final void saveMessageDetails(SentMessageDetailsWrapperClass messageResponse) {
        // Attachments are stored as a JSON string, the same form that loadData parses back with
        // Gson; a null list is stored as an empty string.
        if (messageResponse.getSentMessageDetail().getAttachments() != null) {
            List<MessageDetailAttchements> messageDetailAttchements = messageResponse.getSentMessageDetail().getAttachments();
            String attachments = GsonParser.Companion.getInstance().convertObjectToString(messageDetailAttchements);
            AppLogger.info(attachments);
            // The row is chosen by the message id in the response header, while loadData reads by
            // the fragment's messageId, so the screen shows the new data only when the two match.
            updateMessageDetailItemInDatabaseByMessageId(messageResponse.getSentMessageDetail().getHeader().getMessageID(),messageResponse.getSentMessageDetail().getBody(), attachments);
        } else {
            updateMessageDetailItemInDatabaseByMessageId(messageResponse.getSentMessageDetail().getHeader().getMessageID(), messageResponse.getSentMessageDetail().getBody(), "");
        }
        // Reloads from the database instead of using the response directly, so the screen shows
        // exactly what was stored.
        updateUI();
    }

    /**
     * Reloads the message details
     */
    public void updateUI() {
        // Runs loadData again, which re-reads the stored record and redraws the body and
        // attachments.
        loadData();
    }
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE blocks touches to the whole activity window until hideProgressBar
        // clears it; requireActivity throws when the fragment is detached.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Static accessors that the inner WebView client uses to reach the fragment's fields.
     */
    public static Context getHostContext(SentMessageDetailsFragment fragment){
        return fragment.context;
    }

    public static String getMrn(SentMessageDetailsFragment fragment){
        return fragment.memberRecordNumber;
    }

    public static String getPhoneNumber(SentMessageDetailsFragment fragment){
        return fragment.phoneNumber;
    }

    public static  Map getLocaleStrings(SentMessageDetailsFragment fragment) {
        return fragment.localeStrings;
    }

    public static  List getPatternsList(SentMessageDetailsFragment fragment){
        return fragment.patternsList;
    }


    /**
     * Stores the number parsed from a call link so that the call dialog and the place-call methods
     * read the same value.
     */
    public static void setPhoneNumber(SentMessageDetailsFragment fragment, String phoneNumber) {
        fragment.phoneNumber=phoneNumber;
    }


}
