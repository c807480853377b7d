/*
 * When invoked, installs the session handler on SessionController, clears any biometric enrollment
 * intent and shows native sign-in. It then logs two view analytics events: the sign-in screen view
 * and the reported Chrome version.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class AuthenticateAnalyticsAction(
    private val handler: OAuthSessionHandler
) : () -> Unit {
    override fun invoke() {
        SessionController.oAuthHandler = handler
        SessionController.userIntendsToEnrollInBiometrics = false
        SessionController.showNativeSignIn()
        val libUtil: LibUtil = DaggerWrapper.getComponent(SessionController.mContext).libUtil
        // The suffix is "_ADA" only when TalkBack is on, otherwise null; with TalkBack off, takeIf
        // yields null and let is skipped.
        val appName = AccessibilityUtil.isTalkbackEnabled(SessionController.mContext).takeIf { it }
            ?.let { "_ADA" }
        libUtil.createAnalyticsEntry(
            SessionController.mContext,
            "FrontDoor Sign-In",
            appName,
            KPAnalytics.EventType.VIEW
        )
        // This second entry carries the Chrome version string as its detail.
        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
            SessionController.mContext, "Reported Chrome version: ",
            StringUtils.getChromeVersion(
                SessionController.mContext
            ), KPAnalytics.EventType.VIEW
        )
    }
}
