package org.kp.mdk.kpconsumerauth.util

import android.content.DialogInterface

/**
 * Click listener that dismisses the dialog it belongs to
 */
class DismissDialogListener : DialogInterface.OnClickListener {
    /**
     * Any button dismisses; which is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
