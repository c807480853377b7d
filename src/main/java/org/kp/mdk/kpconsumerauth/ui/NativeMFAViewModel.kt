/*
 * Holds state and helpers for an MFA passcode screen: SMS and email configs as LiveData, an error
 * message taken from a successful-status response, and formatting of the delivery target.
 * setMfaTargetText sorts configs by type into the two LiveData fields. requestPassCode delegates
 * to the repository, and evaluateResultForUserMessage decides from the response whether the flow
 * may go on. Before each of the two generateAlertDialog overloads builds an AlertDialogFragment,
 * it logs an error entry and a failure view event through the DI component's libUtil.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.StringUtils

class NativeMFAViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    internal var emailConfig = MutableLiveData<MFAConfig?>().apply { value = null }
    internal var smsConfig = MutableLiveData<MFAConfig?>().apply { value = null }
    internal var mfaFlowHandler: MfaFlowHandler? = null
    internal var errorFrom200Response: String? = null

    /**
     * postValue lets this run off the main thread; if two configs share a type before the main
     * thread runs, only the last posted one is delivered.
     */
    internal fun setMfaTargetText(configs: List<MFAConfig>) {
        configs.forEach {
            when (it.type) {
                MFAConfig.MFAType.SMS -> smsConfig.postValue(it)
                MFAConfig.MFAType.EMAIL -> emailConfig.postValue(it)
            }
        }
    }

    /**
     * Returns the repository response unchanged; any exception from requestOTP reaches the caller.
     */
    internal fun requestPassCode(
        flowId: String,
        selectedId: String,
        repository: AuthRepository
    ): NetworkResponse {
        return repository.requestOTP(flowId, selectedId)
    }

    /**
     * Returns false only when StringUtils finds a user message in the response, and stores that
     * message in errorFrom200Response. A null result or any thrown exception yields true and
     * leaves the stored message as it was.
     */
    internal fun evaluateResultForUserMessage(result: NetworkResponse): Boolean {
        try {
            val json: String? = StringUtils.getUserMessage(result)
            if (json != null) {
                errorFrom200Response = json
                return false
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Example: "5551234567" becomes "(555) 123-4567", and "1234" is padded to "******1234", giving
     * "(***) ***-1234". Any target containing "@" is returned unchanged. For longer inputs, the
     * last part holds everything from index 6 onward.
     */
    internal fun getFormattedTarget(target: String): String {
        var targetText = target
        if (!targetText.contains("@")) {
            while (targetText.length < 10) {
                targetText = "*$targetText"
            }
            val part1 = targetText.substring(0, 3)
            val part2 = targetText.substring(3, 6)
            val part3 = targetText.substring(6)
            targetText = "($part1) $part2-$part3"
        }
        return targetText
    }

    /**
     * Checking the formatted text for "@" matches getFormattedTarget's own branch, since phone
     * formatting never adds an "@".
     */
    internal fun getFormattedTargetWithLabel(target: String, context: Context): String {
        val formattedTarget = getFormattedTarget(target)
        return if (!formattedTarget.contains("@")) {
            context.getString(R.string.kpca_2fa_method_text) + " $formattedTarget"
        } else {
            context.getString(R.string.kpca_2fa_method_email) + " $formattedTarget"
        }
    }

    /**
     * Passcode overload: it logs a null error code and always uses the fixed invalid-passcode text
     * as the body.
     */
    internal fun generateAlertDialog(context: Context): AlertDialogFragment {
        // create Dynatrace error
        DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
            context,
            null,
            "MFA",
            context.getString(R.string.kpca_2fa_invalid_passcode_error)
        )

        DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
            context,
            "mobileapp:2fa-interrupt:verify-identity:failure",
            null,
            KPAnalytics.EventType.VIEW
        )

        val title = context.getString(R.string.kpca_error_invalid_entry)
        val body = context.getString(R.string.kpca_2fa_invalid_passcode_error)
        return AlertDialogFragment.newInstance(title, body, true)
    }

    /**
     * Falls back to the invalid-entry title and the general service body when the AuthError lacks
     * them; the logged description uses the same fallback.
     */
    internal fun generateAlertDialog(
        context: Context,
        error: AuthError
    ): AlertDialogFragment {
        // create Dynatrace error
        DaggerWrapper.getComponent(context).libUtil.createErrorAnalyticsEntry(
            context,
            error.code,
            "MFA",
            error.description ?: context.getString(R.string.kpca_general_service_error_body)
        )

        DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
            context,
            "mobileapp:2fa-interrupt:verify-identity:failure",
            null,
            KPAnalytics.EventType.VIEW
        )

        val title = error.title ?: context.getString(R.string.kpca_error_invalid_entry)
        val body = error.description ?: context.getString(R.string.kpca_general_service_error_body)
        return AlertDialogFragment.newInstance(title, body, true)
    }
}
