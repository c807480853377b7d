package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import com.dynatrace.android.agent.Dynatrace
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo

/**
 * Class to hold standard set of headers for all the API requests
 *
 */
open class StandardRequest
/**
 * Creates a default api request
 *
 * @param requestType The type of request (POST, GET, etc...
 * @param info Contains all the information related to the calling client
 * @param url The url to make the request to
 * @param uniqueRequestTag a request unique identifier for monitoring and metadata collection by dynatrace
 */
(requestType: BaseRequestConfig.REQUEST_TYPE, info: ClientInfo, url: String, uniqueRequestTag: String? = null) : BaseRequestConfig(requestType, url) {
    // Kept as a public property so callers and subclasses can read the client info later.
    val clientInfo: ClientInfo = info

    init {
        addHeader("X-apiKey", clientInfo.apiKey)
        addHeader("X-appName", clientInfo.appNameAndVersion)
        addHeader("User-Agent", System.getProperty("http.agent"))
        addHeader("Accept", "*/*")
        addHeader("Content-Type", "application/json")
        addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
        addHeader("X-useragentcategory", "A")
        // There is no separator between manufacturer and model. For example, "Acme", "X1" and
        // "x1p" give "AcmeX1(x1p)".
        addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
        // The tag header is added only when a tag is given.
        uniqueRequestTag?.let {
            addHeader(Dynatrace.getRequestTagHeader(), it)
        }

    }
}
