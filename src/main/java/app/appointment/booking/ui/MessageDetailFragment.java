/*
 * Shows the full view of one message: the sender, recipient, subject and date come from the
 * fragment arguments, and the body either comes from the arguments or is fetched from the server.
 * It also renders the message's questionnaire tasks and offers reply and delete menu actions.
 * onCreateView reads the arguments, initUI wires the views and two WebViews, and loadData picks
 * the route. MessageDetailTask fetches the detail, parses its header attributes, formats the body
 * into linked HTML and stores it locally. Links tapped in the body go through
 * ContentWebViewClient, and unmatched http links are loaded in a second WebView whose
 * RedirectWebViewClient decides where they end up. Every network step opens
 * TransparentFrameActivity with request code 0 as an overlay and closes it with finishActivity(0).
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.NetworkClient;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MessageDetail;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Registers itself as the DbEventListener for the URL-pattern download, so onDBEventComplete can
 * refresh patternsList. Many fields below are shared between lifecycle callbacks, AsyncTask
 * callbacks and WebView callbacks, all of which run on the main thread apart from doInBackground.
 */
public class MessageDetailFragment extends Fragment implements DataServiceFacade.DbEventListener {


/**
 * Handles the second WebView, which is loaded only from ContentWebViewClient's http branch. Each
 * redirect hop passes through shouldOverrideUrlLoading. A hop that matches the required string is
 * routed inside the app and sets handledInApp. When the final page finishes, onPageFinished sends
 * it to an external viewer unless a hop was already handled.
 */
private  class RedirectWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the overlay that the http branch of ContentWebViewClient opened with request
            // code 0 before it called loadUrl.
            if (activity != null) {
                activity.finishActivity(0);

            }
            // handledInApp is reset to false just before loadUrl and becomes true only when a
            // redirect hop matched, so a page routed inside the app is not also opened outside it.
            if (!handledInApp) {

                // startActivity throws when no installed app can handle the URI. The catch turns
                // that failure into the content-unavailable dialog instead of a crash.
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);


                } catch (Exception e) {
                    Logger.exception(e.getMessage());

                    alertDialogHelper = new AlertDialogWrapper(context, "Content Unavailable",
                            "Some health content cannot be accessed via this app. To view this content, please visit examplehealth.example ",
                            "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null);
                    contentErrorShown = false;
                    alertDialogHelper.showDialog();

                }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            final String urlString = url;
            // A matching hop is consumed by returning true, so this WebView never loads it, and
            // the URL is handed to the pattern matcher with the current patternsList.
            if (AppUtils.urlHasRequiredString(url)) {

                // Must be set before onPageFinished runs for the final page; otherwise that page
                // would also be opened in an external viewer.
                handledInApp = true;
                activity.finishActivity(0);
                AppUtils.matchPatternsInURL(mainActivity, context, mrn, urlString, patternsList, "");

                return true;
            }
            return false;
        }

    }





    /**
     * Intercepts every link tapped in the message body and always returns true, so the body
     * WebView never navigates away from the message. Links are dispatched by prefix, checked in
     * this order: tel:, a leading slash or file:, mailto:, http (which also covers https), www,
     * and anything else.
     */
    private  class ContentWebViewClient extends WebViewClient {

        /**
         * Held as a field because the call dialog's click listener runs later and must read the
         * number parsed for the most recent tap.
         */
        private String telNumber;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {

                // Keeps the text after the last '='. For example, "tel:x?n=123" gives "123". With
                // no '=', lastIndexOf returns -1, so the whole URL including "tel:" is kept, which
                // is why the call intent checks for the prefix before adding it.
                telNumber = url.substring(url.lastIndexOf('=') + 1);
                // The number is parked in shared state before the permission check. It is cleared
                // only when checkCallPermission returns true, so it stays set whenever permission
                // is not yet granted.
                AppState.getInstance().pendingCharSequence = telNumber;
                // The event label set here is cleared below only on the granted path; when the
                // permission check returns false, the label stays set.
                AppState.getInstance().setEventLabel("Call AACC");
                if (PermissionUtils.checkCallPermission(context)) {
                    AppState.getInstance().pendingCharSequence = null;
                    if (AppUtils.isCallOptionAvailable(context)) {
                        alertDialogHelper = new AlertDialogWrapper(context, context.getString(R.string.call_kp), telNumber,
                                context.getString(R.string.call), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Availability is checked again at click time because the dialog
                                // may stay open while the device state changes.
                                if (AppUtils.isCallOptionAvailable(context)) {
                                    Intent intent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse(telNumber.startsWith("tel:") ? telNumber : "tel:" + telNumber));
                                    // CALL_PHONE is checked again right before ACTION_CALL. If it
                                    // has been revoked, the click just returns without calling.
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
                        contentErrorShown = false;
                        alertDialogHelper.showDialog();

                    }
                    AppState.getInstance().setEventLabel(null);
                }
            } else if (url.startsWith("/") || url.startsWith("file:")) {


                // Relative paths and local file links are never opened; the user only sees the
                // content-unavailable dialog.
                alertDialogHelper = new AlertDialogWrapper(context, "Content Unavailable", "Some health content cannot be accessed via this app. To view this content, please visit examplehealth.example ", "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null);
                contentErrorShown = false;
                alertDialogHelper.showDialog();


            } else if (url.startsWith("mailto:")) {
                // Removes every "mailto:" occurrence and passes the rest as the address, with two
                // empty strings, to MailUtils. The resulting intent is started directly, with no
                // catch around it.
                Intent intent = MailUtils.callMailClient(url.replace("mailto:", ""), "", "");
                context.startActivity(intent);
            } else if (url.startsWith("http")) {
                // A URL that already matches the required string is routed inside the app at once.
                // Any other http URL is loaded in redirectWebView so its redirects can be followed
                // and checked.
                if (AppUtils.urlHasRequiredString(url)) {

                    AppUtils.matchPatternsInURL(mainActivity, context, mrn, url, patternsList, "");

                } else {
                    // Reset before the load so that RedirectWebViewClient opens the final page
                    // externally unless one of its hops matches.
                    handledInApp = false;
                    if (activity != null) {
                        // The overlay opened here is closed by
                        // RedirectWebViewClient.onPageFinished, or by its shouldOverrideUrlLoading
                        // when a hop matches.
                        activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);
                    } else {
                        activity = getActivity();
                        activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);



                    }
                    redirectWebView.loadUrl(url);
                }

            } else if (url.startsWith("www")) {

                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://"+url));
                    context.startActivity(intent);


                } catch (Exception e) {
                    Logger.exception(e.getMessage());

                    alertDialogHelper = new AlertDialogWrapper(context, "Content Unavailable",
                            "Some health content cannot be accessed via this app. To view this content, please visit examplehealth.example ",
                            "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null);
                    contentErrorShown = false;
                    alertDialogHelper.showDialog();

                }

            } else {


                alertDialogHelper = new AlertDialogWrapper(context, "Content Unavailable", "Some health content cannot be accessed via this app. To view this content, please visit examplehealth.example ", "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null, null);
                contentErrorShown = false;
                alertDialogHelper.showDialog();
            }
            // Returning true on every path keeps the body WebView on the message, including for
            // the branches that only show a dialog.
            return true;
        }

    }





    /**
     * Set from getActivity in onCreateView, and used by every callback and dialog in this class.
     */
    private Context context;
    private WebView redirectWebView;
    private AlertDialogWrapper alertDialogHelper;
    /**
     * Filled from the local database, or by onDBEventComplete after a download. When a download
     * was needed, it stays unset until that download completes.
     */
    private List<PatternsListData> patternsList;
    private String relId;
    /**
     * Set from messageId only on the inbox route. It keys the detail request, the questionnaire
     * link and the cached body.
     */
    private String detailRequestId;
    private DataServiceFacade messageRepository;
    private View placeholderView;
    private WebView bodyWebView;
    /**
     * The host activity used to open and close the request-code-0 overlay. It is refreshed in each
     * onPreExecute and in the http link branch.
     */
    private Activity activity;
    private Bundle arguments;
    private FragmentManager fragmentManager;
    /**
     * Captured in onCreateOptionsMenu; code that runs before that finds it null and skips its menu
     * changes.
     */
    private Menu optionsMenu;
    private TextView doctorNameView;
    private TextView toAddressView;
    private TextView subjectView;
    private TextView dateTimeView;
    /**
     * Set after a successful local delete. onResume then pops this screen off the back stack.
     */
    private boolean deletePending = false;
    private LinearLayout questionsContainer;
    private TextView questionTitleView;
    private boolean handledInApp = false;
    /**
     * Comma-separated task entries, each made of fields separated by '~', as parsed by
     * renderQuestionnaires.
     */
    private String tasks;
    /**
     * Set just before a questionnaire page opens. On the next onResume it triggers a fresh detail
     * fetch, so the task list is redrawn with current states.
     */
    private boolean reloadPending;

    /**
     * Maps a task's id field, which is also used as its view id, to the whole raw '~' entry. The
     * click listener later reads the mode from that entry.
     */
    private HashMap<String, String> questionnaireMap = new HashMap<>();

    KpUserMainActivity mainActivity;
    private boolean contentErrorShown;
    /**
     * Records that onStop hid the call-support dialog, so onResume can show it again.
     */
    private boolean dialogWasShowing;
    /**
     * Selects the route in initUI and loadData. "fromMessageInboxList" shows and fetches the full
     * message; other values only fill in the header.
     */
    private String composeEntry;



    /**
     * These pieces are appended in this order by the questionnaire click. For example, with mode 2
     * the query becomes
     * "?mode=questionnaire&link=1&mobile=1&callback=/exittomobilenative&mid=<detailRequestId>&task=<view
     * id>&kphcid=<deploymentID>&adobe_mc=&stop_mobi=yes".
     */
    private String questionnaireModeParam = "mode=questionnaire";
    private String historyModeParam = "mode=histques";
    private String linkParam = "&link=1";
    private String mobileParam = "&mobile=1";
    private String callbackParam = "&callback=/exittomobilenative";
    private String midParam = "&mid=";
    private String taskParam = "&task=";
    private String kphcidParam = "&kphcid=";
    private String adobeParam = "&adobe_mc=&stop_mobi=yes";


    private String subject;
    private String date;
    private String body;
    /**
     * Holds only the call-support dialog, which is the one onStop and onResume hide and restore.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder alertBuilder;
    //Email Inbox data
    private String recipientName;
    private String doctorName;
    private String messageId;

    private String folder;
    private String mrn;
    private String canBeReplied;
    private String fromAddress;
    /**
     * Cleared before each detail fetch and passed to getMessageDetailFromServer. The delete flow
     * builds its own local map instead.
     */
    private Map<String, String> requestParams = new HashMap<>();
    /**
     * Replaced by buildMessageDetailUrl. Because that method runs as the argument to execute, the
     * headers are in place before doInBackground reads them.
     */
    private Map<String, String> requestHeaders = new HashMap<>();

    /**
     * An empty public constructor lets the framework recreate the fragment; its state is then
     * restored from getArguments.
     */
    public MessageDetailFragment() {
    }

    /**
     * convert milli seconds to date
     */
    public String dateComparer(String time) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric string, so callers
        // must pass epoch milliseconds as a decimal string. The result uses the default time zone
        // and locale, a 12-hour clock and an AM/PM marker.
        Calendar callCalendar = Calendar.getInstance();
        callCalendar.setTimeInMillis(Long.parseLong(time));
        SimpleDateFormat formaterDateTime = new SimpleDateFormat("MMM d, yyyy hh:mm aa");
        return formaterDateTime.format(callCalendar.getTime());
    }



    /***
     * Alert dialog listener for alert dialog
     */
    private final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog,
                            final int id) {
            dialog.dismiss();
            callBackStack();
        }
    };



    /**
     * initialization of all views
     * with typefaces and actionbar
     */
    private void initUI(View view) {
        // Must run before loadData, which writes to every view looked up here.
        questionTitleView = (TextView) view.findViewById(R.id.msg_quest_title);
        questionTitleView.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));
        questionsContainer = (LinearLayout) view.findViewById(R.id.msg_questionaries);

        doctorNameView = (TextView) view.findViewById(R.id.doctor_name);
        toAddressView = (TextView) view.findViewById(R.id.to_address);
        subjectView = (TextView) view.findViewById(R.id.msg_subject);
        dateTimeView = (TextView) view.findViewById(R.id.date_time);
        bodyWebView = (WebView) view.findViewById(R.id.msg_body);
        // Routes every tap on a link in the body through ContentWebViewClient, so links are
        // dispatched by scheme instead of opening in place.
        bodyWebView.setWebViewClient(new ContentWebViewClient());
        WebSettings settings = bodyWebView.getSettings();
        settings.setAllowContentAccess(true);



        //actionbar styles
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both the inbox and the sent list get the "View Message" title; any other entry,
        // including null, gets the email-doctor title.
        if (composeEntry != null && (composeEntry.equalsIgnoreCase("fromMessageInboxList") || composeEntry.equalsIgnoreCase("fromMessageSentboxList"))) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("View Message");
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(context.getString(R.string.actionbar_title_email_doctor));
        }

        redirectWebView = (WebView) view.findViewById(R.id.msg_body_redirect_webview);
        // Pages loaded into this WebView report their redirects and their finish to
        // RedirectWebViewClient.
        redirectWebView.setWebViewClient(new RedirectWebViewClient());
        WebSettings redirectSettings = redirectWebView.getSettings();
        redirectSettings.setAllowContentAccess(true);

    }

    /**
     * load initial data
     */
    private void loadData() {
        // Patterns are requested first so that link routing has them, either at once from the
        // database or after the download completes.
        loadPatternsIfNeeded();
        if (composeEntry != null && composeEntry.equalsIgnoreCase("fromMessageInboxList")) {
            // The id is copied here so that the detail fetch, the questionnaire links and the body
            // cache all key on it.
            detailRequestId = messageId;
            dateTimeView.setText(dateComparer(date));
            doctorNameView.setText(doctorName);
            toAddressView.setText(getString(R.string.msg_detail_to_txt) + " " + recipientName);
            String inboxSub = AppUtils.handleStrNull(subject);
            // handleStrNull normalises the subject before the check; an empty subject hides the
            // subject row instead of showing only its label.
            if (!"".equalsIgnoreCase(inboxSub)) {
                subjectView.setText(getString(R.string.msg_detail_subject_txt) + " " + AppUtils.formatHtmlText(inboxSub));
                subjectView.setVisibility(View.VISIBLE);
            } else {
                subjectView.setVisibility(View.GONE);
            }
            if (tasks != null && tasks.length() > 0 && !"".equalsIgnoreCase(tasks)) {
                renderQuestionnaires(tasks);
            }
            // "empty" is the marker MessageDetailTask stores for a message whose body was empty.
            // It loads a blank page instead of fetching the body again.
            if ("empty".equalsIgnoreCase(body)) {
                bodyWebView.loadData("", "text/html; charset=UTF-8", null);
            } else if (body != null && body.length() > 0 && !body.equalsIgnoreCase("")) {
                bodyWebView.setClickable(true);
                final String content = wrapInHtmlDocument(body);
                bodyWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);

            } else {
                if (AppUtils.isNetworkAvailable(context)) {
                    MessageDetailTask task = new MessageDetailTask();
                    requestParams.clear();
                    // buildMessageDetailUrl runs before execute, so requestHeaders are set before
                    // the background call reads them.
                    task.execute(buildMessageDetailUrl());

                } else {
                    // When offline with no body at hand, only an alert is shown; its OK button
                    // also clears the shared click flag.
                    new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppState.getInstance().setClickFlg(false);
                        }
                    }, null, null).showDialog();

                }
            }


        } else {
            // optionsMenu is set only by onCreateOptionsMenu, and setHasOptionsMenu is called after
            // loadData, so on the first creation of the view this block finds no menu.
            if (optionsMenu != null) {
                // The delete item is disabled whenever it is visible, and the reply icon is greyed
                // at the same time. Delete is also disabled whenever reply is visible.
                MenuItem deleteMenu = optionsMenu.findItem(R.id.menu_email_delete);
                MenuItem re = optionsMenu.findItem(R.id.menu_email_reply);

                if (deleteMenu.isVisible()) {
                    deleteMenu.setEnabled(false);
                    re.setIcon(R.drawable.icon_email_reply_disable);
                }


                if (re.isVisible()) {
                    deleteMenu.setEnabled(false);
                }
            }
            // This route fills in only the header, using fromAddress as the sender; no body is
            // loaded here.
            dateTimeView.setText(dateComparer(date));
            doctorNameView.setText(fromAddress);
            toAddressView.setText(getString(R.string.msg_detail_to_txt) + " " + recipientName);
            subjectView.setText(getString(R.string.msg_detail_subject_txt) + " " + AppUtils.formatHtmlText(AppUtils.handleStrNull(subject)));

        }


    }

    /**
     * Overriding onAttach()
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a KpUserMainActivity, which the
        // link router receives as its first argument.
        this.mainActivity = (KpUserMainActivity) context ;
        activity = getActivity();

    }


    /**
     * Overriding onCreateOptionsMenu()
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Two menu resources are inflated into the same menu, which is kept so that later code can
        // enable or disable reply and delete.
        inflater.inflate(R.menu.kp_email_menu_delete, menu);
        inflater.inflate(R.menu.kp_email_menu_reply, menu);
        this.optionsMenu = menu;

    }

    /**
     * Overriding onCreateView()
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order below matters: arguments fill the fields, initUI binds the views, and loadData
        // then uses both.
        context = getActivity();
        Analytics.getInstance().logScreenEvent(context, "Messages Details");
        View rootView = inflater.inflate(R.layout.message_details, container,
                false);

        arguments = getArguments();
        fragmentManager = getActivity().getSupportFragmentManager();
        if (arguments != null) {
            composeEntry = arguments.getString("composeEntry");
            subject = arguments.getString("subject");
            // The subject is converted once here, so every later display and the compose arguments
            // use the converted text.
            subject = AppUtils.getStringInUTF8Char(subject);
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
            tasks = arguments.getString("tasks");
        }
        // Must be assigned before loadData, whose pattern loading and network calls go through
        // this repository.
        messageRepository = DataServiceFacade.getInstance(context);
        initUI(rootView);
        loadData();
        setHasOptionsMenu(true);
        return rootView;
    }


    /**
     * Overriding onOptionsItemSelected()
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to super, whose return value is returned.
        switch (item.getItemId()) {

            case R.id.menu_email_reply:

                handleReply();

                break;

            case R.id.menu_email_delete:

                confirmDelete();

                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overriding onPrepareOptionsMenu()
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reply is enabled when canBeReplied is "1". Otherwise it is left unchanged only when both
        // names are non-empty and the flag is present and not "0"; in all other cases it is
        // disabled. For example, null gives disabled, "0" gives disabled, and "true" with both
        // names leaves the item as it is.
        MenuItem replyMenu = menu.findItem(R.id.menu_email_reply);
        if (canBeReplied != null && canBeReplied.equalsIgnoreCase("1")) {
            replyMenu.setEnabled(true);
            replyMenu.setIcon(R.drawable.icon_email_reply);
        } else {
            boolean allemails = (doctorName != null && !"".equalsIgnoreCase(doctorName)) &&
                    (recipientName != null && !"".equalsIgnoreCase(recipientName)) && (canBeReplied != null) && (!canBeReplied.equalsIgnoreCase("0")) ? true : false;
            if (allemails) {
                return;
            }
            replyMenu.setEnabled(false);
            replyMenu.setIcon(R.drawable.icon_email_reply_disable);
        }

    }

    private void handleReply() {
        String doctorName = this.doctorName;
        // The stored access level arrives as a string. A null or empty value counts as 0, which
        // shows the access-denied call dialog instead of opening compose.
        String mrnFromDb = messageRepository.getUserAccessability(context, mrn);
        int accessability = mrnFromDb != null && mrnFromDb.length() > 0 ? Integer.parseInt(mrnFromDb) : 0;

        if (accessability <= 0) {
            // Show the dialog with proper message
            showCallSupportDialog(getString(R.string.access_denied_title), getString(R.string.access_denied_msg));
        } else {
            // Both branches open compose and log the same "Messages Reply" event.
            if (doctorName != null && !"".equalsIgnoreCase(doctorName)) {
                openComposeScreen();
                Analytics.getInstance().logScreenEvent(context, "Messages Reply");
            } else {
                openComposeScreen();
                Analytics.getInstance().logScreenEvent(context, "Messages Reply");
            }
        }
    }

    /**
     * Copies the current message state into a bundle for the compose screen. The subject goes
     * through handleStrNull and formatHtmlText first, and "fragment" is set to 101.
     */
    private Bundle buildComposeArguments() {
        Bundle temp = new Bundle();
        temp.putInt("fragment", 101);
        temp.putString("subject", AppUtils.formatHtmlText(AppUtils.handleStrNull(subject)).toString());
        temp.putString("body", body);
        temp.putString("date", date);
        temp.putString("recipientname", recipientName);
        temp.putString("doctorname", doctorName);
        temp.putString("messageid", messageId);
        temp.putString("relID", relId);
        temp.putString("folder", folder);
        temp.putString("mrn", mrn);
        temp.putString("canBeReplied", canBeReplied);
        temp.putString("fromAddress", fromAddress);
        return temp;
    }

    private void openComposeScreen() {
        Intent composeIntent = new Intent(getActivity(),
                ActivityWithoutActionBarForEmail.class);
        composeIntent.putExtras(buildComposeArguments());
        composeIntent.putExtra("composeEntry", "fromMessageDetails");
        // Started from the host activity with request code 403, so the result is delivered to that
        // activity's onActivityResult.
        getActivity().startActivityForResult(composeIntent, 403);
    }

    public void callBackStack() {
        // Pops the back stack of the manager captured in onCreateView, returning to whatever
        // screen opened this fragment.
        fragmentManager.popBackStack();
    }

    /**
     * Checks whether pattern is already downloaded if yes load data from db otherwise downloads patterns and then
     * load data from db after downloaded
     */
    private void loadPatternsIfNeeded() {
        // The same id, 236, is passed to needDownload and to downloadURLPatterns.
        if (AppUtils.needDownload(236, context)) {
            requestPatternsDownload();
        } else {
            patternsList = messageRepository.getPatternsDataFromDB(context);
        }
    }

    private void requestPatternsDownload() {
        if (AppUtils.isNetworkAvailable(context)) {
            // Passes this fragment as the listener, so onDBEventComplete reloads the patterns once
            // the download is stored.
            messageRepository.downloadURLPatterns(context, 236, this, true);
        } else {
            showSimpleDialog(context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text));
        }
    }

    /**
     * Download progress is not shown on this screen.
     */
    @Override
    public void updateMaxProgress(int progress) {
    }

    @Override
    public void onDBEventComplete(boolean boolExpresion) {
        // Reloads from the database whatever the boolean says, so a failed download leaves the
        // list as the database holds it.
        patternsList = messageRepository.getPatternsDataFromDB(context);
    }

    private void showSimpleDialog(String title, String mesg, String btnText) {
        new AlertDialogWrapper(context, title, mesg, btnText,
                (dialog, which) -> dialog.dismiss(), null, null).showDialog();
    }

    /***
     * confirm delete message
     */
    private void confirmDelete() {
        // Yes sends a POST that deletes this single message id from the "INBOX" folder, with a
        // null relId sent as an empty string. Both buttons dismiss only when the fragment-manager
        // check passes.
        AlertDialogWrapper deleteDialog = new AlertDialogWrapper(context,
                getString(R.string.msg_delete_title),
                getString(R.string.msg_delete_msg),
                getString(R.string.yes_text), (dialog, which) -> {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                dialog.dismiss();
                Map<String, String> requestParams = new HashMap<>();
                requestParams.putAll(AppUtils.getBaseParams());
                requestParams.put("token", SessionManager.getInstance().getServiceDelegateInstance(context).getToken(context));
                requestParams.put("mrn", SessionManager.getInstance().getServiceDelegateInstance(context).getMRN(context));
                requestParams.put("relId", relId != null ? relId : "");
                requestParams.put("folder", "INBOX");
                requestParams.put("messageIds", messageId);
                // The headers carry the SSO session id and guid, while the token and MRN go in the
                // body parameters.
                executeMessageRequest(ServiceUrls.getDeleteMessageUrl(), "POST", requestParams,
                        AppUtils.buildGuidSsoSesionHeaders(messageRepository.getSsoSessionId(context), messageRepository.getGuid(context)));
            }
        },  getString(R.string.no_text),(dialog, which) -> {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                dialog.dismiss();
            }
        });

        deleteDialog.showDialog();
    }

    /**
     * Runs one request through NetworkClient and dispatches on the status code. Code 0 deletes the
     * message locally, 20 and 125 get their own dialogs, and any other code or a null response
     * shows a server error that pops this screen. Every handled branch closes the request-code-0
     * overlay.
     */
    private void executeMessageRequest(final String url, final String strings, final Map<String, String> params, final Map<String, String> headers) {
        AsyncTask<String, Void, MessageBaseJsonResp> messageRequest = new AsyncTask<String, Void, MessageBaseJsonResp>() {
            public AlertDialogWrapper errorDialog;
            private MessageInboxJsonObj messageInfo = new MessageInboxJsonObj();

            @Override
            protected void onPreExecute() {
                activity = getActivity();
                activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);
            }


            @Override
            protected MessageBaseJsonResp doInBackground(String... urls) {
                NetworkClient client = NetworkClient.getInstance();
                GenericHttpResponseDataObject dataObject = null;
                try {
                    // Exceptions are logged and leave dataObject null, which the next step turns
                    // into a null result.
                    dataObject = client.executeHttpUrlRequest(context, urls[0], strings, params, headers);

                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
                if (dataObject != null) {
                    String jsonObject = dataObject.getData();
                    // The literal "ERROR" payload is treated like a failed call and returns null,
                    // which leads to the server-error dialog.
                    if (jsonObject != null && jsonObject.equalsIgnoreCase("ERROR")) {
                        return null;
                    } else {
                        MessageBaseRespRootNode respRootNode = JsonParser.getInstance().parseJson(jsonObject, MessageBaseRespRootNode.class);
                        return respRootNode.getResponse();

                    }
                } else {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(MessageBaseJsonResp baseJsonResp) {

                // When the check reports the fragment manager as null, the response is ignored and
                // no dialog is shown.
                boolean isFragmentManagerNull = AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),
                        context);
                if (!isFragmentManagerNull) {
                    if (baseJsonResp == null) {
                        activity.finishActivity(0);
                        errorDialog = new AlertDialogWrapper(context,
                                context.getString(R.string.server_error_title),
                                context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                                context.getString(R.string.ok_text),
                                cancelListener, null, null);
                        errorDialog.showDialog();

                    } else {
                        switch (baseJsonResp.getStatusCode()) {

                            case 20:
                                showStatus20Error();
                                break;

                            case 0:
                                deleteMessageLocally();
                                break;

                            case 125:
                                showSignOffDialog();

                                break;

                            default:
                                activity.finishActivity(0);
                                errorDialog = new AlertDialogWrapper(context,
                                        context.getString(R.string.server_error_title),
                                        context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                                        context.getString(R.string.ok_text),
                                        cancelListener, null, null);
                                errorDialog.showDialog();

                                break;
                        }
                    }

                }
            }

        };
        messageRequest.execute(url);
    }

    private void showStatus20Error() {
        activity.finishActivity(0);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        boolean isFragmentManagerNull = AppointmentTimeChecker.isFragmentManagerNull(fragmentManager,
                context);
        if (!isFragmentManagerNull) {
            new AlertDialogWrapper(context, "", context.getString(R.string.error_status_20), context.getString(R.string.ok_text), cancelListener, null, null).showDialog();

        }
    }

    /**
     * Removes the message from local storage, matched by recipient name, MRN and message id, after
     * a 100 ms pause on the calling thread. onPostExecute runs on the main thread, so the pause
     * blocks it.
     */
    private void deleteMessageLocally() {
        MessageInboxJsonObj messageInfo = new MessageInboxJsonObj();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Logger.exception(e.getMessage());
        }

        ArrayList<MessageInboxJsonObj> inboxList = new ArrayList<>();
        messageInfo.setRecipientName(recipientName);
        messageInfo.setMrn(mrn);
        messageInfo.setMessageID(messageId);
        inboxList.add(messageInfo);
        messageRepository.deleteInboxMsgFromDB(context, inboxList);
        // The pop is left to onResume, which follows once the overlay closed on the next line lets
        // the host resume.
        deletePending = true;
        activity.finishActivity(0);
    }



    private void showSignOffDialog() {
        activity.finishActivity(0);
        // Status 125 maps to an ErrorMapper entry; pressing OK signs the user off through the
        // repository.
        KPError errorDetails = new ErrorMapper().getErrorDetails(125);
        new AlertDialogWrapper(context, errorDetails.getTitle(), errorDetails.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                messageRepository.signOff(getActivity());
            }
        }, null, null).showDialog();
    }
