/*
 * Builds a GET request to the authorization endpoint that resumes the flow identified by flowId.
 * It sends PKCE query parameters and asks for an authorization code to be returned to the client's
 * redirect URI.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

class AuthCodeRequest(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        oAuthClientInfo: OAuthClientInfo,
        uniqueRequestTag : String?,
        codeChallenge: String,
        flowId: String
) : StandardRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        clientInfo,
        "${environmentConfig.oAuthApiURL}/as/$flowId/resume/as/authorization.ping",
        uniqueRequestTag
        ) {
  init {
    addParam("redirect_uri", oAuthClientInfo.redirectURI)
    addParam("response_type", "code")
    addParam("code_challenge", codeChallenge)
    // Tells the server that code_challenge is the SHA-256 form of a verifier, which the later
    // token exchange must present.
    addParam("code_challenge_method", "S256")
    addParam("client_id", oAuthClientInfo.clientID)
  }
}
