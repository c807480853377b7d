/*
 * Chooses the URL of the terms-and-conditions labels JSON for the app's language and wraps it in a
 * GET StandardRequest. The get operator lets callers write instance[env, info].
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

class TermsAndConditionsRequest {

    operator fun get(
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo,
        uniqueRequestTag: String? = null
    ): StandardRequest {
        val language = LocaleUtils.getAppLanguage()
        val request: StandardRequest
        // Only "en" and "es" match exactly. Any other value, such as "fr", falls back to the
        // English file, so a new language needs its own branch here.
        if (language == "en") request = StandardRequest(
            BaseRequestConfig.REQUEST_TYPE.GET,
            clientInfo,
            environmentConfig.webURL + "/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json", uniqueRequestTag
        ) else if (language == "es") request = StandardRequest(
            BaseRequestConfig.REQUEST_TYPE.GET,
            clientInfo,
            environmentConfig.webURL + "/bin/kporg/service/common/labels.es.national.kp-mobile-terms-and-conditions.json", uniqueRequestTag
        ) else request = StandardRequest(
            BaseRequestConfig.REQUEST_TYPE.GET,
            clientInfo,
            environmentConfig.webURL + "/bin/kporg/service/common/labels.en.national.kp-mobile-terms-and-conditions.json", uniqueRequestTag
        )
        return request
    }
}
