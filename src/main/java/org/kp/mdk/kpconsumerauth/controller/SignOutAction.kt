package org.kp.mdk.kpconsumerauth.controller

import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.controller.SessionController.auditLogHelperCallbackProcess
import org.kp.mdk.kpconsumerauth.controller.SessionController.signOffAuditLogHelper
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLogRequestCallback
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

/**
 * Runs the sign-out steps: the sign-off audit log, whose completion starts the sign-out
 * processing with signOutHandler; clears the previously-signed-in flag, logs a "Signed-Out" view
 * event, then reports completion.
 */
internal class SignOutAction(private val signOutHandler: SignOutHandler) : () -> Unit {
    override fun invoke() {
        // Sign-out processing with signOutHandler starts only once the sign-off audit log request
        // reports completion.
        signOffAuditLogHelper(object : AuditLogRequestCallback {
            override fun requestCompleted() {
                auditLogHelperCallbackProcess(
                    signOutHandler
                )
            }
        })
        SessionController.getPreferenceController(SessionController.mContext).oauthUserPreviouslySignedIn = false
        DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(SessionController.mContext, "Signed-Out", null, KPAnalytics.EventType.VIEW)

        signOutHandler.onSignOutCompletion()
    }

}
