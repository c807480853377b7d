package org.kp.tpmg.preventivecare.alpha.splash.repo

import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider
import retrofit2.Call

/**
 * Fetches the app profile through the app's Retrofit client.
 */
class AppProfileRepository(private val networkServiceProvider: NetworkServiceProvider) {

    fun getAppProfile(url: String, headers: Map<String, String>): Call<AppProfileConfigResponse> =
        networkServiceProvider.api.getAppProfile(url, headers)
}
