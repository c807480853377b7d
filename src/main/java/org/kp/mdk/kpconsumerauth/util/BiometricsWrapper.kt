/*
 * Wraps the FingerprintPrefs biometric calls and drives the session's biometric enrollment dialog,
 * error dialog and prompt. initialize must run first: it sets the context, refresh-token
 * controller, optional handler, device log and session controller that the opt-in, readiness,
 * dialog and prompt methods read, and calling those earlier throws on the unset lateinit fields.
 * Flows that suspend on a CancellableContinuation get it resumed when the user finishes: on prompt
 * success or error, on the error dialog's negative button, or at once when no enrollment dialog is
 * due.
 */
package org.kp.mdk.kpconsumerauth.util

import org.kp.mdk.kpconsumerauth.controller.showBiometricForGateCheckPrompt
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.kpsecurity.FingerprintPrefs
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.log.KaiserDeviceLog
import kotlin.coroutines.resume

class BiometricsWrapper {
    internal lateinit var sessionController: SessionController
    internal lateinit var mRefreshTokenController: RefreshTokenController
    internal var mBiometricAuthenticationHandler: BiometricAuthHandler? = null
        private set
    internal lateinit var mPreferenceController: PreferenceController
    internal lateinit var mContext: Context
    internal var deviceLog: KaiserDeviceLog? = null
    internal var executor: Executor = ExecutorImpl()

    private fun getPreferenceController(context: Context): PreferenceController {
        // The controller is fetched from the Dagger component on first use and then cached, so
        // later calls reuse it whatever context they pass.
        if (!::mPreferenceController.isInitialized) mPreferenceController =
            DaggerWrapper.getComponent(context).preferenceController
        return mPreferenceController
    }

    fun biometricGateCheck() {
        FingerprintPrefs.biometricGateCheck()
    }

    fun biometricOptIn() {
        getPreferenceController(this.mContext).saveBiometricOptIn(true)
    }

    fun biometricOptOut() {
        getPreferenceController(this.mContext).saveBiometricOptIn(false)
    }

    internal fun closeDialogBehavior(cancellableContinuation: CancellableContinuation<Unit>? = null) {
        // Resuming comes before finishing the host activity, so the suspended caller is released
        // even if finishing fails.
        if (cancellableContinuation != null) cancellableContinuation.resume(
            Unit
        )
        sessionController.makeSureFragmentHostActivityIsFinished()
    }

    fun initBiometric(
        isEnrolling: Boolean,
        activity: FragmentActivity,
        authenticationCallback: BiometricPrompt.AuthenticationCallback
    ) {
        FingerprintPrefs.initBiometric(isEnrolling, activity, authenticationCallback)
    }

    internal fun initialize(
        context: Context,
        refreshTokenController: RefreshTokenController,
        biometricAuthenticationHandler: BiometricAuthHandler? = null
    ): BiometricsWrapper {
        mContext = context
        mRefreshTokenController = refreshTokenController
        mBiometricAuthenticationHandler = biometricAuthenticationHandler
        // The log is fetched before the session controller so that a failed lookup below can still
        // be logged.
        this.deviceLog = DaggerWrapper.getComponent(context).kaiserDeviceLog

        // If the component lookup throws, the code falls back to SessionController referenced as
        // an object value instead of failing initialization.
        sessionController = try {
            DaggerWrapper.getComponent(mContext).sessionController
        } catch (e: Exception) {
            deviceLog?.e("BiometricsWrapper", "DaggerWrapper unable to access component")
            SessionController
        }
        // Returning this lets callers chain initialize onto construction.
        return this
    }

    fun isBiometricHardwareAvailable(context: Context): Boolean {
        return FingerprintPrefs.isBiometricHardwareAvailable(context)
    }

    fun isBiometricsReadyToUse(context: Context): Boolean {
        return FingerprintPrefs.isBiometricPromptReadyToUse(context)
    }

    internal fun isReadyToAddBiometricsGateCheck(
        refreshTokenController: RefreshTokenController
    ): Boolean {
        // Both must hold; with no refresh token the biometric readiness check is skipped by
        // short-circuit.
        return refreshTokenController.refreshTokenExists(this.mContext) && this.isBiometricsReadyToUse(
            this.mContext
        )
    }

