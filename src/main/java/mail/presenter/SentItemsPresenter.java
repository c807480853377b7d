/*
 * Sits between a sent-messages list view and a SentListDataSource. Query methods pass straight
 * through to the data source and return its results. The data source is created with this
 * presenter as its Callback, so outcomes of fetchSentItemsFromServer come back as stopRefresh,
 * updateUi or error calls. Each of these is forwarded unchanged to the view.
 */
package mail.presenter;

import android.content.Context;

import java.util.List;

import app.messages.sent.SentListDataSource;
import app.messages.sent.SentListPresenter;
import app.mail.sent.MessageListView;

import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class SentItemsPresenter implements SentItemsContract, SentListDataSource.Callback {
	
	private MessageListView view;
	private final SentListDataSource interactor;
	
	public SentItemsPresenter(Context context, MessageListView view) {
		this.view = view;
		// The view is assigned before this line, so any callback the data source makes through
		// this presenter finds a non-null view.
		this.interactor = new SentListPresenter(context, this);
	}

	public void fetchSentItemsFromServer() {
		interactor.fetchSentItemsFromServer();
	}

	public MessageInboxJsonObj fetchARowFromDatabaseOnMessageId(Context context, String messageId) {
		return interactor.fetchARowFromDatabaseOnMessageId(context, messageId);
	}

	/**
	 * The varargs arrive as an array and are passed on as one; calling with no ids passes an empty
	 * array.
	 */
	public List<MessageInboxJsonObj> getSentListData(Context context, String... patientId) {
		return interactor.getSentListData(context, patientId);
	}

	public int getMemberListCount(Context context) {
		return interactor.getMemberListCount(context);
	}

	/**
	 * Delegates to the data source's getEntitlementsCountFromDB under a shorter name.
	 */
	public int getEntitlementsCount(Context context) {
		return interactor.getEntitlementsCountFromDB(context);
	}

	public MemberList getMessCountMemberList(Context context) {
		return interactor.getMessCountMemberList(context);
	}

	public List<EmailSpinnerData> getSentEmailSpinnerData(Context context) {
		return interactor.getSentEmailSpinnerData(context);
	}

	@Override
	public void stopRefresh() {
		view.stopRefresh();
	}

	@Override
	public void updateUi() {
		view.updateUi();
	}

	@Override
	public void showErrorDialog(String title, String message) {
		view.showErrorDialog(title, message);
	}

	@Override
	public void showErrorDialogForStatusCode125(String title, String message) {
		view.showErrorDialogForStatusCode125(title, message);
	}

}
