/*
 * On the main thread, starts the host activity and shows an AuthDialog with the given title and
 * message plus two buttons: sign in, which starts biometric authentication with the shared OAuth
 * handler, and dismiss, which only closes the dialog.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.ui.AuthDialog

internal class ShowSignInButtonDialogAction(
    private val title: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            val alertDialogBuilder =
                AuthDialog(
                    context = SessionController.startActivity() as Context,
                    title = title,
                    message = message
                )

            // The buttons are added to what buildDialog returns before show() creates and displays
            // the dialog.
            alertDialogBuilder.buildDialog()
                .setPositiveButton(R.string.kpca_sign_in) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    try {
                        // Biometric sign-in is tried first; the catch below covers only the
                        // uninitialized-property case, so other exceptions propagate.
                        SessionController.authenticateWithBiometrics(SessionController.oAuthHandler)
                    } catch (exception: UninitializedPropertyAccessException) {
                        // no OAuth handler has been set yet; fall back to the regular sign-in
                        SessionController.authenticate()
                    }
                }
                .setNegativeButton(R.string.kpca_dismiss_button) { di: DialogInterface, _: Int ->
                    di.dismiss()
                }
                .show()

        }
    }
}
