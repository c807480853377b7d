/*
 * Keeps the side effects of the sign-in help screen out of the fragment: it sends analytics tap
 * entries and shows the call-assistance dialog, both through objects taken from the Dagger
 * component for the given context.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions

internal class SignInHelpViewModel : ViewModel() {

    internal fun createDynatraceEntry(
        context: Context?,
        event: String?,
        type: KPAnalytics.EventType?
    ) {
        // Any null argument makes the call a no-op; an UninitializedPropertyAccessException is
        // logged, when a device log exists, instead of crashing.
        if (context != null && type != null && event != null) {
            try {
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, event, null, type)
            } catch (f: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(context).kaiserDeviceLog?.e("Crypto", "DaggerWrapper uninitialized")
            }
        }
    }

    internal fun showCallDialog(context: Context, contactNumber: String) {
        val title = context.getString(R.string.kpca_help_call_assistance)
        val dialogFragment = AlertDialogFragment.newInstance(title, contactNumber,
            null, AlertDialogButtonOptions.CALL_BUTTON)
        val sessionController = DaggerWrapper.getComponent(context).sessionController
        // The dialog is hosted by the session activity's fragment manager, not by the calling
        // fragment.
        dialogFragment.show(sessionController.activity.supportFragmentManager, "AlertDialogFragment")
    }
}
