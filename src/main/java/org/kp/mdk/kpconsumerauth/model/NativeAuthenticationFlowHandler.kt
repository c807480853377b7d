package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Callback handler to be implemented by the Builder's caller. Conveys success /
 * failure of OAM & OAuth authentication with Native Integration. Also, [authenticationRequestStarted]
 * tells the client app that the authentication service request has begun.
 *
 */
interface NativeAuthenticationFlowHandler {

    /**
     * The results of the authentication flow attempt.
     *
     * @param result The Result object containing success or error.
     */
    suspend fun authenticationFlowResult(result: Result<Tokens, AuthError>)

    /**
     * This call back indicates that the service call to start the authentication flow has started
     */
    fun authenticationRequestStarted()

}
