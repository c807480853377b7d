/*
 * When invoked, installs the session handler, starts biometric OAuth sign-in through
 * SessionController, and logs a biometric sign-in view event.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil

internal class AuthenticateWithBiometricsAction(
    private val handler: OAuthSessionHandler
) : () -> Unit {
    override fun invoke() {
        SessionController.oAuthHandler = handler
        SessionController.resolveOauthAuthenticateWithBiometrics()
        // Uses the general accessibility check rather than the TalkBack check used for password
        // sign-in; the suffix is "_ADA" when it returns true, else null.
        val appName = AccessibilityUtil.isAccessibilityEnabled(SessionController.mContext)
            .takeIf { it }?.let { "_ADA" }
        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "FrontDoor Biometric Sign-In ",
            appName,
            KPAnalytics.EventType.VIEW
        )
    }
}
