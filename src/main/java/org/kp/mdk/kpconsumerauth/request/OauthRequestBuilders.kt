/*
 * Builds the form-encoded POST that revokes an access or refresh token at the OAuth revoke
 * endpoint. The client id, base URL and context come from SessionController, so it must be set up
 * before this is called.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

object OauthRequestBuilders {

    enum class TokenType(val type: String) {
        ACCESS_TOKEN("access_token"), REFRESH_TOKEN("refresh_token")
    }

    /**
     * Joins entries in map order as key=value separated by '&', inserting keys and values
     * unchanged. For example, {a=1, b=2} gives "a=1&b=2", and an empty map gives "".
     */
    fun formatBody(map: Map<String, String>): String {
        var bodyText = ""
        for ((key, value) in map) {
            bodyText += "$key=$value&"
        }
        bodyText = bodyText.trimEnd('&')
        return bodyText
    }

    fun invalidateTokenRequestBuilder(
        token: String,
        tokenType: TokenType,
        uniqueRequestTag: String? = null
    ): BaseRequestConfig {
        val sessionController = SessionController
        val requestBody = mapOf(
            "client_id" to sessionController.mOAuthClientInfo.clientID,
            "token" to token,
            "token_type_hint" to tokenType.type
        )

        // A plain BaseRequestConfig, not StandardRequest, so no API key or device headers are
        // sent.
        val request = BaseRequestConfig(
            BaseRequestConfig.REQUEST_TYPE.POST,
            sessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2"
        )
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")
        val libUtils = DaggerWrapper.getComponent(sessionController.mContext).getLibUtil()
        val dytraceTagHeader = libUtils.validateDynatraceTag()
        // The tag header is added only when a header name comes back and the caller passed a tag;
        // otherwise the request goes untagged.
        if (dytraceTagHeader != null && uniqueRequestTag != null) {
            request.addHeader(dytraceTagHeader, uniqueRequestTag)
        }
        request.setBody(formatBody(requestBody))
        return request
    }
}
