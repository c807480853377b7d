/*
 * Builds a POST to the flow identified by flowId that submits a username and password. The vendor
 * content type selects the checkUsernamePassword action, and accept-language carries the app's
 * language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class CredentialsStatusRequest(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        flowId: String,
        userName: String,
        password: String,
        uniqueRequestTag: String?
) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo,
        "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId",
        uniqueRequestTag) {


  init {
    addHeader( "X-XSRF-Header", "test" )
    addHeader( "Content-Type", "application/vnd.pingidentity.checkUsernamePassword+json")
    addHeader("accept-language", LocaleUtils.getAppLanguage())
    // Both values go through JSONObject.quote, so quotes, backslashes or control characters in a
    // username or password are escaped and cannot break the JSON body.
    setBody("{ \"username\" : ${JSONObject.quote(userName)}, \"password\" : ${JSONObject.quote(password)} }")
  }

}
