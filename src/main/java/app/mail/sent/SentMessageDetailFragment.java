/*
 * Shows one sent message in detail: sender, recipient, subject, an HTML-rendered body in a WebView
 * and a list of attachments, with a delete item in the options menu. onCreate reads the message id
 * and header fields from the fragment arguments. It then either loads the message by id through
 * the presenter or asks the presenter to fetch it from the server. The presenter is given this
 * fragment as its SentMessageView: updateUI reloads the screen and callbackAfterDelete passes the
 * event to the host activity's DeleteListener. Links tapped in the body are caught by
 * MailWebViewClient and turned into mail, call-confirmation or browser intents instead of WebView
 * navigation.
 */
package app.mail.sent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;

import analytics.Analytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mail.presenter.SentMessagePresenter;
import mail.presenter.SentMessagePresenterImpl;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class SentMessageDetailFragment extends Fragment implements SentMessageView, AttachmentListAdapter.OnAttachmentClickListener {
    /**
     * Set to the hosting activity in onAttach and again in onCreate; listeners and dialogs cast it
     * to Activity or AppCompatActivity, so it must be an activity.
     */
    public Context context;
    public Bundle arguments;
    /**
     * Message loaded through the presenter; loadData overwrites it on every call, and a null value
     * makes loadData show a server-error dialog.
     */
    public MessageInboxJsonObj messageDetail;
    public DataServiceFacade settingsManager;
    public AlertDialogWrapper dialog;
    public String messageId;
    public String mrn;
    public String subject;
    public String body;
    /**
     * Used only in onCreate to choose between loading by id and fetching from the server; loadData
     * parses attachments from messageDetail instead.
     */
    public String attachmentsJson;
    public SentMessagePresenter presenter;
    public TextView sentFromTitle, sentFromText, subjectTitle, subjectText, sentToTitle, sentToText;
    public WebView messageWebView;
    public String relId;
    public RecyclerView attachmentList;
    public AttachmentListAdapter attachmentAdapter;
    /**
     * Built by loadData only when the attachment array is non-empty; onAttachmentItemClick indexes
     * it by the tapped adapter position.
     */
    public List<MessageDetailAttchements> attachments;
    public String recipientName;
    /**
     * Number parsed from the last call link tapped; the confirm dialog's Call handler reads this
     * field when pressed, so it dials whatever number was stored most recently.
     */
    public String callNumber;
    /**
     * Host activity as a delete callback, set in onAttach; it is left null when the host does not
     * implement DeleteListener.
     */
    public DeleteListener deleteListener;

    /**
     * OK handler for general error dialogs: it clears the shared click flag and pops the back
     * stack, so the user leaves the detail screen.
     */
    public final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
            ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
        }
    };


    /**
     * Used only by the status-code-125 dialog; it clears the click flag and then signs the user
     * off through the data facade.
     */
    public final DialogInterface.OnClickListener callErrorListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
            settingsManager.signOff((Activity) context);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the hosting activity rather than the passed context, which the activity casts
        // elsewhere rely on.
        this.context = getActivity();

        // A host that is not a DeleteListener makes the cast throw; the exception is only logged,
        // so the fragment still attaches.
        try {
            deleteListener = (DeleteListener) context;
        } catch (Exception e) {
            Logger.info(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        settingsManager = DataServiceFacade.getInstance(context);
        // The presenter reports its results back through this fragment's SentMessageView
        // callbacks.
        presenter = new SentMessagePresenterImpl(context, this);

        // With no arguments nothing is read or requested here, and initUI later calls loadData
        // with a null messageId.
        arguments = getArguments();
        if (arguments != null) {
            messageId = arguments.getString("messageid");
            mrn = arguments.getString("mrn");
            relId = arguments.getString("relID");
            recipientName = arguments.getString("recipientname");
            subject = arguments.getString("subject");
            body = arguments.getString("body");
            attachmentsJson = arguments.getString("attachments");
            // If both the body and attachment strings contain non-blank text, the message is
            // loaded by id through the presenter. Otherwise its details are requested from the
            // server for the SENT folder, with mrn passed as the third argument.
            if (body.trim().length() != 0 && attachmentsJson.trim().length() != 0) {
                messageDetail = presenter.getSentMessageDataUsingMsgId(context, messageId);
            } else {
                fetchMessageDetails(messageId, "SENT", mrn);
            }
        }
    }

    /**
     * Binds the views, sets fonts and the header text from the argument fields, then calls
     * loadData to fill the body and attachments. onCreateView calls it, so it runs after onCreate
     * has read the arguments.
     */
    public final void initUI(View view) {
        sentFromText = (TextView) view.findViewById(R.id.email_sent_from_text);
        sentFromTitle = (TextView) view.findViewById(R.id.email_sent_from_title);
        sentToTitle = (TextView) view.findViewById(R.id.email_sent_to_title);
        sentToText = (TextView) view.findViewById(R.id.email_sent_to_text);
        subjectTitle = (TextView) view.findViewById(R.id.email_subject_title);
        subjectText = (TextView) view.findViewById(R.id.email_subject_text);
        messageWebView = (WebView) view.findViewById(R.id.email_sent_msgdetail);
        // The link-intercepting client is installed here and again in loadData, so taps are
        // handled whichever path fills the page.
        messageWebView.setWebViewClient(new MailWebViewClient());
        messageWebView.getSettings().setAllowContentAccess(true);
        attachmentList = (RecyclerView) view.findViewById(R.id.email_sent_attachment_recyclerView);
        attachmentList.setHasFixedSize(false);
        RecyclerView.LayoutManager attachmentLayoutManager = new LinearLayoutManager(context);
        attachmentList.setLayoutManager(attachmentLayoutManager);

        sentFromTitle.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        sentFromText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));
        sentToTitle.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        sentToText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));
        subjectTitle.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        subjectText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(context.getString(R.string.action_title_email_message_details));

        // The subject is converted and then formatted as HTML, so markup in it is rendered rather
        // than shown as raw text.
        subject = AppUtils.getStringInUTF8Char(subject);
        subjectText.setText(AppUtils.formatHtmlText(subject));
        sentToText.setText(recipientName);
        // The sender name is looked up in the local appointment database by the member's MRN.
        sentFromText.setText(AppointmentQueries.getInstance(context).getMemberName(mrn));
        loadData();
    }

    /**
     * Looks the message up by id on every call, so updateUI can refresh after a server fetch. A
     * null result shows a server-error dialog whose OK leaves the screen.
     */
    public final void loadData() {
        messageDetail = presenter.getSentMessageDataUsingMsgId(context, messageId);
        if (messageDetail != null) {
            sentToText.setText(recipientName);
            sentFromText.setText(AppointmentQueries.getInstance(context).getMemberName(mrn));
            messageWebView.setClickable(true);
            messageWebView.setWebViewClient(new MailWebViewClient());
            messageWebView.getSettings().setAllowContentAccess(true);
            messageWebView.getSettings().setDefaultTextEncodingName("utf-8");
            // Line breaks become tags before HTML formatting so they survive it; for example
            // "Hi\r\nBob" becomes "Hi<br/>Bob".
            String brHtml = convertNewlinesToBr(messageDetail.getBody());
            SpannableString ss = new SpannableString(AppUtils.formatHtmlText(brHtml));
            // Linkify.ALL adds link spans for web, email, phone and map matches before the
            // spannable is turned back into HTML.
            Linkify.addLinks(ss, Linkify.ALL);
            // Any raw newlines left are removed after wrapping, because breaks are already carried
            // by the br tags and the pre-wrap style.
            String formattedBody = stripNewlines("<html><pre style=\"word-wrap: break-word; white-space: pre-wrap;background-color: transparent; font-family: Avenir-Light; font-size: 15pt; \"><body>" +AppUtils.toHtmlText(ss) + "</body></pre></html>");
            // With a null base URL the page loads as about:blank; UTF-8 is declared to match the
            // default encoding set above.
            messageWebView.loadDataWithBaseURL(null, formattedBody, "text/html; charset=UTF-8", null, null);

            String attachmentsObjStr = messageDetail.getAttachments();
            JSONArray attchmentsArray;
            try {
                ObjectMapper objMapper = new ObjectMapper();
                // The attachments string is parsed as a JSON array; malformed text throws
                // JSONException, and the catch below hides the list.
                attchmentsArray = new JSONArray(attachmentsObjStr);

                if (attchmentsArray.length() == 0) {
                    attachmentList.setVisibility(View.GONE);
                } else {
                    attachments = new ArrayList<MessageDetailAttchements>();
                    attachmentList.setVisibility(View.VISIBLE);
                    for (int i = 0; i < attchmentsArray.length(); i++) {
                        JSONObject jsonObject = attchmentsArray.getJSONObject(i);
                        // Each element is serialized again and bound by Jackson into
                        // MessageDetailAttchements; an element that cannot be mapped throws
                        // IOException and ends the loop.
                        MessageDetailAttchements attachmentdetails = objMapper.readValue(jsonObject.toString().getBytes(), MessageDetailAttchements.class);
                        attachments.add(attachmentdetails);
                    }
                    // This fragment is the adapter's click listener, so a tapped row reaches
                    // onAttachmentItemClick with its position.
                    attachmentAdapter = new AttachmentListAdapter(attachments, this);
                    attachmentList.setAdapter(attachmentAdapter);
                }
            } catch (JSONException | IOException e) {
                Logger.info(e.getMessage());
                attachmentList.setVisibility(View.GONE);
            }
        } else {
            showErrorDialog(context.getString(R.string.server_error_title), context.getResources().getString(R.string.error_status_20));
        }
    }

    /**
     * LF is replaced first and stray CR characters are dropped after it, so both "\n" and "\r\n"
     * endings give exactly one br tag.
     */
    public final String convertNewlinesToBr(String text) {
        text = text.replaceAll("\n", "<br/>");
        text = text.replaceAll("\r", "");
        return text;
    }

    /**
     * Deletes every CR and LF character; for example "a\r\nb" becomes "ab".
     */
    public final String stripNewlines(String text) {
        text = text.replaceAll("\n", "");
        text = text.replaceAll("\r", "");
        return text;
    }

    /**
     * handle web url clicks and mailto
     */
    public class MailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("mailto")) {
                String toMail = url.substring(url.lastIndexOf("=") + 8);
                // Builds a mail intent for the parsed address through MailUtils and starts it from
                // the activity context.
                Intent emailIntent = MailUtils.callMailClient(toMail, "", AppUtils.handleStrNull(""));
                context.startActivity(emailIntent);

            } else if (url.startsWith("mobilecare:call:")) {
                if (AppUtils.isCallOptionAvailable(context)) {
                    callNumber = url.substring(url.lastIndexOf("=") + 1);
                    // The number is also kept in shared app state and is cleared only after the
                    // call-permission check passes.
                    AppState.getInstance().pendingCallNumber = callNumber;

                    AlertDialogWrapper dialog = new AlertDialogWrapper(
                            context,
                            context.getString(R.string.call),
                            callNumber,
                            context.getString(R.string.call),

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Without call permission the dialog just closes, and
                                    // pendingCallNumber stays set.
                                    if (PermissionUtils.checkCallPermission(context)) {
                                        AppState.getInstance().pendingCallNumber = null;
                                        if (AppUtils.isCallOptionAvailable(context)) {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
                                            try {
                                                // Fragment.startActivity throws
                                                // IllegalStateException when the fragment is
                                                // detached; the activity context is then used
                                                // instead, on KITKAT and later only.
                                                startActivity(callIntent);
                                            } catch (IllegalStateException ex) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                    context.startActivity(callIntent);
                                            } catch (Exception ex) {
                                                Logger.exception("Can't load the view");
                                            }
                                        }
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

                    dialog.showDialog();
                }


            } else if (url.startsWith("tel:")) {

                if (AppUtils.isCallOptionAvailable(context)) {
                    // The number starts five characters past the last '='; with no '=' that is
                    // -1+5=4, just past "tel:", so "tel:5551234" yields "5551234".
                    callNumber = url.substring(url.lastIndexOf('=') + 5);
                    AppState.getInstance().pendingCallNumber = callNumber;

                    AlertDialogWrapper dialog = new AlertDialogWrapper(
                            context,
                            context.getString(R.string.call),
                            callNumber,
                            context.getString(R.string.call),

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (PermissionUtils.checkCallPermission(context)) {
                                        AppState.getInstance().pendingCallNumber = null;
                                        if (AppUtils.isCallOptionAvailable(context)) {
                                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
                                            // A second, explicit CALL_PHONE check guards the
                                            // ACTION_CALL intent, and nothing is dialed without
                                            // the grant.
                                            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            } else {
                                                context.startActivity(callIntent);
                                            }
                                        }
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

                    dialog.showDialog();
                }

            } else {
                // Any other URL needs a network; when offline the tap is consumed and nothing
                // opens.
                if (!AppUtils.checkNetworkAvailablity(context)) {
                    return true;
                }


                // Only URLs containing "http" are opened in an external viewer, and only when the
                // fragment-manager check passes.
                if (url.contains("http") || url.contains("https")) {
                    if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (IllegalStateException ex) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                context.startActivity(intent);
                            }
                        } catch (Exception ex) {
                            Logger.exception("Can't load the view");
                        }
                    }
                }
            }
            // Returning true for every URL stops the WebView from navigating away from the
            // rendered message.
            return true;
        }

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
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that only this fragment's delete item shows, tinted white.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.kp_sent_email_menu, menu);
        AppUtils.menuIconColor(menu.findItem(R.id.email_sent_delete), Color.WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initUI runs here, after onCreate has read the arguments; the options menu is enabled
        // only once the view is built.
        View view = inflater.inflate(R.layout.sent_message_detail, container, false);
        initUI(view);
        Analytics.getInstance().logScreenEvent(context, "Sent Messages Details");
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.email_sent_delete) {
            confirmDeleteMessage();
        }
        // Returns false even for the delete item, so the selection is still offered to other
        // handlers.
        return false;
    }

    /**
     * When offline, a network dialog is shown in place of the confirmation. On Yes the delete
     * request is built and given to the presenter, whose result comes back through the view
     * callbacks.
     */
    public final void confirmDeleteMessage() {
        if (AppUtils.isNetworkAvailable(context)) {
            new AlertDialogWrapper(
                    context,
                    getString(R.string.msg_delete_title),
                    getString(R.string.msg_delete_msg),
                    getString(R.string.yes_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // When isFragmentManagerNull reports true, neither button dismisses
                            // the dialog and no request is sent.
                            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                dialog.dismiss();
                                Map<String, String> urlParams = new HashMap<String, String>();
                                urlParams.putAll(AppUtils.getBaseParams());
                                urlParams.put("token", DataDownloadManager.getInstance(context).getToken(context));
                                urlParams.put("mrn", DataDownloadManager.getInstance(context).getMRN(context));
                                // A null relId is sent as an empty string; the token, MRN, session
                                // id and GUID all come from the download manager.
                                urlParams.put("relId", (relId == null) ? "" : relId);
                                urlParams.put("folder", "SENT");
                                // Only this message's id goes in messageIds, and the folder is
                                // SENT.
                                urlParams.put("messageIds", messageId);

                                String url = ServiceUrls.getDeleteMessageUrl();
                                String method = "POST";
                                Map<String, String> headers = AppUtils.buildGuidSsoSesionHeaders(DataDownloadManager.getInstance(context).getSsoSessionId(context), DataDownloadManager.getInstance(context).getGuid(context));
                                presenter.deleteMessageItemFromServer(url, method, urlParams, headers, messageId);
                            }
                        }
                    },
                    getString(R.string.no_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {

                                dialog.dismiss();
                            }

                        }
                    }).showDialog();
        } else {
            showNetworkNotAvailableDialog(context.getResources().getString(R.string.data_unavailable_title), context.getResources().getString(R.string.alert_network_error));
        }

    }

    @Override
    public void showErrorDialog(String title, String msg) {
        // OK runs okListener, which leaves this screen; the new dialog replaces any earlier one
        // held in the dialog field.
        dialog = new AlertDialogWrapper(context,
                title,
                msg,
                context.getString(R.string.ok_text),
                okListener,
                null, null);

        dialog.showDialog();
    }

    @Override
    public void showNetworkNotAvailableDialog(String title, String msg) {
        // Unlike showErrorDialog, OK here only dismisses, so the user stays on the message.
        dialog = new AlertDialogWrapper(context,
                title,
                msg,
                context.getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null, null);

        dialog.showDialog();
    }

    @Override
    public void showErrorDialogForStatucCode125(String title, String msg) {
        // OK runs callErrorListener, which signs the user off.
        dialog = new AlertDialogWrapper(context,
                title,
                msg,
                context.getString(R.string.ok_text),
                callErrorListener,
                null, null);

        dialog.showDialog();
    }

    @Override
    public void updateUI() {
        // Does not take new data; it looks the message up again by id, so the message must already
        // be retrievable that way.
        loadData();
    }

    @Override
    public void callbackAfterDelete() {
        // Relies on deleteListener having been set in onAttach, which needs a host that implements
        // DeleteListener.
        deleteListener.deleteCallback();
    }

    @Override
    public void onAttachmentItemClick(int position) {
        AttachmentFragment attachmentFragment;
        if (AppUtils.isNetworkAvailable(context)) {
            Bundle bundle = new Bundle();
            // The id and name of the attachment at the tapped position go through handleStrNull
            // before they are bundled.
            bundle.putString("Attachment_id", AppUtils.handleStrNull(attachments.get(position).getId()));
            bundle.putString("Attachment_name", AppUtils.handleStrNull(attachments.get(position).getName()));
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            attachmentFragment = new AttachmentFragment();
            attachmentFragment.setArguments(bundle);
            if (attachmentFragment.isAdded()) { // if the fragment is already in container
                transaction.show(attachmentFragment);
            } else { // fragment needs to be added to frame container
                // Replaces the container's content and adds the change to the back stack, so Back
                // returns to this message.
                transaction.replace(R.id.fragment_container, attachmentFragment);
                // Apply the changes
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else {
            showNetworkNotAvailableDialog(context.getResources().getString(R.string.data_unavailable_title), context.getResources().getString(R.string.alert_network_error));
        }

    }

    public final void fetchMessageDetails(String messageID, String folderID, String relID) {

        // Offline, the error dialog uses okListener, so dismissing it also leaves the detail
        // screen.
        if (AppUtils.isNetworkAvailable(context)) {
            presenter.fetchMessageDetailsFromServer(messageID, folderID, relID);
        } else {
            showErrorDialog(context.getResources().getString(R.string.data_unavailable_title), context.getResources().getString(R.string.alert_network_error));
        }
    }

    /**
     * Implemented by the host activity to react after a sent message has been deleted.
     */
    public interface DeleteListener {
        void deleteCallback();
    }
}
