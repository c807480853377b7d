/*
 * Lists the calls a screen must support: toggling progress, error dialogs carrying server code,
 * status and headers, network error notices, and refreshing past results once loading ends.
 */
package app.testresult.ui;

import okhttp3.Headers;

public interface TestResultView {

	void showHideProgress(boolean visible);

	void showErrorDialog(String dialogTitle, String textMessage, boolean isTimeOutDialog, String serverErrorCode, int statusCode, String strErrorMessageState, Headers callOutType);

	void showErrorDialogForStatusCode125(String dialogTitle, String textMessage, String serverErrorCode, int statusCode, String strErrorMessageState, Headers callOutType);

	void showNetworkErrorDialog(boolean isNetworkMessage);

	void updatePastResultUI(boolean allDataLoaded);
}
