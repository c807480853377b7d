package org.kp.mdk.kpconsumerauth.model

import android.util.Log
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Callbacks for all authentication related events.
 */
interface EventHandler {

    // Sign in calls

    suspend fun shouldAllowSignIn(): Boolean

    /**
     * Members with a body are optional, and implementers that skip them get a no-op.
     */
    fun shouldCallSignInHelpNumberForContactUsRedirect() {}

    fun overrideRegistrationSignInFlowBehavior() {}

    /**
     * Required, like shouldAllowSignIn. Being suspend, it must be called from a coroutine or
     * another suspend function.
     */
    suspend fun JWTTokenLocationCheck(accessToken: String?): Boolean

    // Session lifecycle calls

    /**
     * Called immediately after the UserID is fetched from the source of truth provider.
     */
    fun didFindUserID(userID: String)

    /**
     * Called immediately after the session object changes in any way. Could change because the user signed in,
     * signed out, the token refreshed, or an access token went stale and expired.
     */
    fun didUpdateSession(session: Session)

    fun frontDoorDidAppear()

    /**
     * Called prior to showing an error to the user.
     */
    fun willDisplayError(error: AuthError)
    /**
     * This is the counterpart of willDisplayError. It has no default, so every implementer must
     * supply it.
     */
    fun willFinishDisplayingError()

    /**
     * Called right before showing a biometric authentication prompt.
     */
    fun willDisplayBiometricPrompt()

    /**
     * Called right before hiding a biometric authentication prompt. This is called because
     * the user finished authenticating (successfully or unsuccessfully) or canceled
     * authenticating.
     */
    fun willFinishDisplayingBiometricPrompt()

    /**
     * User tapped the "Don't ask again" or "Not Now" buttons.
     */
    fun onNotReadyToAddBiometricsGateCheck() {}

    /**
     * Called if biometric prompt has been cancelled.
     */
    fun biometricPromptCancelled(errorCode: Int) {
        // By default this only logs the code at debug level, so override it to react to
        // cancellation.
        Log.d("EventHandler", "Biometric Prompt Cancelled with error code: $errorCode")
    }

    /**
     * when user decides to change from biometric authentication to password
     */
    fun biometricAuthErrorDialogUserRequestsUsePassWord() {}

    /**
     * Called when 'Deactivate Account' process reaches server backend.
     */
    fun onDeactivateCalled()   {}
    fun onDeactivateFlowCanceled() {}
    fun onDeactivateContinueClicked() {}
}
