package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

/**
 * Runs the sign-out steps: hands SignOutLaunchAction to the executor, clears the
 * previously-signed-in flag, logs a "Signed-Out" view event, then reports completion.
 */
internal class SignOutAction(private val signOutHandler: SignOutHandler) : () -> Unit {

    override fun invoke() {

        DaggerWrapper.getComponent(SessionController.mContext).executor.launchIO(SignOutLaunchAction())
        SessionController.getPreferenceController(SessionController.mContext).oauthUserPreviouslySignedIn = false
        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(SessionController.mContext, "Signed-Out", null, KPAnalytics.EventType.VIEW)

        signOutHandler.onSignOutCompletion()
    }

}
