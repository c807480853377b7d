/*
 * Builds a POST to the environment's OAuth token endpoint that trades an authorization code for
 * tokens. The client ID, redirect URI, code and matching PKCE code verifier go in a form-encoded
 * body.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class TokenRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    oAuthClientInfo: OAuthClientInfo,
    authCode: String,
    uniqueRequestTag: String?,
    randomCodeVerifier: String
) : StandardRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    clientInfo,
    "${environmentConfig.oAuthApiURL}/as/token.oauth2",
    uniqueRequestTag
) {
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        // The scope is passed through addParam, separately from the form body set below.
        addParam("scope", "openid mobileConsumer")
        setBody(
            "client_id=${oAuthClientInfo.clientID}&grant_type=" +
                    "authorization_code&redirect_uri=${oAuthClientInfo.redirectURI}" +
                    "&code_verifier=$randomCodeVerifier&code=$authCode"
        )
    }
}
