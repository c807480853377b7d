package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.controller.SessionController.auditLogHelperCallbackProcess
import org.kp.mdk.kpconsumerauth.controller.SessionController.signOffAuditLogHelper
import org.kp.mdk.kpconsumerauth.model.AuditLogRequestCallback
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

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
    }

}
