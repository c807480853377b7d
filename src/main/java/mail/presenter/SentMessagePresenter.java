/*
 * Operations for a single sent message: delete it on the server, fetch its details from the
 * server, or read its stored row by message id.
 */
package mail.presenter;

import android.content.Context;

import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public interface SentMessagePresenter {

	public void deleteMessageItemFromServer(String mailReplyId,String ownerId,Map<String, String> HEADER_MAP,Map<String, String> queryParams,String baseUrl);
	
	public void fetchMessageDetailsFromServer(String messageId, String userId,String baseUrl);
	
	public MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context,String messageId);
}
