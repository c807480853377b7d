/*
 * Dialog listener that resets the shared RunTimeData click flag to false on the positive button
 * and ignores the negative button.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class ClickFlagResetAltDialogListener : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() { RunTimeData.getInstance().setClickFlg(false) }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
