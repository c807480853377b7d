package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

/**
 * Handles network-error dialog clicks by logging caller-supplied text: negativeMessage for the
 * negative button, positiveMessage for the positive one.
 */
class NetworkErrorMessageListener(val negativeMessage: String, val positiveMessage: String) : GenericDialogListener {

    override fun onNegativeButtonOfNetworkErrorClick() {
        AppLogger.info(negativeMessage)
    }

    override fun onPositiveButtonOfNetworkErrorClick() {
        AppLogger.info(positiveMessage)
    }

}
