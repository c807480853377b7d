/*
 * Thin wrapper over the injected NetworkServiceProvider: each method hands its full URL and
 * headers to the matching InAppRatingApi call and returns the Call unsent, so the caller decides
 * whether to execute or enqueue it.
 */
package org.kp.tpmg.preventivecare.alpha.splash.repo

import okhttp3.ResponseBody
import org.kp.tpmg.preventivecare.alpha.model.json.SystemStatusResponse
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import retrofit2.Call

/**
 * Fetches the app profile, the system status and the content file through the app's Retrofit
 * client.
 */
class AppProfileRepository(private val networkServiceProvider: NetworkServiceProvider) {

    fun getAppProfile(url: String, headers: Map<String, String>): Call<AppProfileConfigResponse> =
        networkServiceProvider.api.getAppProfile(url, headers)

    fun getSystemStatus(url: String, headers: Map<String, String>): Call<SystemStatusResponse> =
        networkServiceProvider.api.getSystemStatus(url, headers)

    /**
     * Goes through the getWebPage request and comes back as a raw ResponseBody, so no JSON
     * converter touches the file.
     */
    fun getContentFile(url: String, headers: Map<String, String>): Call<ResponseBody> =
        networkServiceProvider.api.getWebPage(url, headers)
}