/*
* wrap message body into html document
* */
    private String wrapInHtmlDocument(String content) {
        return "<html " + "xmlns=\"http://www.w3.org/1999/xhtml\" " + "xml:lang=\"en-US\">"
                + "<pre style=\"word-wrap: break-word; white-space: normal;" +
                "background-color: transparent; font-family: Avenir-Light; font-size: 12pt; \">" +
                "<head>" + "<meta http-equiv=\"content-type\" " +
                "content=\"text/html; charset=UTF-8\">" + "<title>Example Health</title>" +
                "<style type=\"text/css\">* {  background-color: transparent; font-family:" +
                " Avenir-Light; font-size: 12pt; } </style> " + "</head> <body> " + content.trim() +
                "</body></pre>" + " </html>";
    }


    /**
     * Build the message detail url for questionnaires/messages.
     */
    private String buildMessageDetailUrl() {
        // Besides returning the URL, this sets requestHeaders from the session token, MRN, last
        // login time, guid and SSO id, plus the member row and relId for mrn. It must run before
        // MessageDetailTask executes.
        MemberList member = AppointmentQueries.getInstance(context).getMemberListForMrn(mrn);
        String relationalIDFromSessionObj = AppointmentQueries.getInstance(context).getRelIDFromMemberTableByMRN(mrn);
        requestHeaders = AppUtils.buildHeadersForEmailInboxSentList(DataDownloadManager.getInstance(context).getToken(context),
                DataDownloadManager.getInstance(context).getMRN(context), DataDownloadManager.getInstance(context).getLastLoginTimeStamp(context),
                DataDownloadManager.getInstance(context).getGuid(context), DataDownloadManager.getInstance(context).getSsoSessionId(context), "INBOX",
                relationalIDFromSessionObj, member);
        return ServiceUrls.getMessageDetailUrl(detailRequestId);
    }

    /**
     * Render questionnaires to UI
     */
    private void renderQuestionnaires(String taskValue) {

        // Each comma-separated entry is split on '~' as flag, id, title and mode. For example,
        // "false~42~Check~2" gives a blue row with view id 42 that opens questionnaire mode.
        // "true~43~Done" gives a black row with no click. A non-"false" entry without a title
        // hides its row.
        String[] commaSep = taskValue.split(",");
        if (commaSep.length > 0) {
            for (String temp : commaSep) {


                // Each entry inflates its own row. placeholderView ends up pointing at the last
                // row, which MessageDetailTask uses to reach the container when it clears it.
                placeholderView = LayoutInflater.from(context).inflate(
                        R.layout.questionaries_place_holder, null);
                TextView view = (TextView) placeholderView.findViewById(R.id.msg_questionaries_title);
                view.setMinHeight(AppUtils.convertToDp(48, context));
                view.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
                Logger.info("comma Separated : " + temp);

                final String[] tempNode = temp.split("~");
                // Any flag other than "false" (compared ignoring case) renders plain black text.
                // The index error from a missing title is caught and hides that row.
                if (!tempNode[0].equalsIgnoreCase("false")) {
                    // Show the task with black color and not clickable
                    try {
                    Logger.info("Show UI with black color and not clickable : " + tempNode[2]);
                    view.setText(tempNode[2]);
                    view.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                    } catch (Exception e) {
                        Logger.info(e.getMessage());
                        view.setVisibility(View.GONE);
                    }


                } else {
                    // Show the task with blue color and should be clickable
                    view.setId(Integer.parseInt(tempNode[1]));
                    questionnaireMap.put(tempNode[1], temp);
                    String title = tempNode.length > 2 ? tempNode[2] : "";
                    view.setText(title);
                    view.setTextColor(ContextCompat.getColor(context, R.color.blue_color));
                    Logger.info("Show UI with blue color and should be clickable : " + title);
                    // Only entries with exactly four fields get a click listener, because the
                    // listener reads the mode from field 3.
                    if (tempNode.length==4) {

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Analytics.getInstance().logEvent(context, "questionnaire", "Source", "EYD");
                            AppState.getInstance().setEnableJavaScript(5);
                            // The row's view id, turned back into a string, is used to look up the
                            // raw entry saved for this row.
                            String questionnaireMode = questionnaireMap.get(String.valueOf(v.getId()));
                            String responseDataArr[] = questionnaireMode.split("~");
                            // Modes 2 and 3 build a query on the configured detail URL, using
                            // questionnaire mode or history mode respectively. Any other mode
                            // opens the configured questionnaire URL with the repository's MRN. A
                            // missing detail URL shows an error dialog instead.
                            if ("2".equalsIgnoreCase(responseDataArr[3]) || "3".equalsIgnoreCase(responseDataArr[3])) {

                                StringBuilder kpQuestionnaireMode = new StringBuilder();
                                String kpQuestionnaireModeString = AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireDetailAEMUrl");

                                if (kpQuestionnaireModeString != null) {

                                    kpQuestionnaireMode.append(kpQuestionnaireModeString);
                                    kpQuestionnaireMode.append("?");
                                    if ("2".equalsIgnoreCase(responseDataArr[3])) {
                                        kpQuestionnaireMode.append(questionnaireModeParam);

                                    } else if ("3".equalsIgnoreCase(responseDataArr[3])) {
                                        kpQuestionnaireMode.append(historyModeParam);
                                    }
                                    kpQuestionnaireMode.append(linkParam).append(mobileParam).append(callbackParam).append(midParam).append(detailRequestId).
                                            append(taskParam).append(v.getId()).append(kphcidParam).append(PreferenceStore.getInstance(context, "authcodePref")
                                            .getString("deploymentID", "")).append(adobeParam);
                                    // Set before launching, so returning to this screen refetches
                                    // the detail and redraws the task states.
                                    reloadPending = true;
                                    AppUtils.launchAEMPageInAppWebView(context,activity, context.getString(R.string.email_quest), kpQuestionnaireMode.toString(), mrn, false);
                                } else {
                                    AppUtils.showErrorDialog(context);

                                }
                            } else {


                                reloadPending = true;
                                AppUtils.launchAEMPageInAppWebView(context,activity, context.getString(R.string.email_quest), AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), messageRepository.getMRN(context), true);

                            }
                        }


                    });
                    }
                }


                // The section title is shown as soon as at least one row has been added.
                questionsContainer.addView(placeholderView);
                questionTitleView.setVisibility(View.VISIBLE);

            }
        }


    }

    /**
     * Method to format Html Text.
     */
    private String formatMessageBody(String msgBody) {
        // appendBreaks adds a trailing break, which becomes a newline below. That guarantees the
        // last word is followed by a delimiter and gets flushed by the loop.
        msgBody = appendBreaks(msgBody);
        StringBuilder textToDisplay = new StringBuilder("");
        String keyword = "";
        // Both break spellings become newlines, so every line end is handled by the same delimiter
        // case in the loop, and every "epichttp" becomes "http".
        final char[] chars = msgBody.replace("<br>", "\n").replace("<br/>", "\n").replace("epichttp", "http").toCharArray();
        for (char charToBeChecked : chars) {
            switch (charToBeChecked) {
                case '\n':
                    if ((keyword.contains("http") || keyword.contains("www")) && !keyword.contains("href")) {
                        // Text ending in `href=" ` means the word is already the target of an
                        // existing link attribute, so it is copied as is instead of being wrapped
                        // in a second anchor.
                        if (!textToDisplay.toString().endsWith("href=\" ")) {
                            textToDisplay.append("<a href=\"" + keyword +
                                    "\">" + keyword + "</a>");
                        } else {
                            textToDisplay.append(keyword);
                        }


                    } else
                        textToDisplay.append(keyword);
                    textToDisplay.append("<br>");
                    keyword = "";
                    break;
                case '\t':
                    if ((keyword.contains("http") || keyword.contains("www")) && !keyword.contains("href")) {
                        if (!textToDisplay.toString().endsWith("href=\" ")) {
                            textToDisplay.append("<a href=\"" + keyword +
                                    "\">" + keyword + "</a>");
                        } else
                            textToDisplay.append(keyword);

                    } else
                        textToDisplay.append(keyword);
                    textToDisplay.append("&nbsp;");
                    keyword = "";
                    break;

                case ' ':
                    if ((keyword.contains("http") || keyword.contains("www")) && !keyword.contains("href")) {

                        if (!textToDisplay.toString().endsWith("href=\" ")) {
                            textToDisplay.append("<a href=\"" + keyword +
                                    "\">" + keyword + "</a>");
                        } else
                            textToDisplay.append(keyword);

                    } else
                        textToDisplay.append(keyword);
                    textToDisplay.append(" ");
                    keyword = "";
                    break;

                default:
                    keyword += charToBeChecked;
                    break;

            }
        }
        Logger.info("Buffer String " + textToDisplay.toString());
        msgBody = textToDisplay.toString();
        // No newline characters remain after the loop, so this call only adds one trailing
        // "<br/>".
        msgBody = appendBreaks(msgBody);
        // Entities are decoded only after linking, so encoded markup in the message is rendered as
        // tags. Because "&amp;" is replaced first, "&amp;lt;" ends up as "<".
        msgBody = msgBody.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">");
        return msgBody;

    }

    /**
     * Method that appends break to the message body.
     */
    private String appendBreaks(String body) {
        // The regex "\n" matches each newline character. For example, "a\nb" becomes
        // "a<br/>b<br/>".
        body = body.replaceAll("\n", "<br/>") + "<br/>";
        return body;
    }

    /**
     * Shows a non-cancelable alert that offers to call the support number.
     */
    private void showCallSupportDialog(final String url, String message) {

        alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(url);
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(context.getString(R.string.call),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();
                        // Uses the same parking step as tel links: the number stays in shared
                        // state only when checkCallPermission returns false.
                        AppState.getInstance().pendingCharSequence = context.getString(R.string.call_18004644000);
                        if (PermissionUtils.checkCallPermission(context)) {
                            AppState.getInstance().pendingCharSequence = null;
                            if (AppUtils.isCallOptionAvailable(context)) {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + context.getString(R.string.call_18004644000)));
                                context.startActivity(intent);
                            }
                        }
                    }
                });
        alertBuilder.setNegativeButton(context.getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();

                    }
                });
        // Kept in alertDialog so that onStop can hide it and onResume can show it again.
        alertDialog = alertBuilder.create();
        alertDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The pop happens here, after the fragment-manager check passes, instead of inside the
        // AsyncTask callback.
        if (deletePending) {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {

                deletePending = false;
                callBackStack();
            }

        }
        // Shows again the call-support dialog that onStop dismissed, and clears the flag so it is
        // shown only once.
        if (dialogWasShowing) {
            alertDialog.show();
            dialogWasShowing = false;

        }
        // After a questionnaire page returns, the detail is fetched again so the task list
        // reflects its new state.
        if (reloadPending) {
            reloadPending = false;
            MessageDetailTask task = new MessageDetailTask();
            requestParams.clear();
            task.execute(buildMessageDetailUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
        // Only alertDialog is tracked. Dialogs built through AlertDialogWrapper are not hidden or
        // restored here.
        if (alertDialog != null && alertDialog.isShowing()) {
            dialogWasShowing = true;
            alertDialog.dismiss();
        }
    }

    /**
     * AsyncTask class for loading email detail contents
     */
    class MessageDetailTask extends AsyncTask<String, Void, MessageDetail> {
        /**
         * Receives the final body and tasks at the end of onPostExecute.
         */
        private MessageInboxJsonObj messageInfo = new MessageInboxJsonObj();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity = getActivity();
            activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);

        }

        @Override
        protected MessageDetail doInBackground(String... params) {
            return messageRepository.getMessageDetailFromServer(context, params[0], requestParams, requestHeaders);
        }

        @Override
        protected void onPostExecute(MessageDetail messageDetailResponse) {
            super.onPostExecute(messageDetailResponse);
            // The overlay is closed first, so it goes away on both the error path and the success
            // path.
            activity.finishActivity(0);
            MenuItem menuBtnReply = null;
            if (optionsMenu != null) {
                menuBtnReply = optionsMenu.findItem(R.id.menu_email_reply);
            }
            if (messageDetailResponse.getMessageDetailObj() == null) {
                if (messageDetailResponse.getStatusCode() == 125) {
                    KPError errorDetails = new ErrorMapper().getErrorDetails(125);
                    alertDialogHelper = new AlertDialogWrapper(context,
                            errorDetails.getTitle(), errorDetails.getMessage(),
                            getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            messageRepository.signOff(getActivity());
                        }
                    }, null, null);
                    alertDialogHelper.showDialog();
                } else if (messageDetailResponse.getStatusCode() == 20) {

                    alertDialogHelper = new AlertDialogWrapper(context, "", context.getString(R.string.error_status_20), context.getString(R.string.ok_text), cancelListener, null, null);
                    alertDialogHelper.showDialog();
                } else {
                    alertDialogHelper = new AlertDialogWrapper(context, context.getString(R.string.app_name), context.getString(R.string.vv_network_alert),
                            context.getString(R.string.ok_text), cancelListener, null, null);
                    alertDialogHelper.showDialog();

                }
            } else {
                MessageDetailObj messageDetail = messageDetailResponse.getMessageDetailObj();
                body = AppUtils.handleStrNull(messageDetail.getBody());
                Logger.info("Body Part \n" + body);
                String doctorname = null;
                String recipient = null;
                String canReplyFlag = null;
                String viewersData = null;
                String tasksData = null;
                String hasIncompleteTasks = null;
                String note = null;
                // Keys are matched ignoring case. A repeated key overwrites the value read
                // earlier, and unknown keys are skipped.
                for (int i = 0; i < messageDetail.getHeader().getAttributes().size(); i++) {
                    if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("CAN_BE_REPLIED")) {
                        canReplyFlag = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("VIEWERS")) {
                        viewersData = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("DOCTOR_NAME")) {
                        doctorname = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("RECIPIENT_NAME")) {
                        recipient = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("HAS_INCOMPLETE_TASK")) {
                        hasIncompleteTasks = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("NOTE")) {
                        note = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                    } else if ((messageDetail.getHeader().getAttributes().get(i)).getKey().equalsIgnoreCase("TASKS")) {
                        tasksData = (messageDetail.getHeader().getAttributes().get(i)).getValue();
                        // Render the questionnaires on UI
                        questionTitleView.setVisibility(View.GONE);
                        // placeholderView's parent is questionsContainer, so clearing it removes
                        // every previously rendered task row. A refetch after reloadPending
                        // therefore does not duplicate the rows.
                        if (placeholderView != null) {
                            ((ViewGroup) placeholderView.getParent()).removeAllViews();
                        }
                        if (tasksData != null && tasksData.length() > 0 && !tasksData.equalsIgnoreCase("")) {
                            renderQuestionnaires(tasksData);
                        }
                    }
                }
                // Reply is enabled only when both names are non-empty and the flag is exactly
                // "true", ignoring case. It is disabled when a name is missing or the flag is
                // absent or "false". For example, "TRUE" with both names enables reply, and a
                // missing flag disables it.
                boolean allemails = (doctorname != null && !"".equalsIgnoreCase(doctorname)) && (recipient != null && !"".equalsIgnoreCase(recipient)) &&
                        (canReplyFlag != null) && (!canReplyFlag.equalsIgnoreCase("false")) ? true : false;
                if (allemails) {
                    if (canReplyFlag != null && canReplyFlag.equalsIgnoreCase("true") && menuBtnReply != null) {
                        menuBtnReply.setEnabled(true);
                        menuBtnReply.setIcon(R.drawable.icon_email_reply);
                    }
                } else {
                    if (menuBtnReply != null) {
                        menuBtnReply.setEnabled(false);
                        menuBtnReply.setIcon(R.drawable.icon_email_reply_disable);
                    }
                }
                // Empty bodies skip formatting, so an empty string is wrapped and shown as a blank
                // page.
                if (body != null && body.length() > 0) {
                    body = formatMessageBody(body);
                }

                bodyWebView.setClickable(true);
                Logger.info("Body " + body);
                bodyWebView.loadDataWithBaseURL(null, wrapInHtmlDocument(body), "text/html; charset=UTF-8", null, null);
                String currentMsgReadTime = String.valueOf(System.currentTimeMillis());
                // The formatted body is cached with the reply flag, the current time in
                // milliseconds, the MRN and the tasks. An empty body is stored as "empty", the
                // marker loadData checks for.
                messageRepository.saveMsgBodyByMsgId(context, detailRequestId, "".equalsIgnoreCase(body) ? "empty" : body, canReplyFlag, currentMsgReadTime, mrn, tasksData);
                messageInfo.setBody(body);
                messageInfo.setTasks(tasksData);
                MessageDetailFragment.this.body = body;

            }

        }
    }

}
