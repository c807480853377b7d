/*
 * Handles one sent message: deleting it on the server, fetching its body and attachments, and
 * reading its stored row. deleteMessageFromServer starts a MessageDeleteTask, whose reply reaches
 * handleDeleteResponse; on status 0 the local row is deleted through AppointmentQueries and the
 * view is told. fetchMessageDetailsFromServer first rebuilds the shared headers field in
 * prepareHeaders, then starts a MessageDetailTask; on status 0 storeMessageDetails writes body and
 * attachments into MESSAGESENTLISTITEM and refreshes the view. Both tasks take this presenter as
 * listener, so every server reply returns through the response methods.
 */
package app.messages.sent;

import androidx.appcompat.app.AppCompatActivity;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.data.facade.ErrorMapper;
import app.database.AppointmentQueries;
import app.database.DatabaseHandler;
import app.download.DataDownloadManager;
import net.ixvatra.tasks.MessageDeleteTask;
import net.ixvatra.tasks.MessageDetailTask;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.SentMessageDetailsWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class SentMessagePresenter implements SentMessageDataSource, MessageDetailTask.MessageDetailListener, MessageDeleteTask.MessageDeleteListener {

    public Context context;
    public SentMessageDataSource.Callback callback;
    /**
     * Overwritten by prepareHeaders before each detail fetch; deletes use the headers passed to
     * deleteMessageFromServer instead.
     */
    public Map<String, String> headers = new HashMap<>();

    public SentMessagePresenter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void messageDeleteServerResponse(MessageBaseJsonResp messageBaseJsonResp, String messageId) {
        handleDeleteResponse(messageBaseJsonResp, messageId);
    }


    /**
     * When the fragment manager is available, the status is mapped to dialogs: 0 deletes and
     * notifies, 10 and 20 show their messages, 125 uses its own callback, and any other code shows
     * the generic server error.
     */
    public final void handleDeleteResponse(MessageBaseJsonResp messageBaseJsonResp, String messageId) {
        // Nothing is shown while isFragmentManagerNull returns true. context must be an instance
        // of AppCompatActivity, or this cast throws ClassCastException.
        if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            // A null response stands for a communication failure, reported here with the wifi and
            // airplane-mode message rather than the status 20 text.
            if (messageBaseJsonResp == null) {
                //means comm failure
                callback.showErrorDialog(context.getResources().getString(R.string.server_error_title),
                        context.getResources().getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
            } else {
                switch (messageBaseJsonResp.getStatusCode()) {
                    case 0:
                        //delete message from db and notify the view
                        deleteMessageAfterDelay(messageId);
                        break;
                    case 10:
                        KPError error = new ErrorMapper().getErrorDetails(10);
                        if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                            callback.showErrorDialog(error.getTitle(), context.getResources().getString(R.string.error_statuscode_10));
                        }
                        break;
                    case 20:
                        if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                            // Status 20 is shown with an empty title.
                            callback.showErrorDialog("", context.getResources().getString(R.string.error_status_20));
                        }
                        break;
                    case 125:
                        KPError kpError = new ErrorMapper().getErrorDetails(125);
                        callback.showErrorDialogForStatucCode125(kpError.getTitle(), kpError.getMessage());
                        break;
                    default:
                        callback.showErrorDialog(context.getResources().getString(R.string.server_error_title),
                                context.getResources().getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
                        break;
                }
            }
        } else if (messageBaseJsonResp != null && messageBaseJsonResp.getStatusCode() == 0) {
            deleteMessageItemFromDatabaseByMessageId(messageId, context);
        }
    }

    /**
     * Waits 100 ms on the calling thread, then deletes the row and notifies the view; an
     * interruption is logged and the delete still goes ahead.
     */
    public final void deleteMessageAfterDelay(String messageId) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException exc) {
            Logger.exception(exc.getMessage());
        }
        deleteMessageItemFromDatabaseByMessageId(messageId, context);
        callback.callbackAfterDelete();
    }

    @Override
    public void deleteMessageFromServer(String url, String headerType, Map<String, String> dataToPost,
                                        Map<String, String> headers, String messageId) {
        // Offline, no task is started and the dedicated network dialog is shown.
        if (AppUtils.isNetworkAvailable(context)) {
            MessageDeleteTask messageDeleteTask = new MessageDeleteTask(context, url, headerType, dataToPost, headers, messageId, this);
            messageDeleteTask.execute();
        } else {
            callback.showNetworkNotAvailableDialog(context.getResources().getString(R.string.data_unavailable_title),
                    context.getResources().getString(R.string.alert_network_error));
        }
    }

    public void deleteMessageItemFromDatabaseByMessageId(String messageId, Context context) {
        // Uses the context argument, not the field, to choose the database instance.
        AppointmentQueries.getInstance(context).deleteSentMessageForMessageId(context, messageId);
    }

    @Override
    public void messageDetailsServerResponse(SentMessageDetailsWrapperClass wrapper) {
        handleDetailsResponse(wrapper);
    }

    /**
     * No outer fragment manager check here, so statuses 0, 125 and the default branch act even
     * when 10 and 20 would be suppressed.
     */
    public final void handleDetailsResponse(SentMessageDetailsWrapperClass wrapper) {
        if (wrapper == null) {
            //means comm failure
            callback.showErrorDialog(context.getResources().getString(R.string.server_error_title),
                    context.getResources().getString(R.string.error_status_20));
        } else {
            switch (wrapper.getStatusCode()) {
                case 0:
                    //save the details (body, attachments) into db and update the view
                    storeMessageDetails(wrapper);
                    break;
                case 10:
                    KPError errorr = new ErrorMapper().getErrorDetails(10);
                    if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                        callback.showErrorDialog(errorr.getTitle(), context.getResources().getString(R.string.error_statuscode_10));
                    }
                    break;
                case 20:
                    KPError error1 = new ErrorMapper().getErrorDetails(20);
                    if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                        callback.showErrorDialog(error1.getTitle(), context.getResources().getString(R.string.error_status_20));
                    }
                    break;
                case 125:
                    KPError errorr1 = new ErrorMapper().getErrorDetails(125);
                    callback.showErrorDialogForStatucCode125(errorr1.getTitle(), errorr1.getMessage());
                    break;
                default:
                    callback.showErrorDialog(context.getString(R.string.server_error_title),
                            context.getResources().getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
                    break;
            }
        }
    }

    public final void storeMessageDetails(SentMessageDetailsWrapperClass wrapper) {
        // The attachments column receives a JSON array when attachments exist, an empty string
        // when serialization fails, and the literal "empty" when the list is null.
        if (wrapper.getSentMessageDetail().getAttachments() != null) {
            List<MessageDetailAttchements> list = wrapper.getSentMessageDetail().getAttachments();
            ObjectMapper mapper = new ObjectMapper();
            String s = null;
            try {
                // Jackson turns the list into JSON array text, so two attachments become an array
                // of two objects.
                s = mapper.writeValueAsString(list);
                //then save in db
                updateMessageDetailItemInDatabaseByMessageId(wrapper.getSentMessageDetail().getHeader().getMessageID(),
                        wrapper.getSentMessageDetail().getBody(), s);
            } catch (JsonProcessingException exception) {
                Logger.info(exception.getMessage());
                updateMessageDetailItemInDatabaseByMessageId(wrapper.getSentMessageDetail().getHeader().getMessageID(),
                        wrapper.getSentMessageDetail().getBody(), "");
            }

        } else {
            updateMessageDetailItemInDatabaseByMessageId(wrapper.getSentMessageDetail().getHeader().getMessageID(),
                    wrapper.getSentMessageDetail().getBody(), "empty");
        }
        // Runs after every branch above, including a failed serialization, so the view reloads
        // whatever was stored.
        callback.updateUI();
    }

    /**
     * Replaces body and attachments on each row whose messageID matches; no match updates nothing,
     * and an SQLException is only logged.
     */
    public void updateMessageDetailItemInDatabaseByMessageId(String messageId, String body, String attachments) {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("body", body);
        values.put("attachments", attachments);
        try {
            databaseHandler.update("MESSAGESENTLISTITEM",
                    values,
                    "messageID =? ",
                    new String[]{messageId});
        } catch (SQLException exc) {
            Logger.exception(exc.getMessage());
        }
    }

    @Override
    public void fetchMessageDetailsFromServer(String messageId, String sentOrInboxMessage, String mrn) {
        // Must run before the task is built, because the task takes the headers field as filled
        // for this mrn.
        prepareHeaders(mrn, sentOrInboxMessage);
        MessageDetailTask messageDetailTask = new MessageDetailTask(context,
                ServiceUrls.getMessageDetailUrl(messageId),
                "GET", headers, this);
        messageDetailTask.execute();
    }

    @Override
    public MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context, String messageId) {
        return AppointmentQueries.getInstance(context).getMessageInboxRowItemForMessageId(messageId);
    }

    public final void prepareHeaders(String mrn, String sentOrInboxMessage) {
        // Member list and relation id come from the mrn argument, while token, MRN, login time,
        // guid and session id come from the stored DataDownloadManager values.
        MemberList memberList = AppointmentQueries.getInstance(context).getMemberListForMrn(mrn);
        String relID = AppointmentQueries.getInstance(context).getRelIDFromMemberTableByMRN(mrn);
        headers = AppUtils.buildHeadersForEmailInboxSentList(DataDownloadManager.getInstance(context).getToken(context),
                DataDownloadManager.getInstance(context).getMRN(context),
                DataDownloadManager.getInstance(context).getLastLoginTimeStamp(context),
                DataDownloadManager.getInstance(context).getGuid(context),
                DataDownloadManager.getInstance(context).getSsoSessionId(context),
                sentOrInboxMessage, relID, memberList);
    }
}
