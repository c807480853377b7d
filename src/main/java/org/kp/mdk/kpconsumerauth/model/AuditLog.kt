/*
 * Describes one audit log entry by its event type and optional guid, and derives a result code
 * from the type. It is serializable so it can be passed around intact.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class AuditLog(val type: AuditLogType, val guid: String? = null) : Serializable {

    enum class AuditLogType {
        FINGERPRINT_ENABLED,
        DISABLE_FINGERPRINT,
        FINGERPRINT_SETUP_PWD_FAIL,
        FINGERPRINT_SCAN_FAILED,
        BIOMETRIC_SETUP_REQUESTED,
        SIGN_OFF,
        SIGN_ON_FINGERPRINT
    }

    enum class AuditLogResultCode {
        S,
        F,
        W

    }

    /**
     * The when is exhaustive over every type, so the nullable result is never null. Five types map
     * to S, while FINGERPRINT_SETUP_PWD_FAIL and FINGERPRINT_SCAN_FAILED map to F; W is never
     * returned here, and a new type must be added to this when.
     */
    fun getAuditLogResultCode(): AuditLogResultCode? {
        return when (type) {
            AuditLogType.FINGERPRINT_ENABLED -> AuditLogResultCode.S
            AuditLogType.DISABLE_FINGERPRINT -> AuditLogResultCode.S
            AuditLogType.BIOMETRIC_SETUP_REQUESTED -> AuditLogResultCode.S
            AuditLogType.SIGN_OFF -> AuditLogResultCode.S
            AuditLogType.SIGN_ON_FINGERPRINT -> AuditLogResultCode.S
            AuditLogType.FINGERPRINT_SETUP_PWD_FAIL -> AuditLogResultCode.F
            AuditLogType.FINGERPRINT_SCAN_FAILED -> AuditLogResultCode.F
        }
    }
}
