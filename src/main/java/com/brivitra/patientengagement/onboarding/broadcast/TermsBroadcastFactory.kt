package com.brivitra.patientengagement.onboarding.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.MutableState
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil

/**
 * The terms screen's receiver: the onboarding loading indicator's broadcasts turn [isLoading] on
 * (the terms buttons disabled under a spinner) and off.
 */
class TermsBroadcastFactory(private val isLoading: MutableState<Boolean>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BiometricOnboardingUtil.ACTION_SHOW_LOADING_INDICATOR -> isLoading.value = true
            BiometricOnboardingUtil.ACTION_HIDE_LOADING_INDICATOR -> isLoading.value = false
        }
    }

    companion object {
        fun createIntentFilter(): IntentFilter = IntentFilter(BiometricOnboardingUtil.ACTION_SHOW_LOADING_INDICATOR).apply {
            addAction(BiometricOnboardingUtil.ACTION_HIDE_LOADING_INDICATOR)
        }
    }
}
