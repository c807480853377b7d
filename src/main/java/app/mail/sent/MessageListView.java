/*
 * Callbacks a message-list screen implements for error dialogs, ending a refresh and redrawing.
 */
package app.mail.sent;

public interface MessageListView {

    void showErrorDialog(String title, String msg);

    void showErrorDialogForStatusCode125(String title,String msg);

    void stopRefresh();

    void updateUi();
}
