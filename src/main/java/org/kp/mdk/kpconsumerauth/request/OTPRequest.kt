package org.kp.mdk.kpconsumerauth.request

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * POST that selects an OTP device within a flow.
 */
class OTPRequest
/**
 * Constructor for the OTP device selection request
 *
 *
 * The selected device is added to the body of the request as JSON
 * @param environmentConfig The environment config for making the request
 * @param clientInfo Contains all the information related to the calling client
 * @param flowId The flow id the request is sent to, cannot be null
 * @param uniqueRequestTag a request unique identifier for monitoring and metadata collection by dynatrace
 * @param targetId The id of the selected device
 */(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, flowId: String, uniqueRequestTag: String?, targetId: String) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, uniqueRequestTag) {

    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("Content-Type", "application/vnd.pingidentity.selectDevice+json")
        // The body nests the device id. For example, targetId "abc" gives
        // {"deviceRef":{"id":"abc"}}.
        val deviceRef = DeviceRef(targetId)
        val requestMap = mapOf("deviceRef" to deviceRef)
        val gson = Gson()
        val body = gson.toJson(requestMap)
        setBody(body)
    }

    // The property name becomes the JSON key, so renaming it changes the request body.
    data class DeviceRef(val id: String)
}
