package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Callback handler to be implemented by the Builder's caller. Conveys success / failure of the MFA
 * flow.
 *
 */
interface MfaFlowHandler : Serializable {

    /**
     * When the OTP / PIN code that the consumer has entered is accepted, this function
     * is called.
     */
    suspend fun onCodeAccepted()

    /**
     * When the OTP / PIN code that the consumer has entered is not accepted, this function
     * is called.
     */
    suspend fun onOtpFailure(error: AuthError)
}
