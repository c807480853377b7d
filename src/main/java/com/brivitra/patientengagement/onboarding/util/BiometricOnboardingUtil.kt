package com.brivitra.patientengagement.onboarding.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.ui.LoadingIndicator
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager

/**
 * Keeps an onboarding screen covered by the loading indicator while a system prompt is up (a
 * permission request, the biometric set-up) and takes it away when the prompt is answered; and
 * once the organization's terms are answered, tells the terms screen (by a local broadcast) to
 * show its loading indicator until the answer is recorded (the same broadcast, and its hide
 * counterpart, serve the component's show/hide calls, which come with the application context).
 */
object BiometricOnboardingUtil {

    const val ACTION_SHOW_LOADING_INDICATOR =
        "com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil#ACTION_SHOW_LOADING_INDICATOR"

    const val ACTION_HIDE_LOADING_INDICATOR =
        "com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil#ACTION_HIDE_LOADING_INDICATOR"

    fun onOrgTermsResponse(context: Context) {
        BroadcastManager.sendLocalBroadcast(context, ACTION_SHOW_LOADING_INDICATOR)
    }

    object OnboardingUtilInstance {

        fun onPermissionRequested(context: Context) = show(context)

        fun onPermissionHandled(context: Context) = hide(context)

        fun startOnboarding(context: Context) = show(context)

        fun endOnboarding(context: Context) = hide(context)

        fun onPermissionRequestStarting(context: Context) = show(context)

        fun onOnboardingStepComplete(context: Context) = hide(context)

        /** From the application context: the open onboarding step's own loading state, by local broadcast. */
        fun showLoadingIndicator(context: Context) =
            BroadcastManager.sendLocalBroadcast(context, ACTION_SHOW_LOADING_INDICATOR)

        fun hideLoadingIndicator(context: Context) =
            BroadcastManager.sendLocalBroadcast(context, ACTION_HIDE_LOADING_INDICATOR)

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

/** The util's instance as the pre-login pager names it. */
val BiometricOnboardingUtilInstance get() = BiometricOnboardingUtil.OnboardingUtilInstance
