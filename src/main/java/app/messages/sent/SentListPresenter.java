/*
 * Loads the sent-message list for the view. fetchSentItemsFromServer builds request headers from
 * stored session values, the relation id for the current MRN and a member list, then starts
 * MessageSentListTask with this presenter as listener. The task reports back through
 * messageServerResponse, which hands the result to handleSentListResponse to map its status code
 * onto Callback calls, and through updateSwipeRefresh. The remaining methods read from
 * AppointmentQueries for the given context.
 */
package app.messages.sent;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;

import java.util.List;
import java.util.Map;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.data.facade.ErrorMapper;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;
import net.ixvatra.tasks.MessageSentListTask;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.MessageSentListWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class SentListPresenter implements SentListDataSource, MessageSentListTask.MessageSentListener{

    /**
     * context must be an AppCompatActivity for the status 10 and 20 branches, which cast it to
     * reach the fragment manager.
     */
    public Context context;
    public Callback callback;

    public SentListPresenter(Context context,Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void messageServerResponse(MessageSentListWrapperObject wrapperObject) {
        handleSentListResponse(wrapperObject);
    }

    /**
     * Status 0 refreshes the view, 10 and 20 show their messages only when isFragmentManagerNull
     * returns false, 125 goes to its own callback, and any other code, such as 30, gets the
     * generic server error.
     */
    public final void handleSentListResponse(MessageSentListWrapperObject messageSentListWrapperObject) {
        // Any runtime exception in the handler, including a failed cast of context to AppCompatActivity,
        // still ends in the generic error dialog.
        try {
            // A null wrapper stands for a communication failure, reported with the status 20
            // message.
            if (messageSentListWrapperObject == null) {
                //means comm failure
                callback.showErrorDialog(context.getResources().getString(R.string.server_error_title),
                        context.getResources().getString(R.string.error_status_20));
            } else {
                switch (messageSentListWrapperObject.getStatusCode()) {
                    case 0:
                        //notify the view
                        callback.updateUi();
                        break;
                    case 10:
                        KPError errorr = new ErrorMapper().getErrorDetails(10);
                        // When the check returns true the error is silently dropped.
                        if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                            callback.showErrorDialog(errorr.getTitle(), context.getResources().getString(R.string.error_statuscode_10));
                        }
                        break;
                    case 20:
                        KPError error2 = new ErrorMapper().getErrorDetails(20);
                        if (!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                            callback.showErrorDialog(error2.getTitle(), context.getResources().getString(R.string.error_status_20));
                        }
                        break;
                    case 125:
                        // Status 125 is reported without the fragment manager check, using both
                        // title and message from ErrorMapper.
                        KPError errorr1 = new ErrorMapper().getErrorDetails(125);
                        callback.showErrorDialogForStatusCode125(errorr1.getTitle(), errorr1.getMessage());
                        break;
                    default:
                        callback.showErrorDialog(context.getString(R.string.server_error_title),
                                context.getResources().getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
                        break;

                }

            }

        } catch (Exception exc) {
            Logger.exception(exc.getMessage());
            callback.showErrorDialog(context.getString(R.string.server_error_title),
                    context.getResources().getString(R.string.error_status_20));
        }
    }

    @Override
    public void updateSwipeRefresh() {
        callback.stopRefresh();
    }

    @Override
    public void fetchSentItemsFromServer() {
        if (AppUtils.isNetworkAvailable(context)) {
            Map<String, String> headers = null;
            MemberList memberList = null;
            // With one or more entitlements the message-count member list is sent; with zero the
            // full member list is used.
            if (AppointmentQueries.getInstance(context).getEntitlementsCountFromDB() > 0)
                memberList = AppointmentQueries.getInstance(context).getMessCountMemberList();
            else
                memberList = AppointmentQueries.getInstance(context).getMemberList();
            // The request is a GET, so no body is sent.
            Map<String, String> body = null;
            // The relation id belongs to the MRN stored in DataDownloadManager, the same MRN
            // placed in the headers.
            String relID = AppointmentQueries.getInstance(context).getRelIDFromMemberTableByMRN(DataDownloadManager.getInstance(context).getMRN(context));
            headers = AppUtils.buildHeadersForEmailInboxSentList(DataDownloadManager.getInstance(context).getToken(context),
                    DataDownloadManager.getInstance(context).getMRN(context),
                    DataDownloadManager.getInstance(context).getLastLoginTimeStamp(context),
                    DataDownloadManager.getInstance(context).getGuid(context),
                    DataDownloadManager.getInstance(context).getSsoSessionId(context),
                    "SENT", relID, memberList);
            MessageSentListTask messageSentListTask = new MessageSentListTask(context, ServiceUrls.getMessageInboxSentListUrl(),
                    "GET", body, headers, this);

            messageSentListTask.execute();
        } else {
            // Offline, no task is started and the data-unavailable dialog is shown.
            callback.showErrorDialog(context.getResources().getString(R.string.data_unavailable_title),
                    context.getResources().getString(R.string.alert_network_error));
        }
    }

    @Override
    public int getEntitlementsCountFromDB(Context context) {
        // The context argument, not the field, picks the database instance here and in the getters
        // below.
        return AppointmentQueries.getInstance(context).getEntitlementsCountFromDB();
    }

    @Override
    public int getMemberListCount(Context context) {
        return AppointmentQueries.getInstance(context).getMemberListCount();
    }

    @Override
    public MemberList getMessCountMemberList(Context context) {
        return AppointmentQueries.getInstance(context).getMessCountMemberList();
    }

    @Override
    public List<EmailSpinnerData> getSentEmailSpinnerData(Context context) {
        return AppointmentQueries.getInstance(context).getSentEmailSpinnerData();
    }

    @Override
    public List<MessageInboxJsonObj> getSentListData(Context context, String... mrn) {
        return AppointmentQueries.getInstance(context).getSentListData(mrn);
    }

    @Override
    public MessageInboxJsonObj fetchARowFromDatabaseOnMessageId(Context context, String messageId) {
        return AppointmentQueries.getInstance(context).getMessageInboxRowItemForMessageId(messageId);
    }
}
