/*
 * Builds the first GET authorization request of the PKCE code flow. Unlike AuthCodeRequest, it has
 * no flowId in its path and it sends a scope.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class AuthZCodeRequest(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        oAuthClientInfo: OAuthClientInfo,
        uniqueRequestTag: String?,
        codeChallenge: String
) : StandardRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        clientInfo,
        "${environmentConfig.oAuthApiURL}/as/authorization.oauth2",
        uniqueRequestTag) {
  init {
    addParam("redirect_uri", oAuthClientInfo.redirectURI)
    addParam("response_type", "code")
    addParam("code_challenge", codeChallenge)
    addParam("code_challenge_method", "S256")
    addParam("client_id", oAuthClientInfo.clientID)
    // A single space separates the two scopes, so the value is sent as "openid mobileConsumer".
    addParam("scope","openid mobileConsumer")
  }
}
