/*
 * Handles an auth error on the main dispatcher. If the context marks the error code as ignorable,
 * a session is still built from the tokens. Otherwise the error ends the flow.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.StringUtils

suspend fun handleAuthError(error: AuthError, tokens: Tokens) =
    withContext(Dispatchers.Main) {
        if (StringUtils.shouldIgnoreBusinessError(SessionController.mContext, error.code)) {
            // Extract GUID from the decoded ID token.
            val accessTokenParts = StringUtils.splitJWTToken(tokens.idToken.orEmpty())
            // Decodes the second segment, which is the JWT payload holding the GUID.
            val accessTokenJSON = StringUtils.decodeToken(accessTokenParts[1])
            val guid = StringUtils.getGUIDfromDecodedJWTToken(accessTokenJSON)
            // Continues session creation as on success, using the GUID from the ID token.
            SessionController.handleTokensAndAttemptToCreateSession(guid, tokens, false)
        } else {
            // Delivers the error through the stored oAuthHandler as an Err.
            SessionController.returnSession(
                Err(error),
                SessionController.oAuthHandler,
                null
            )
        }
    }
