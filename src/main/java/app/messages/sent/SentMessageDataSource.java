/*
 * Contract for a single sent message: deleting it on the server, fetching its details, and reading
 * its stored row. Callback lets the presenter refresh the view, report errors, including status
 * 125 and no network, and signal that a delete has finished.
 */
package app.messages.sent;

import android.content.Context;

import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * This interface acts as a contract between View and Presenter
 */
public interface SentMessageDataSource {

    /**
     * messageId is carried through the delete so the response can remove the matching local row.
     */
    void deleteMessageFromServer(String url, String headerType, Map<String,
            String> dataToPost, Map<String, String> headers, String messageId);

    void fetchMessageDetailsFromServer(String messageId, String sentOrInboxMessage, String mrn);

    MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context, String messageId);

    /**
     * The contract
     */
    interface Callback {
        void updateUI();
        void showErrorDialog(String errorTitle, String msg);
        void showErrorDialogForStatucCode125(String errorTitle, String msg);
        void callbackAfterDelete();
        void showNetworkNotAvailableDialog(String errorTitle, String msg);
    }
}
