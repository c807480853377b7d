/*
 * Resets the shared clickFlg held by the RunTimeData singleton when the positive button is
 * pressed; negative presses are ignored entirely.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class ClickFlagResetWarningListener : GenericDialogListener {
    public override fun onNegativeButtonOfNetworkErrorClick() =
        Unit

    public override fun onPositiveButtonOfNetworkErrorClick() {
        (RunTimeData.getInstance()).clickFlg = false
    }
}
