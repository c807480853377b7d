package org.kp.tpmg.ttg.mdogenericdialog.listener;

/**
 * Receives the button taps of a generic (network error) dialog. The negative button does nothing
 * unless a listener overrides it.
 */
public interface GenericDialogListener {

    void onPositiveButtonOfNetworkErrorClick();

    default void onNegativeButtonOfNetworkErrorClick() {
    }
}
