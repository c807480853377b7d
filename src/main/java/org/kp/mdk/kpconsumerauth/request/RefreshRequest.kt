package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class RefreshRequest
/**
 * Constructor for the refresh request
 *
 *
 * The body is formatted as in "x-www-form-urlencoded" format
 * @param environmentConfig The environment config for making the request
 * @param clientInfo Contains all the information related to the calling client
 * @param refreshToken a refresh token used in obtaining a new access token
 * @param uniqueRequestTag a request unique identifier for monitoring and metadata collection by dynatrace
 */(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, refreshToken: String, uniqueRequestTag: String?) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/as/token.oauth2", uniqueRequestTag) {

    // StandardRequest has already added its JSON Content-Type before this header.
    init {
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        // For example, refreshToken "r1" gives "grant_type=refresh_token&refresh_token=r1". The
        // token is appended as given.
        setBody("grant_type=refresh_token&refresh_token=" + refreshToken)
    }
}
