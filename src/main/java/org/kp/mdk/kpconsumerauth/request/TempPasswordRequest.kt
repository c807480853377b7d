package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * This class extends BaseRequestConfig directly. It gets no X-apiKey, User-Agent or trace tag
 * header, and X-appName carries the app name without its version.
 */
class TempPasswordRequest
/**
 * Constructor for the temp password api request
 *
 * @param env The change password environment holding the url to make the request to
 * @param clientInfo Contains all the information related to the calling client
 */
(env: ChangePasswordEnv, clientInfo: ClientInfo)
    : BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, env.apiURL) {
    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("Accept", "*/*")
        addHeader("accept-language", LocaleUtils.getAppLanguage())
        addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
        addHeader("X-useragentcategory", "A")
        addHeader("X-appName", clientInfo.appName)
        addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
        // No body is set here.
        addHeader("Content-Type", "application/vnd.pingidentity.checkNewPassword+json")
    }
}
