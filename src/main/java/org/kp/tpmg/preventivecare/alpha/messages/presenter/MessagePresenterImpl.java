/*
 * Runs the sent-message flow of a message details screen: a synchronous read of one stored
 * message, and an asynchronous Retrofit delete whose outcome is handed back on the main thread.
 * The delete shows progress first. On a confirmed reply it removes the local row and calls
 * callbackAfterDelete; any other reply, or a network failure, hides progress and shows the same
 * error dialog.
 */
package org.kp.tpmg.preventivecare.alpha.messages.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.messages.view.ProgressListener;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.DeleteMessage;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import app.database.AppointmentQueries;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads sent messages from the local store (MESSAGESENTLISTITEM) and deletes them through the BFF
 * delete call; the view is told of progress, errors and a finished delete.
 */
public class MessagePresenterImpl implements MessagePresenter {

    private final Context context;
    private final ProgressListener view;
    /** The view is told on the main thread, whichever thread the call's answer comes on. */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public MessagePresenterImpl(Context context, ProgressListener view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context, String messageId) {
        // The lookup uses the context passed in, not the one the presenter holds.
        return AppointmentQueries.getInstance(context).getMessageInboxRowItemForMessageId(messageId);
    }

    @Override
    public void deleteBFFMessageItemFromServer(String messageId, String system, String relId) {
        // Progress is shown before the request and hidden in both the response path and the
        // failure path, so every call ends with it hidden.
        view.showLoadingProgressBar();
        // A null relId becomes "" for both the URL and the headers, system goes through
        // Utils.handleStrNull, and the mailbox is always "SENT".
        String url = AppConfig2.getBFFDeleteMessageUrl(messageId, Utils.handleStrNull(system), relId == null ? "" : relId, "SENT");
        Call<DeleteMessage> call = NetworkServiceProvider.getNetworkServiceInstance().getAPI()
                .deleteMessages(url, Utils.buildHeadersForBFFDeleteMessage(context, relId == null ? "" : relId));
        call.enqueue(new Callback<DeleteMessage>() {
            @Override
            public void onResponse(Call<DeleteMessage> call, Response<DeleteMessage> response) {
                DeleteMessage body = response.body();
                // A delete counts only when all three hold: a 2xx code, a body, and a response
                // field equal to "true" ignoring case. For example, 200 with "TRUE" deletes, while
                // 200 with "false", 200 with no body, or a 500 all show the error. The flag is
                // worked out before posting, so the posted block reads a final value.
                boolean deleted = response.isSuccessful() && body != null && "true".equalsIgnoreCase(body.getResponse());
                mainThread.post(() -> {
                    view.hideLoadingProgressBar();
                    if (deleted) {
                        // The local row is removed only after the server confirms, so a failed
                        // delete leaves the message stored.
                        AppointmentQueries.getInstance(context).deleteSentMessageForMessageId(context, messageId);
                        view.callbackAfterDelete();
                    } else {
                        showDeleteError();
                    }
                });
            }

            @Override
            public void onFailure(Call<DeleteMessage> call, Throwable t) {
                AppLogger.exception(t.getMessage());
                mainThread.post(() -> {
                    view.hideLoadingProgressBar();
                    showDeleteError();
                });
            }
        });
    }

    /**
     * The title and message are looked up by key in the locale map, and every failure shows this
     * same pair.
     */
    private void showDeleteError() {
        Map<String, String> localeStrings = Utils.initializeLocale(context);
        view.showErrorDialog(Utils.getStringOnKey(context, localeStrings, "server_error_title"),
                Utils.getStringOnKey(context, localeStrings, "reschedule_alert_msg_wifi_airplane_mode_off"));
    }
}
