/*
 * Builds a POST to the authentication flow named by flowId in the URL. It sends an empty JSON
 * object, a vendor content type naming the authenticate action, and the app language as
 * accept-language.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * Api configure the mfa option for the user
 */
class MFAConfigRequest
/**
 * Constructor for the mfa config request
 *
 */(environmentConfig: EnvironmentConfig, clientInfo: ClientInfo, flowId: String, uniqueRequestTag: String?) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo, environmentConfig.oAuthApiURL + "/pf-ws/authn/flows/" + flowId, uniqueRequestTag) {

    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        // Added after StandardRequest's application/json Content-Type, because superclass init
        // runs first.
        addHeader("Content-Type", "application/vnd.pingidentity.authenticate+json")
        setBody("{}")
    }
}