    internal fun maybeEnrollInBiometricDialog(cancellableContinuation: CancellableContinuation<Unit>) {
        // Called before the enrollment flag and terms check are read below.
        sessionController.processUserIfDifferentThanLast()
        if (sessionController.userIntendsToEnrollInBiometrics || sessionController.shouldShowBiometricTermsOauth()) {
            // Clearing the flag means the intent triggers the dialog once; later calls show it
            // again only if the terms check still says so.
            sessionController.userIntendsToEnrollInBiometrics = false
            // In this branch the dialog owns the continuation, while the else branch resumes it
            // directly, so the caller is never left suspended by this method.
            sessionController.showEnrollInBiometricDialog(cancellableContinuation)
            // The audit log is sent through the executor's IO launch, so the dialog is not held up
            // by it.
            executor.launchIO {
                sessionController.getInitializedAuditLogHelper().sendAuditLog(
                    sessionController.mContext,
                    AuditLog.AuditLogType.BIOMETRIC_SETUP_REQUESTED
                )
            }
        } else {
            cancellableContinuation.resume(Unit)
        }
    }

    fun setBiometricPromptEnrollCustomText(title: String, message: String) {
        FingerprintPrefs.setBiometricPromptEnrollCustomText(title, message)
    }

    @SuppressLint("VisibleForTests")

    internal fun showBiometricErrorDialog(
        title: String,
        message: String,
        negBtnText: String,
        cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        sessionController.isInitialized {
            // The dialog is built and shown on the main dispatcher because it touches UI.
            CoroutineScope(Dispatchers.Main).launch {
                // The dialog is themed over the newly started host activity; the cast throws if
                // startActivity returns another type.
                sessionController.activity =
                    sessionController.startActivity() as FragmentHostActivity
                val builder = AlertDialog.Builder(
                    ContextThemeWrapper(
                        sessionController.activity, R.style.kpca_ResultDialog
                    )
                )
                // Not cancelable, so the user must choose: the positive button moves to native
                // sign-in without resuming the continuation, while the negative one dismisses,
                // resumes and finishes the host activity.
                builder.setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton(mContext.getString(R.string.kpca_biometric_error_use_password)) { _, _ ->
                        sessionController.mEventHandler?.biometricAuthErrorDialogUserRequestsUsePassWord()
                        sessionController.showNativeSignIn()
                    }
                    .setNegativeButton(negBtnText) { dialogInstface: DialogInterface, _: Int ->
                        dialogInstface.dismiss()
                        closeDialogBehavior(cancellableContinuation)
                    }
                builder.show()
            }
        }
    }

    /**
     * The gate-check prompt (showBiometricForGateCheckPrompt): isForAuthEvent tells whether the
     * member is enrolling; callback hears the prompt's result.
     */
    internal fun showBiometrics(
        authenticationSuccessCallback: BiometricPrompt.AuthenticationCallback?,
        authenticationErrorCallback: BiometricPrompt.AuthenticationCallback?,
        childFragmentManager: FragmentActivity?,
        isForAuthEvent: Boolean
    ) {
        // The success callback wins; the error callback is passed only when the success callback
        // is null.
        showBiometricForGateCheckPrompt(isForAuthEvent, childFragmentManager, authenticationSuccessCallback ?: authenticationErrorCallback)
    }

    /**
     * The biometric prompt over the given activity (else the host activity): a recognised member
     * runs authenticationSuccessCallback; an error runs authenticationErrorCallback, then
     * retryCallback. Either way the waiting caller is resumed.
     */
    internal fun showBiometrics(
        authenticationSuccessCallback: () -> Unit,
        authenticationErrorCallback: (() -> Unit)?,
        retryCallback: (() -> Unit)?,
        childFragmentManager: FragmentActivity?,
        isForAuthEvent: Boolean,
        cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        initBiometric(
            isForAuthEvent,
            childFragmentManager ?: sessionController.activity,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    authenticationSuccessCallback()
                    cancellableContinuation?.resume(Unit)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    authenticationErrorCallback?.invoke()
                    // The retry callback runs only after the error callback, and both are skipped
                    // when null.
                    retryCallback?.invoke()
                    cancellableContinuation?.resume(Unit)
                }
            })
    }
}
