/*
 * Tells the optional event handler about the error, then shows an AuthErrorDialog for it with the
 * tag "AuthErrorDialog". It uses the shared context and the activity passed in.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog

internal class ErrorDialogAction(private val error: AuthError, private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        SessionController.mEventHandler?.willDisplayError(error)
        val dialog = AuthErrorDialog.newInstance(error)
        SessionController.fragmentHelper.showDialogFragment(dialog, "AuthErrorDialog", SessionController.mContext, activity)
    }
}
