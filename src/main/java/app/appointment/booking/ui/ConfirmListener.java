package app.appointment.booking.ui;

/**
 * Callback invoked when a confirm action is clicked.
 */
public interface ConfirmListener {

    /**
     * Receives the primary action and alert id of the clicked confirm.
     */
    void onConfirmClick(String primaryAction, String alertId);
}
