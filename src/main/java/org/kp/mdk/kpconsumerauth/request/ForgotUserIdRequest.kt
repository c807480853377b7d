/*
 * Builds the GET request that looks up a member's user id from identity details. The record
 * number, date of birth, region code and last name travel as headers rather than parameters,
 * together with the ssosession cookie value read from the shared cookie jar.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.httpclients.okhttp.CookieJarManager
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserInfo
import org.kp.mdk.kpconsumerauth.util.StringUtils

internal class ForgotUserIdRequest(
    forgotUserInfo: ForgotUserInfo,
    clientInfo: ClientInfo,
    environmentConfig: EnvironmentConfig,
    uniqueRequestTag: String? = null
) :
    StandardRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        clientInfo,
        environmentConfig.apiURL + "/care/v2.0/user/id",uniqueRequestTag) {
    /**
     * Superclass init runs first, so these headers are added after StandardRequest's, which
     * already include X-apiKey and X-appName.
     */
    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader(
            "X-appName",
            StringUtils.formatAppNameAndVersion(clientInfo.appName, clientInfo.appVersion)
        )
        // With no ssosession cookie stored, the header is sent with an empty value.
        addHeader("ssosession", CookieJarManager.getInstance().getCookie("ssosession")?.value ?: "")
        addHeader("X-mrn", forgotUserInfo.medicalRecordNumber)
        addHeader("X-ismbr", "Y")
        addHeader("X-hsse", "true")
        addHeader("X-dob", forgotUserInfo.dateOfBirth)
        addHeader("X-regioncode", forgotUserInfo.regionCode)
        addHeader("X-lastname", forgotUserInfo.lastName)
    }
}
