/*
 * Connects a SentMessageView to a SentMessageDataSource. Requests from the view go down to the
 * data source unchanged. The data source is built with this object as its Callback, so delete,
 * refresh and error outcomes are relayed back to the view one-for-one. No state is kept beyond
 * those two references.
 */
package mail.presenter;

import android.content.Context;

import java.util.Map;

import app.messages.sent.SentMessageDataSource;
import app.mail.sent.SentMessageView;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class SentMessagePresenterImpl implements SentMessagePresenter, SentMessageDataSource.Callback{

	private SentMessageView view;
	private SentMessageDataSource interactor;
	
	public SentMessagePresenterImpl(Context context, SentMessageView view) {
		this.view = view;
		this.interactor = new app.messages.sent.SentMessagePresenter(context, this);
	}

	@Override
	public void callbackAfterDelete() {
		view.callbackAfterDelete();
	}

	@Override
	public void showErrorDialog(String title, String message) {
		view.showErrorDialog(title, message);
	}

	@Override
	public void showErrorDialogForStatucCode125(String titleTxt, String failureMessage) {
		view.showErrorDialogForStatucCode125(titleTxt, failureMessage);
	}

	@Override
	public void showNetworkNotAvailableDialog(String title, String message) {
		view.showNetworkNotAvailableDialog(title, message);
	}

	@Override
	public void updateUI() {
		view.updateUI();
	}

	@Override
	public void deleteMessageItemFromServer(String mailReplyId, String ownerId,	Map<String, String> HEADER_MAP, Map<String, String> queryParams, String baseUrl) {
		// Delegates to deleteMessageFromServer, passing the header and query maps exactly as
		// given.
		interactor.deleteMessageFromServer(mailReplyId, ownerId, HEADER_MAP, queryParams, baseUrl);
	}

	@Override
	public void fetchMessageDetailsFromServer(String messageId, String userId, String baseUrl) {
		interactor.fetchMessageDetailsFromServer(messageId, userId, baseUrl);
	}

	@Override
	public MessageInboxJsonObj getSentMessageDataUsingMsgId(Context context, String messageId) {
		return interactor.getSentMessageDataUsingMsgId(context, messageId);
	}

}
