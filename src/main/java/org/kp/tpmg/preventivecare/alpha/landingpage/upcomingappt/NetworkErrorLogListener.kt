/*
 * Handles both buttons of a network-error dialog by writing a fixed info log line for each button;
 * neither handler does anything beyond logging.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt

import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class NetworkErrorLogListener : GenericDialogListener {

    override fun onNegativeButtonOfNetworkErrorClick() {
        AppLogger.info("onNegativeButtonOfNetworkErrorClick...DialogWithFirebase")
    }

    override fun onPositiveButtonOfNetworkErrorClick() {
        AppLogger.info("onPositiveButtonOfNetworkErrorClick...DialogWithFirebase")
    }
}
