/*
 * Shows a biometric enrollment prompt over a newly started activity and reports the outcome
 * through shared SessionController state. invoke stores the started activity, warns the event
 * handler, sets the enroll title and message, and registers a callback before it runs the gate
 * check. The error path and the success path both close the activity and mark the OAuth user as
 * previously signed in. They also store the biometric opt-in, false on error and true on success,
 * and then resume the optional continuation so a suspended caller can go on.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.R
import kotlin.coroutines.resume

internal class EnrollInBiometricDialog(private val cancellableContinuation: CancellableContinuation<Unit>?) {
    suspend fun invoke() {
        // The activity is stored first because initBiometric receives it and both callback paths
        // later call finish on it.
        SessionController.activity = SessionController.startActivity()
        SessionController.mEventHandler?.willDisplayBiometricPrompt()
        // The custom enroll text is set before the callback is registered and before the gate
        // check runs.
        SessionController.biometricsWrapper.setBiometricPromptEnrollCustomText(SessionController.mContext.getString(R.string.kpca_biometrics_enroll_title),
                SessionController.mContext.getString(R.string.kpca_biometrics_enroll_message))
        SessionController.biometricsWrapper.initBiometric(true, SessionController.activity,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
                        // Any error counts as declining, including a user cancel, and its code
                        // goes to the handler unchanged.
                        SessionController.mEventHandler?.biometricPromptCancelled(errorCode)
                        SessionController.getPreferenceController(SessionController.mContext).setOauthUserPreviouslySignedIn(true)
                        SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(false)
                        SessionController.activity.finish()
                        // With a null continuation nothing waits on the prompt, so this resume is
                        // skipped.
                        cancellableContinuation?.resume(Unit)
                    }

                    // A single unrecognised attempt leaves the prompt open, so nothing is
                    // finished, saved or resumed here.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        SessionController.mEventHandler?.willFinishDisplayingBiometricPrompt()
                        SessionController.activity.finish()
                        // Session creation happens after the activity is finished but before the
                        // preferences are saved and the caller is resumed.
                        SessionController.handleFPAuthSessionCreation(SessionController.session)
                        SessionController.getPreferenceController(SessionController.mContext).setOauthUserPreviouslySignedIn(true)
                        SessionController.getPreferenceController(SessionController.mContext).saveBiometricOptIn(true)
                        cancellableContinuation?.resume(Unit)
                    }
                })
        // This runs last so that the text and callback are already in place when the check runs.
        SessionController.biometricsWrapper.biometricGateCheck()
    }
}
