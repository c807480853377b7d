package app.mail.sent;

/**
 * Callbacks to the sent message detail view.
 */
public interface SentMessageView {

    /**
     * The detail fragment forwards this to its host's DeleteListener.
     */
    void callbackAfterDelete();

    /**
     * Error dialog to be shown in UI.
     */
    void showErrorDialog(String title, String msg);

    /**
     * Error dialog shown for status code 125.
     */
    void showErrorDialogForStatucCode125(String title, String msg);

    /**
     * Network Error dialog to be shown in UI.
     */
    void showNetworkNotAvailableDialog(String title, String msg);

    /**
     * The detail fragment reloads and redraws the message.
     */
    void updateUI();
}
