/*
 * Dialog listener whose positive button sets the RunTimeData singleton's click flag to false; a
 * negative button press is ignored.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ClickFlagResetDialogListener : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() { RunTimeData.getInstance().setClickFlg(false) }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
