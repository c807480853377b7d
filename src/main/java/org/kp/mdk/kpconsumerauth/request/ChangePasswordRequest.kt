/*
 * Builds a PUT request to the change-password API URL. It extends BaseRequestConfig directly, not
 * StandardRequest, and sets its own headers for environment, app name and device details taken
 * from android.os.Build.
 */
package org.kp.mdk.kpconsumerauth.request

import android.os.Build
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ClientInfo

class ChangePasswordRequest(
  env: ChangePasswordEnv,
  clientInfo: ClientInfo
): BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT, env.apiURL) {

  init {
    addHeader("X-env", env.xEnvHeader)
    addHeader("Accept", "*/*")
    // The parts are joined with no separator, e.g. manufacturer "Acme", model "X1" and product
    // "x1p" give "AcmeX1(x1p)".
    addHeader("X-useragenttype", Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")")
    addHeader("X-useragentcategory", "A")
    addHeader("X-appName", clientInfo.appName)
    // Falls back to "Not Available" if the release string is null.
    addHeader("X-osversion", Build.VERSION.RELEASE ?: "Not Available")
    addHeader("Content-Type", "application/json;charset=utf-8")
  }
}
