/*
 * On the main thread, starts the host activity, stores it as SessionController.activity and shows
 * an AuthDialog on it with the given title, message and optional dismiss callback.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.ui.AuthDialog
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity

internal class ShowDialogAction(
    private val title: String,
    private val message: String,
    private val dialogDismissCallback: DialogDismissedCallback?
) :
    () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            // The started activity must be a FragmentHostActivity or the cast throws; storing it
            // lets other code, such as the biometric callbacks, finish the same screen later.
            SessionController.activity = SessionController.startActivity() as FragmentHostActivity
            AuthDialog(
                context = SessionController.activity,
                title = title,
                message = message,
                dialogDismissCallback = dialogDismissCallback
            ).buildDialog().show()
        }
    }
}
