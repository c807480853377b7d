/*
 * Dialog listener whose positive and negative button callbacks both return Unit and change no
 * state.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class EmptyNetworkErrorListener : GenericDialogListener {
    public override fun onNegativeButtonOfNetworkErrorClick() =
        Unit

    public override fun onPositiveButtonOfNetworkErrorClick() =
        Unit
}
