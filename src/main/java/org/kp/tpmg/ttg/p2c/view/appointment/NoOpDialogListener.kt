/*
 * Dialog listener that ignores both buttons, leaving every flag and view exactly as it was.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

internal class NoOpDialogListener : GenericDialogListener {
    override fun onPositiveButtonOfNetworkErrorClick() { }
    override fun onNegativeButtonOfNetworkErrorClick() { }
}
