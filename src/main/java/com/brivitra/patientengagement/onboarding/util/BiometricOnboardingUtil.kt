package com.brivitra.patientengagement.onboarding.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.ui.LoadingIndicator
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * Keeps an onboarding screen covered by the loading indicator while a system prompt is up (a
 * permission request, the biometric set-up) and takes it away when the prompt is answered; and
 * once the organization's terms are answered, tells the terms screen (by a local broadcast) to
 * show its loading indicator until the answer is recorded.
 */
object BiometricOnboardingUtil {

    const val ACTION_SHOW_LOADING_INDICATOR =
        "com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil#ACTION_SHOW_LOADING_INDICATOR"

    fun onOrgTermsResponse(context: Context) {
        BroadcastManager.sendLocalBroadcast(context, ACTION_SHOW_LOADING_INDICATOR)
    }

    object OnboardingUtilInstance {

        fun onPermissionRequested(context: Context) = show(context)

        fun onPermissionHandled(context: Context) = hide(context)

        fun startOnboarding(context: Context) = show(context)

        fun endOnboarding(context: Context) = hide(context)

        private fun show(context: Context) {
            (context as? FragmentActivity)?.let {
                LoadingIndicator.showLoadingIndicator(it.supportFragmentManager, null)
            }
        }

        private fun hide(context: Context) {
            (context as? FragmentActivity)?.let {
                LoadingIndicator.dismissLoadingIndicator(it.supportFragmentManager)
            }
        }
    }
}
