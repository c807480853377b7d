/*
 * Decides how a biometric sign-in proceeds. The event handler can veto sign-in, which revokes the
 * refresh token, cancels the OAuth flow and hides progress. If biometrics are not ready to gate
 * the check, native sign-in is shown with the enrollment intent flagged. Otherwise an activity is
 * started, and the stored refresh token is either re-validated through biometrics or passed
 * straight to the biometric success handler. State is shared through SessionController fields such
 * as mContext, activity and userIntendsToEnrollInBiometrics.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.jvm.internal.Ref
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.SessionController.activity
import org.kp.mdk.kpconsumerauth.controller.SessionController.biometricAuthenticationHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.isReadyToGateCheckWithBiometrics
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.mEventHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.oAuthHandler
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequestBuilder
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequests
import org.kp.mdk.kpconsumerauth.controller.SessionController.refreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController.retrieveRefreshToken
import org.kp.mdk.kpconsumerauth.controller.SessionController.showNativeSignIn
import org.kp.mdk.kpconsumerauth.controller.SessionController.startActivity
import org.kp.mdk.kpconsumerauth.controller.SessionController.userIntendsToEnrollInBiometrics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

@Suppress("ComplexMethod")
internal suspend fun resolveOauthAuthenticateWithBiometrics(shouldAllowSignIn: Ref.BooleanRef) {
    // Only a present event handler can change the flag, and a null answer from it counts as
    // allowed. With no handler, the caller's value stands.
    if (mEventHandler != null) {
        shouldAllowSignIn.element = mEventHandler?.shouldAllowSignIn() ?: true
    }

    if (!(shouldAllowSignIn.element)) {
        refreshTokenController.revokeRefreshToken(
            mContext,
            oauthRequestBuilder,
            oauthRequests
        )
        oAuthHandler.canceled()
        ProgressHandler.hideProgressBar()
        return
    }
    // The flag is set before native sign-in is shown.
    if (!isReadyToGateCheckWithBiometrics()) {
        userIntendsToEnrollInBiometrics = true
        showNativeSignIn()
        return
    }
    // mContext is replaced by what startActivity returns, so every call below uses that context.
    mContext = startActivity()
    if (refreshTokenController.needsReValidation()) {
        refreshTokenController.refreshLastValidatedTimeWithBiometrics(
            mContext,
            activity,
            biometricAuthenticationHandler
        )
    } else {
        // With no re-validation needed, the stored token goes directly to the success handler and
        // the started activity is closed.
        biometricAuthenticationHandler.success(retrieveRefreshToken())
        // activity is lateinit and is only finished once it has been set
        try {
            activity.finish()
        } catch (e: UninitializedPropertyAccessException) {
        }
        // Logs the sign-in view with an "_ADA" suffix when accessibility is enabled, and with null
        // otherwise.
        DaggerWrapper.getComponent(mContext).getLibUtil()
            .createAnalyticsEntry(
                mContext, "FrontDoor Biometric Sign-In",
                if (AccessibilityUtil.isAccessibilityEnabled(mContext)) "_ADA" else null,
                KPAnalytics.EventType.VIEW
            )
    }
}
