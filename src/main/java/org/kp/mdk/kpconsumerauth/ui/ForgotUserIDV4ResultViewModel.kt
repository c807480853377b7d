/*
 * Holds the actions behind the forgot-user-ID result screen: going to native sign-in without
 * stacking a second copy of it, and recording analytics events.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

class ForgotUserIDV4ResultViewModel : ViewModel() {

    /**
     * Handle SignIn Button clicked from the [ForgotUserIDV4ResultFragment]
     */
    internal fun handleSignInButtonClicked(fragmentManager: FragmentManager) {
        // popBackStack with flag 0 removes only the entries above the tagged one, leaving the
        // existing sign-in fragment on top; otherwise a new one is shown and pushed under the same
        // tag, so a later click finds it.
        FragmentHelper().apply {
            if (isFragmentInBackStack(fragmentManager, "native_sign_in_fragment")) {
                fragmentManager.popBackStack("native_sign_in_fragment", 0)
            } else {
                showAndAddToBackStackFragmentWithTag(NativeSignInFragment.newInstance(), "native_sign_in_fragment")
            }
        }
    }

    /**
     * Creates Dynatrace error & exception event
     */
    internal fun createDynatraceEntry(context: Context?, event: String?, type: KPAnalytics.EventType?) {
        // Does nothing if any argument is null; if the analytics dependency is not initialized, it
        // logs an error to the device log instead, and that step is skipped when the log is null.
        if (context != null && type != null && event != null) {
            try {
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, event, null, type)
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(context).kaiserDeviceLog?.e("Crypto", "DaggerWrapper uninitialized")
            }
        }
    }
}
