/*
 * Builds a POST to the flow identified by flowId that submits a one-time passcode. The vendor
 * content type selects the checkOtp action, and accept-language carries the app's current
 * language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class CheckOTP(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        flowId: String,
        uniqueRequestTag: String?,
        otp: String) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo,
        "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId",
        uniqueRequestTag) {

  init {
    addHeader("X-XSRF-Header", "test")
    addHeader("accept-language", LocaleUtils.getAppLanguage())
    addHeader("Content-Type", "application/vnd.pingidentity.checkOtp+json")
    // JSONObject.quote escapes the code and wraps it in quotes, so an input of 12"3 becomes
    // "12\"3" and the JSON stays valid.
    setBody("{ \"otp\" : ${JSONObject.quote(otp)} }")
  }
}
