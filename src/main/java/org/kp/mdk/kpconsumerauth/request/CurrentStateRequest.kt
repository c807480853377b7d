/*
 * Builds a GET on the flow identified by flowId. It uses the same URL as the POST actions but
 * sends no body or content type, only the XSRF header.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class CurrentStateRequest(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        flowId: String,
        uniqueRequestTag: String?
) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.GET, clientInfo,
        "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId",
        uniqueRequestTag) {

  init {
    addHeader("X-XSRF-Header", "test")
  }
}
