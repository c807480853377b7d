package org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Downloads the app profile, stores its entries in the APP_PROFILE table and loads them into
 * ConfigRuntime. The observer gets the response on success and null on any failure.
 */
class AppProfileViewModel(private val repository: AppProfileRepository) : ViewModel() {

    private val appProfileSuccess = MutableLiveData<AppProfileConfigResponse?>()

    fun isAppProfileSuccess(): LiveData<AppProfileConfigResponse?> = appProfileSuccess

    fun callAppProfileApi(activity: Activity, url: String, headers: Map<String, String>) {
        val context: Context = activity.applicationContext
        repository.getAppProfile(url, headers).enqueue(object : Callback<AppProfileConfigResponse> {
            override fun onResponse(call: Call<AppProfileConfigResponse>, response: Response<AppProfileConfigResponse>) {
                val body = response.body()
                if (response.isSuccessful && storeAppProfile(context, body)) {
                    PreferenceStore.getInstance(context, "authcodePref")
                        .putLong("appProfileDownloadTime", System.currentTimeMillis(), true)
                    appProfileSuccess.postValue(body)
                } else {
                    AppLogger.error("App profile API response failure " + response.code())
                    appProfileSuccess.postValue(null)
                }
            }

            override fun onFailure(call: Call<AppProfileConfigResponse>, t: Throwable) {
                AppLogger.error("App profile API failure " + t.message)
                appProfileSuccess.postValue(null)
            }
        })
    }

    companion object {
        /**
         * Stores the profile's entries in the APP_PROFILE table and loads them into ConfigRuntime;
         * false, storing nothing, when the profile has no url list.
         */
        @JvmStatic
        fun storeAppProfile(context: Context, profile: AppProfileConfigResponse?): Boolean {
            if (profile?.appProfileConfig?.url == null) return false
            DatabaseUtils.getInstance(context).insertAppProfileConfigUrls(context, profile)
            DatabaseUtils.getInstance(context).getAllKeyValueFromAppProfile()
            return true
        }
    }
}
