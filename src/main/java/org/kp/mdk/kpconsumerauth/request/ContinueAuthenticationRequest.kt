/*
 * Builds a POST to the flow identified by flowId whose content type selects the
 * continueAuthentication action. It sends no data of its own.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class ContinueAuthenticationRequest(
  environmentConfig: EnvironmentConfig,
  clientInfo: ClientInfo,
  flowId: String,
  uniqueRequestTag: String?,
) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo,
  "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId", uniqueRequestTag) {

  init {
    addHeader("X-XSRF-Header", "test")
    addHeader("Content-Type", "application/vnd.pingidentity.continueAuthentication+json")
    // Sends an empty JSON object, because the action is selected by the Content-Type header alone.
    setBody("{}")
  }
}
