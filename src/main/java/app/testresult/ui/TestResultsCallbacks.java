/*
 * Callbacks a test results screen uses to ask its host to toggle progress, switch fragments,
 * refresh the view and show network or error dialogs, including a dialog variant for status code
 * 125 that carries a URL.
 */
package app.testresult.ui;

import okhttp3.Headers;

public interface TestResultsCallbacks {

    void showHideProgress(boolean showProgress);

    void navigateToTestResultFragment(int fragmentId);

    void updateUi(boolean showView);

    void showNetworkErrorDialog(boolean goBackTo);

    void showErrorDialog(String title, String message, boolean isCancel, String positiveText, int positiveButtonCode, String negativeText, Headers listner);

    void showErrorDialogForStatusCode125(String title, String message, String url, int positiveButtonCode, String negativeText, Headers listner);
}
