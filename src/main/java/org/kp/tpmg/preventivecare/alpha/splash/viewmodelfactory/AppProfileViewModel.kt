package org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.model.json.SystemStatusResponse
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Downloads the app profile, stores its entries in the APP_PROFILE table and loads them into
 * ConfigRuntime. The observer gets the response on success and null on any failure. Before it, the
 * system status (which also tells whether the content file changed since its last download) and
 * the content file itself.
 */
class AppProfileViewModel(private val repository: AppProfileRepository) : ViewModel() {

    private val appProfileSuccess = MutableLiveData<AppProfileConfigResponse?>()

    private val systemStatusResponse = MutableLiveData<SystemStatusResponse?>()
    private val contentFileStatus = MutableLiveData<Boolean>()
    private val contentFileDownloadComplete = MutableLiveData<Boolean>()

    fun isAppProfileSuccess(): LiveData<AppProfileConfigResponse?> = appProfileSuccess

    /** The system status answer; null when the call fails or the server answers with an error. */
    fun getSystemStatusResponse(): LiveData<SystemStatusResponse?> = systemStatusResponse

    /** Whether the content file is to be downloaded before the app goes on. */
    fun getContentFileStatus(): LiveData<Boolean> = contentFileStatus

    /** Set once the content file download has ended, true when it arrived. */
    fun isContentFileAPIDownloadComplete(): LiveData<Boolean> = contentFileDownloadComplete

    fun getSystemStatus(context: Context, url: String, keepAliveDomain: String?, listener: Any?) {
        repository.getSystemStatus(url, Utils.buildHeadersForSystemStatusAPI(context))
            .enqueue(object : Callback<SystemStatusResponse> {
                override fun onResponse(call: Call<SystemStatusResponse>, response: Response<SystemStatusResponse>) {
                    systemStatusResponse.postValue(if (response.isSuccessful) response.body() else null)
                }

                override fun onFailure(call: Call<SystemStatusResponse>, t: Throwable) {
                    AppLogger.error("System status API failure " + t.message)
                    systemStatusResponse.postValue(null)
                }
            })
    }

    /**
     * The status request sends the times of the last content downloads; the answer's
     * localeFileContent names the languages whose file changed since. A download is due when it
     * names the app's language and the content file's address is known.
     */
    fun contentFileStatusCheck(activity: Activity, systemStatus: SystemStatusResponse?, listener: Any?) {
        val content = systemStatus?.localeFileContent
        val changed = if (isSpanish()) content?.getES() != null else content?.getEN() != null
        contentFileStatus.postValue(changed && !RunTimeData.getInstance().contentUrl.isNullOrEmpty())
    }

    /** Downloads the content file; on success its time is the one the next status request sends. */
    fun downloadContentManagementFile(activity: Activity, url: String, headers: Map<String, String>, listener: Any?) {
        val context: Context = activity.applicationContext
        repository.getContentFile(url, headers).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
                    PreferenceStore.getInstance(context, "kpPropertyPref").putString(
                        if (isSpanish()) "lastContentUpdateTimeForSpanish" else "lastContentUpdateTime", time, true)
                }
                contentFileDownloadComplete.postValue(response.isSuccessful)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.error("Content file download failure " + t.message)
                contentFileDownloadComplete.postValue(false)
            }
        })
    }

    private fun isSpanish() = NetworkConfig.LOCAL_LANGUAGE_CODE.equals("es", true)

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
