/*
 * Backs a native sign-in screen with LiveData flags for an empty user ID and password, a
 * page-close flag, a recovered user ID and a spinner state, plus alert dialogs and analytics
 * entries. The validate methods set the error flags, noErrorsExist reads them, and authenticate
 * hands the credentials to the session controller from the DI component. An alert is chosen by
 * matching the alert text, logged as an ERROR analytics event, and shown on
 * SessionController.activity's fragment manager. Spinner and recovered-ID updates use postValue,
 * so they can be triggered from any thread.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class NativeSignInViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Used only as the device-log tag when the analytics lookup fails in createDynatraceEntry.
     */
    private val TAG: String = NativeSignInViewModel::class.java.simpleName
    internal val userIDError = MutableLiveData<Boolean>().apply { value = false }
    internal val passwordError = MutableLiveData<Boolean>().apply { value = false }
    internal val closePageFlag = MutableLiveData<Boolean>().apply { value = false }
    internal val recoveredUserId = MutableLiveData<String?>().apply { value = null }
    /**
     * Has no initial value, so observers receive nothing until showProgressSpinner or
     * hideProgressSpinner runs; it is read through getShowProgressSpinner as plain LiveData.
     */
    internal var shouldShowProgressSpinner = MutableLiveData<Boolean>()
    /**
     * Cleared after the first "mobileapp:consumer-sign-on" event goes through
     * createDynatraceEntry.
     */
    internal var hasNotSentInitialDynatraceLog = true

    fun getShowProgressSpinner(): LiveData<Boolean> {
        return shouldShowProgressSpinner
    }

    /**
     * Uses postValue, so the user-found callback may arrive on a background thread.
     */
    internal val onUserIDFoundListener: OnUserIDFoundListener = object : OnUserIDFoundListener {
        override fun onUserFound(userId: String) {
            recoveredUserId.postValue(userId)
        }
    }

    /**
     * Assigning value requires the main thread; null, empty and whitespace-only input all set the
     * error flag to true.
     */
    internal fun validateUserIDEntry(userId: String?) {
        userIDError.value = userId.isNullOrBlank()
    }

    internal fun validatePasswordEntry(password: String?) {
        passwordError.value = password.isNullOrBlank()
    }

    internal fun generateNativeSignInAlertDialog(
        context: Context,
        alertText: String
    ) {
        // Matching is on exact strings, so any other text falls into the default branch. Each
        // branch logs "<title>: <detail>" as an ERROR event before showing its dialog under the
        // tag "AlertDialogFragment".
        when (alertText) {
            "no_internet_connection_available" -> {
                val detail = context.getString(R.string.kpca_error_please_check_network)

                createDynatraceEntry(
                    context,
                    "${context.getString(R.string.kpca_error_no_internet_connection)}: $detail",
                    KPAnalytics.EventType.ERROR
                )

                AlertDialogFragment.newInstance(
                    context.getString(R.string.kpca_error_no_internet_connection),
                    detail, true
                ).show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
            }

            "One or more fields are empty" -> {
                val detail = context.getString(R.string.kpca_error_all_fields_required)

                createDynatraceEntry(
                    context,
                    "${context.getString(R.string.kpca_error_invalid_entry)}: $detail",
                    KPAnalytics.EventType.ERROR
                )

                AlertDialogFragment.newInstance(
                    context.getString(R.string.kpca_error_invalid_entry),
                    context.getString(R.string.kpca_error_all_fields_required), true
                ).show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
            }

            else -> {
                //all default cases
                val detail = context.getString(R.string.kpca_error_exists_msg)

                createDynatraceEntry(
                    context,
                    "${context.getString(R.string.kpca_error_invalid_entry)}: $detail",
                    KPAnalytics.EventType.ERROR
                )

                AlertDialogFragment.newInstance(
                    context.getString(R.string.kpca_error_invalid_entry),
                    context.getString(R.string.kpca_error_exists_msg), true
                ).show(SessionController.activity.supportFragmentManager, "AlertDialogFragment")
            }
        }
    }

    /**
     * Both flags start false, so this returns true before either validation has run.
     */
    internal fun noErrorsExist(): Boolean {
        return userIDError.value == false && passwordError.value == false
    }

    /**
     * The session controller is resolved from the DI component looked up through the application.
     */
    internal fun authenticate(context: Context, userName: String, password: String) {
        val sessionController = DaggerWrapper.getComponent(getApplication()).getSessionController()
        sessionController.authenticate(userName, password)
    }

    internal fun createDynatraceEntry(
        context: Context,
        event: String,
        type: KPAnalytics.EventType
    ) {
        // Both branches send the same analytics entry; the first branch additionally clears
        // hasNotSentInitialDynatraceLog after the first sign-on event. If the component's
        // properties are uninitialized, the entry is dropped and a device-log error is written
        // when kaiserDeviceLog exists.
        try {
            if (event == "mobileapp:consumer-sign-on" && hasNotSentInitialDynatraceLog) {
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                    context, event, null,
                    type
                )
                hasNotSentInitialDynatraceLog = false
            } else {
                DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                    context, event,
                    null, type
                )
            }
        } catch (e: UninitializedPropertyAccessException) {
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(
                TAG,
                "DaggerWrapper uninitialized"
            )
        }
    }

    /**
     * postValue makes this callable from background threads; the main thread sees only the latest
     * of several quick posts.
     */
    internal fun showProgressSpinner() {
        shouldShowProgressSpinner.postValue(true)
    }

    internal fun hideProgressSpinner() {
        shouldShowProgressSpinner.postValue(false)
    }
}
