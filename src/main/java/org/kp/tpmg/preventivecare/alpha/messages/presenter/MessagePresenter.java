package org.kp.tpmg.preventivecare.alpha.messages.presenter;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * Sent-message operations of the BFF message details screen: read the stored message by id and
 * delete it on the server.
 */
public interface MessagePresenter {

    MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context, String messageId);

    void deleteBFFMessageItemFromServer(String messageId, String system, String relId);
}
