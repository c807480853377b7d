/*
 * Sends a SIGN_OFF audit log through the session's initialized audit log helper, using the shared
 * context. The optional callback is passed along as it is, even when it is null.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.AuditLogRequestCallback

internal class SignOffAuditLogHelperAction(private val auditLogRequestCallback: AuditLogRequestCallback?) {
    suspend fun invoke() {
        SessionController.getInitializedAuditLogHelper().sendAuditLog(
                SessionController.mContext,
                AuditLog.AuditLogType.SIGN_OFF,
                auditLogRequestCallback
        )
    }
}
