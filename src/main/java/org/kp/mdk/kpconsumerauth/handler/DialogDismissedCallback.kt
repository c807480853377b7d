package org.kp.mdk.kpconsumerauth.handler

/**
 * Told when a dialog that the library showed has been dismissed.
 */
interface DialogDismissedCallback {

    fun dialogHasBeenDismissed()
}
