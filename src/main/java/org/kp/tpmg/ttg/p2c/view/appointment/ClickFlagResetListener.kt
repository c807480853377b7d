/*
 * Dialog listener that clears the shared RunTimeData click flag when the positive button is
 * pressed and does nothing on negative.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ClickFlagResetListener : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() { RunTimeData.getInstance().setClickFlg(false) }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
