/*
 * Contract for loading the sent-message list: a server fetch plus database reads for entitlement
 * and member counts, the member list, spinner entries, list rows and a single row by message id.
 * Callback is how the presenter reports back to the view: refresh the UI, show errors, with a
 * separate path for status 125, and stop the refresh indicator.
 */
package app.messages.sent;

import android.content.Context;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * This interface acts as a contract between View and Presenter
 */
public interface SentListDataSource {
    void fetchSentItemsFromServer();

    int getEntitlementsCountFromDB(Context context);

    int getMemberListCount(Context context);

    MemberList getMessCountMemberList(Context context);

    List<EmailSpinnerData> getSentEmailSpinnerData(Context context);

    /**
     * mrn is passed through unchanged to the query; with no arguments it is an empty array.
     */
    List<MessageInboxJsonObj> getSentListData(Context context, String... mrn);

    MessageInboxJsonObj fetchARowFromDatabaseOnMessageId(Context context, String messageId);

    /**
     * The contract
     */
    interface Callback {
        void showErrorDialog(String errorTitle, String msg);
        void showErrorDialogForStatusCode125(String errorTitle, String msg);
        void updateUi();
        void stopRefresh();
    }
}
