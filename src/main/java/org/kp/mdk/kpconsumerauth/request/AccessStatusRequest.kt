/*
 * Builds a GET request to the access-status URL that sends the access token as a Bearer
 * Authorization header. The init block wipes the cookies in both the WebView CookieManager and the
 * OkHttp client before it adds the headers.
 */
package org.kp.mdk.kpconsumerauth.request

import android.webkit.CookieManager
import com.dynatrace.android.agent.Dynatrace
import org.kp.kpnetworking.httpclients.okhttp.OkHttpClientManager
import org.kp.kpnetworking.request.BaseRequestConfig

const val BEARER = "Bearer "

class AccessStatusRequest(
  accessStatusURL: String,
  accessStatusEnvLabel: String?,
  accessToken: String,
  uniqueRequestTag: String?
) : BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, accessStatusURL) {

  init {
    // Runs on construction, so creating an instance clears the cookies even if the request is
    // never sent.
    clearCookies()
    accessStatusEnvLabel?.let { addHeader("X-env", it) }
    addHeader("Authorization", BEARER + accessToken)
    addHeader("X-sauth", "true")
    addHeader("cookie","a=dummy")
    uniqueRequestTag?.let {
      // Adds the Dynatrace tag header only when a tag is given, which links this call to its
      // trace.
      addHeader(Dynatrace.getRequestTagHeader(), it)
    }
  }

  private fun clearCookies() {
    CookieManager.getInstance().apply {
      removeAllCookies(null)
      flush()
    }
    OkHttpClientManager.getInstance().clearCookies()
  }
}
