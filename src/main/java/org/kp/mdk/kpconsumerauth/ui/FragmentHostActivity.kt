/*
 * Hosts library fragments and dialogs, and reports itself to SessionController on every resume. It
 * shows two kinds of dialog. A DialogFragment goes through the fragment manager, and its dismissal
 * callback is driven by the fragment's lifecycle. An AuthDialog is built from a title and a
 * message and receives the callback itself.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback

/**
 * Hosts the library's screens (fragments put in R.id.fragment_container through FragmentHelper)
 * and its dialogs. It tells SessionController each time it is in front, which is what
 * SessionController.startActivity waits for.
 */
class FragmentHostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_fragment_host_activity)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so SessionController receives an already resumed activity,
        // and again on every return to the front.
        SessionController.activityReady(this)
    }

    internal fun showDialog(dialogFragment: DialogFragment, dialogDismissCallback: DialogDismissedCallback?) {
        dialogDismissCallback?.let { callback ->
            dialogFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // ON_DESTROY of the dialog fragment fires once it is torn down, which covers
                // dismissal by the user or by code; the observer is added before show, so it is in
                // place before the fragment's lifecycle starts.
                override fun onDestroy(owner: LifecycleOwner) {
                    callback.dialogHasBeenDismissed()
                }
            })
        }
        // The class's simple name serves as the FragmentManager tag.
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    internal fun showDialog(title: String, message: String, dialogDismissCallback: DialogDismissedCallback?) {
        AuthDialog(this, title, message, dialogDismissCallback).buildDialog().show()
    }
}
