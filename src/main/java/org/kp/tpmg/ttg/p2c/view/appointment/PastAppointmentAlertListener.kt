/*
 * Dialog listener for the past-appointment alert: the positive button resets the shared
 * RunTimeData clickFlg to false, and the negative button does nothing.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class PastAppointmentAlertListener : GenericDialogListener {
    public override fun onNegativeButtonOfNetworkErrorClick() =
        Unit

    public override fun onPositiveButtonOfNetworkErrorClick() {
        (RunTimeData.getInstance()).clickFlg = false
    }
}
