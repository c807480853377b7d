/*
 * Opens the account-deactivation page in an external browser, or reports through showError why it
 * cannot. openDeactivateAccountURL first checks for a browser via intentResolver, which falls back
 * to IntentResolver if nothing was assigned. It then checks the network from the DI component and
 * notifies the session's event handler when one exists. Finally it starts a VIEW intent for the
 * client's deactivate URL and finishes the calling activity. sendAnalyticsEntry records a view
 * event independently of that flow.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.IntentResolver

class DeactivateAccountViewModel : ViewModel() {
    internal val TAG = "Deactivate Account"
    internal lateinit var intentResolver: IntentResolver
    /**
     * Starts as an empty string, so observers see no error until one of the two failure branches
     * sets a key.
     */
    internal val showError: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    internal fun checkForBrowser(activity: FragmentActivity): Boolean {
        // Keeps an already assigned resolver and only falls back to the IntentResolver object when
        // the lateinit is still unset.
        if (!::intentResolver.isInitialized) {
            intentResolver = IntentResolver
        }
        return intentResolver.checkForBrowserAvailable(activity)
    }

    internal fun openDeactivateAccountURL(activity: FragmentActivity) {
        if (checkForBrowser(activity)) {
            if (DaggerWrapper.getComponent(activity).getNetworkUtils().isNetworkAvailable()) {
                try {
                    val eventHandler = DaggerWrapper.getComponent(activity).sessionController.mEventHandler
                    eventHandler?.onDeactivateCalled()
                } catch (error: UninitializedPropertyAccessException) {
                    DaggerWrapper.getComponent(activity).kaiserDeviceLog?.d(TAG, "Event Handler not available or not configured")
                }
                val deactivateUrl = DaggerWrapper.getComponent(activity).sessionController.mClientInfo.signInHelpDeactivateURL
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deactivateUrl.toString()))
                // A new task is requested because the browser is launched in its own task, and the
                // next line closes this activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            } else {
                showError.value = "no_internet_connection_available"
            }
        } else {
            showError.value = "Not Available"
        }
    }

    internal fun sendAnalyticsEntry(context: Context, logEntry: String) {
        // The "_ADA" suffix is passed only when accessibility is enabled; otherwise null is sent.
        DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, logEntry, if (AccessibilityUtil.isAccessibilityEnabled(context)) "_ADA" else null, KPAnalytics.EventType.VIEW)
    }
}
