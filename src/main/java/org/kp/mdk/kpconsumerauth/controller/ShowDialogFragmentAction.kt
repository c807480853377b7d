/*
 * On the main thread, starts the host activity, shows the given DialogFragment in it under the tag
 * "dialogFragment", and finishes that activity once the dialog is dismissed.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity

internal class ShowDialogFragmentAction(
    private val dialogFragment: DialogFragment,
    private val dialogDismissCallback: DialogDismissedCallback?
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            SessionController.activity = SessionController.startActivity() as FragmentHostActivity
            dialogFragment.show(
                SessionController.activity.supportFragmentManager,
                "dialogFragment"
            )

            // show() only schedules a fragment transaction; executing it now lets the fragment
            // create its dialog before the listener is attached below, since a null dialog gets no
            // listener.
            SessionController.activity.supportFragmentManager.executePendingTransactions()

            dialogFragment.dialog?.setOnDismissListener {
                // Dismissal notifies the caller first, then closes the host activity.
                dialogDismissCallback?.dialogHasBeenDismissed()
                SessionController.activity.finish()
            }
        }
    }
}
