/*
 * Sends the forgot-user-ID data as a JSON POST to the caller's URL, with Gson serializing the
 * whole ForgotUserIdData object.
 */
package org.kp.mdk.kpconsumerauth.request

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdData

class V4ForgotUserIdRequest(
    forgotUserInfo: ForgotUserIdData,
    clientInfo: ClientInfo,
    requestUrl: String,
    envLabel: String,
    uniqueRequestTag: String? = null

) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo, requestUrl, uniqueRequestTag) {
    init {
        val stringBody = Gson().toJson(forgotUserInfo).toString()
        // An empty label means no X-env header is sent at all.
        if (envLabel.isNotEmpty()) addHeader("X-env", envLabel)
        setBody(Gson().toJson(forgotUserInfo).toString())
    }
}
