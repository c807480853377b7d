/*
 * Connects native authentication flow callbacks to SessionController. The start event is ignored,
 * and the final tokens or error are passed to processAuthResult.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

class SessionControllerGetTokensNativeAuthHandler : NativeAuthenticationFlowHandler {
    override fun authenticationRequestStarted() {
    }

    override suspend fun authenticationFlowResult(result: Result<Tokens, AuthError>) {
        SessionController.processAuthResult(result)
    }
}
