/*
 * Sets up the shared biometrics wrapper with a callback and then runs its gate check. The wrapped
 * callback first does session-wide work, such as saving the opt-in result when enrolling,
 * notifying the event handler, hiding progress, finishing the host activity or sending an audit
 * log on failure. It then forwards the event to the optional caller callback. Error and success
 * end the prompt flow, while a failed match only records the failure.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.fragment.app.FragmentActivity
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler

fun showBiometricForGateCheckPrompt(isEnrolling: Boolean, hostActivity: FragmentActivity?, callback: AuthenticationCallback?) {

    // With no host activity given, the prompt is attached to SessionController.activity, which
    // must already be set or the lateinit read throws.
    SessionController.biometricsWrapper.initBiometric(
        isEnrolling,
        hostActivity ?: SessionController.activity,
        object : AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                if (isEnrolling) {
                    // During enrollment an error saves the opt-in as false, so a cancelled
                    // enrollment leaves biometrics off.
                    SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false)
                }
                SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
                SessionController.mEventHandler?.biometricPromptCancelled(errorCode)
                ProgressHandler.hideProgressBar()
                // activity is lateinit; only finish it once it has been set
                if (runCatching { SessionController.activity }.isSuccess)
                    SessionController.activity.finish()

                // The caller hears about the error only after progress is hidden and the activity
                // is finished.
                callback?.onAuthenticationError(errorCode, errString)
            }

            // A failed match neither finishes the activity nor hides progress, so the prompt stays
            // up for another try; the audit log is sent after the caller is told.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                if (isEnrolling) {
                    SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false)
                }
                callback?.onAuthenticationFailed()
                SessionController.getInitializedAuditLogHelper().sendAuditLog(
                    SessionController.mContext,
                    AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED
                )
            }

            override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if (isEnrolling) {
                    SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(true)
                }
                SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
                // Unlike the error path, the caller is called back before the host activity is
                // finished.
                callback?.onAuthenticationSucceeded(result)
                // activity is lateinit; only finish it once it has been set
                if (runCatching { SessionController.activity }.isSuccess)
                    SessionController.activity.finish()
            }
        }
    )

    // Runs after initBiometric, so the callback above is in place when the check starts.
    SessionController.biometricsWrapper.biometricGateCheck()
}
