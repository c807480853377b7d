package org.kp.tpmg.preventivecare.alpha.messages.view;

/**
 * Callbacks from the messages presenter to the message details screen.
 */
public interface ProgressListener {

    /**
     * The message was deleted on the server and in the local store.
     */
    void callbackAfterDelete();

    void showLoadingProgressBar();

    void hideLoadingProgressBar();

    void showErrorDialog(String title, String message);
}
