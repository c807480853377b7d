/*
 * Builds a themed, non-cancelable alert and logs its title and message as an error analytics entry
 * whenever a context is present. On close, both builders first run the optional dismiss callback.
 * The no-argument version then finishes the session's host activity, while the other runs the
 * caller's lambda instead.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback

internal class AuthDialog(
    val context: Context?,
    val title: String,
    val message: String,
    val dialogDismissCallback: DialogDismissedCallback? = null
) {
    fun buildDialog(): AlertDialog.Builder {
        context?.let { reportFailureToDynatrace(title, message, it) }

        return AlertDialog.Builder(ContextThemeWrapper(this.context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.kpca_dismiss_button), null)
            .setOnDismissListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                SessionController.activity.finish()
            }
            .setOnCancelListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                SessionController.activity.finish()
            }

    }

    fun buildDialog(
        buttonString: String,
        onDismiss: () -> Unit
    ) : AlertDialog.Builder {
        context?.let { reportFailureToDynatrace(title, message, it) }

        return AlertDialog.Builder(ContextThemeWrapper(this.context, R.style.kpca_ResultDialog))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonString, null)
            .setOnDismissListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                onDismiss()
            }
            .setOnCancelListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                onDismiss()
            }

    }

    /**
     * Records the failure through the library utility with a null second argument and the dialog's
     * title and message as details.
     */
    private fun reportFailureToDynatrace(title: String, message: String, context: Context) {
        DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(context, null, title, message)
    }

    /**
     * Uses the overload that finishes the session's host activity once dismissed.
     */
    fun showDialog() {
        buildDialog().show()
    }
}
