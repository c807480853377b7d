/*
 * Builds the GET request to the OAuth authorization endpoint that starts a login flow, adding the
 * client's redirect URI and id, the code challenge, scope and a forced login prompt as query
 * parameters on top of StandardRequest's headers.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo

/**
 * Api request to get the flow id
 */
class FlowIdRequest(
    environmentConfig: EnvironmentConfig,
    clientInfo: ClientInfo,
    oAuthClientInfo: OAuthClientInfo,
    uniqueRequestTag: String?,
    codeChallenge: String
) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.GET, clientInfo, environmentConfig.oAuthApiURL + "/as/authorization.oauth2", uniqueRequestTag) {
    init {
        addParam("redirect_uri", oAuthClientInfo.redirectURI)
        addParam("response_type", "code")
        addParam("code_challenge", codeChallenge)
        // S256 means the server expects codeChallenge to be the hashed, encoded verifier, not the
        // raw verifier.
        addParam("code_challenge_method", "S256")
        addParam("client_id", oAuthClientInfo.clientID)
        addParam("scope", "openid mobileConsumer")
        addParam("prompt", "login")
    }
}
