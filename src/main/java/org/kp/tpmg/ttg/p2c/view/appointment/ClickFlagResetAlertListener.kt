/*
 * Dialog listener whose positive button clears the shared RunTimeData click flag; the negative
 * button does nothing and changes no state.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ClickFlagResetAlertListener : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() { RunTimeData.getInstance().setClickFlg(false) }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
