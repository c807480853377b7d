package org.kp.tpmg.preventivecare.alpha.mychart.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.brilavo.mdo.epicmychart.LoginCallback
import com.brilavo.mdo.epicmychart.feature.MDOMyChartPhoneNumberClickListener
import com.brilavo.mdo.epicmychart.model.MDOMyChartConfig
import com.brilavo.mdo.epicmychart.session.MDOMyChartSessionManagerImpl
import com.brilavo.mdo.epicmychart.ui.EpicMyChartActivity
import com.brilavo.mdo.epicmychart.utils.MyChartLogger

import java.io.Serializable

import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members
import org.kp.tpmg.preventivecare.alpha.mychart.ui.MDOMyChartEmergencyActivity
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * This is a launcher for MyChart
 */
class MDOMyChartLauncher : LoginCallback {

    private var instanceUrl: String? = null
    private var isMyChartFeatureEnabled: String? = null
    private var isMyChartAuthenticationSuccess = false

    /**
     * Retry login is to handle the case where login failed, so that the login can be retried again.
     */
    private var RETRY_LOGIN: Int = 1
    private var configData: MDOMyChartConfig? = null

    /**
     * Companion to create a singleton instance of [MDOMyChartLauncher]
     */
    companion object {
        private var INSTANCE: MDOMyChartLauncher? = null
        private const val PRIMARY = "primary"
        private const val MY_CHART_KEY = "eydFlag"
        private const val ORGANIZATION_ID = "organizationId"
        private const val MY_CHART_VALUE = "2"

        /**
         * Created lazily under a lock, so init runs and registers the callback only once per
         * process.
         */
        fun getInstance(): MDOMyChartLauncher =
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = MDOMyChartLauncher()
                }
                INSTANCE!!
            }
    }

    init {
        val sessionManager = MDOMyChartSessionManagerImpl.getInstance()
        // Registers this object as the LoginCallback, so loginSuccess, loginFailed,
        // launchEmergencyScreen and handleDeepLinkFeature arrive here.
        sessionManager.init(this)
        RETRY_LOGIN = 1
    }

    private fun clearData() {
        configData = null
        isMyChartAuthenticationSuccess = false
        instanceUrl = null
        isMyChartFeatureEnabled = null
    }

    /**
     * This method is used to get the deployment id for the member with primary type from the list of profiles
     */
    private fun getDeploymentId(context: Context): String {
        val members: List<Members> = DatabaseUtils.getInstance(context).profileListData
        for (i in members.indices) {
            val mChartDeploymentId: Members = members[i]
            // The first member whose memberType is "primary" is used. With no such member the
            // deployment id is an empty string.
            if (mChartDeploymentId.memberType == PRIMARY) {
                return "${mChartDeploymentId.deploymentId}"
            }
        }
        return ""
    }

    private fun getIdBundle(careTeamMrn: String, activity: FragmentActivity): Bundle?{
        val members: List<Members> = DatabaseUtils.getInstance(activity).profileListData
        for (i in members.indices) {
            val member: Members = members[i]
            // Returns null when careTeamMrn matches no stored member.
            if (member.mrn == careTeamMrn) {
                return Bundle().apply {
                    putString("wprInternalId", member.wprInternalId)
                    putString("myChartID", member.myChartId)
                }
            }
        }
        return null
    }

    /**
     * This method is used to get the mychart configuration data
     * @return MDOMyChartConfig
     */
    private fun getMyChartConfigData(context: Context): MDOMyChartConfig {
        val deploymentIdentifier = getDeploymentId(context)
        instanceUrl = getMyChartInstanceUrl()
        // getMyChartInstanceUrl never returns null, so configData is rebuilt on every call.
        if (instanceUrl != null) {
            val userResponse = RunTimeData.getInstance().userResponse
            // With no userResponse, the templates produce the text "null" for guid and token. The
            // context must implement MDOMyChartPhoneNumberClickListener or the cast throws.
            this.configData = MDOMyChartConfig(
                    instanceUrl = "$instanceUrl",
                    guid = "${userResponse?.guid}",
                    accessToken = "${userResponse?.oamAccessToken}",
                    organizationId = organizationId(context),
                    deploymentId = deploymentIdentifier,
                    enableScreenShot = !AppConfig2.isSecureFlagEnabled,
                    memberMessageCountDataList = Utilities.getMemberMessageCountList(context),
                    mdoMyChartPhoneNumberClickListener = context as MDOMyChartPhoneNumberClickListener
            )
        }
        return this.configData!!
    }

    /**
     * This method is used to get the organization id from the MyChart config
     * @return String organization id
     */
    private fun organizationId(context: Context): String {
        var organizationId = ""
        try {
            // A missing value makes !! throw. The exception is swallowed and an empty organization
            // id is returned.
            organizationId = Utils.getConfigValueForKey("MCHRT", ORGANIZATION_ID, context)!!
        } catch (e: Exception) {
        }

        return organizationId
    }

    /**
     * This method is used to get the MyChart instance url from the app profile config
     * @return String instance url
     */
    private fun getMyChartInstanceUrl(): String {
        var instanceUrl1 = ""
        // Only a non-empty URL counts as cached. An empty config value is read again on the next
        // call.
        if (!instanceUrl.isNullOrEmpty()) {
            return instanceUrl as String
        }

        try {
            val url = Utils.getKeyValueFromConFigMapAppProfile("myChartInstanceURL")
            this.instanceUrl = url
            if (url != null) {
                instanceUrl1 = url
            }
        } catch (e: Exception) {
        }
        return instanceUrl1
    }

    /**
     * This method is used to check MyChart is initialized or not
     * @return Boolean
     */
    private fun isMyChartInitialized(): Boolean {
        return isMyChartAuthenticationSuccess
    }

    /**
     * This method is used to initialize the MyChart session manager
     */
    fun initialize(application: Application, idleActivity: Class<out Activity>) {
        MDOMyChartSessionManagerImpl.getInstance().initialize(application, idleActivity)
    }

    /**
     * This method is used to login to My chart
     * @param activity current activity
     * @param config [MDOMyChartConfig]
     */
    private fun loginToMyChart(activity: FragmentActivity, config: MDOMyChartConfig) {
        MDOMyChartSessionManagerImpl.getInstance().loginToMyChart(activity, config)
    }

    /**
     * This method is used to check if myChart is authenticated
     *
     * @return Boolean
     */
    fun isMyChartAuthenticated(): Boolean {
        return MDOMyChartSessionManagerImpl.getInstance().isAuthenticated()
    }

    /**
     * This method is used to check if MyChart feature is enabled using config
     *
     * @return Boolean
     */
    fun isMyChartFeatureEnabled(context: Context): Boolean {
        return try {
            // Only a non-empty value is cached, so a missing flag is looked up again each time.
            if (isMyChartFeatureEnabled.isNullOrEmpty()) {
                isMyChartFeatureEnabled = Utils.getConfigValueForKey("MCHRT", MY_CHART_KEY, context)
            }
            // A value of "2" enables the feature and any other non-empty value disables it. A
            // missing or empty flag, like any exception, counts as enabled.
            if(!isMyChartFeatureEnabled.isNullOrEmpty()) isMyChartFeatureEnabled == MY_CHART_VALUE else true
        } catch (e: Exception) {
            MyChartLogger.exception("Error fetching isMyChartFeatureEnabled flag:${e.message}")
            true
        }
    }

    /**
     * This method is used to logout from My chart
     * @param activity current activity
     */
    fun logOutFromMyChart(activity: FragmentActivity) {
        MDOMyChartSessionManagerImpl.getInstance().logoutFromMyChart(activity)
    }

    /**
     * This method is used to launch My chart Emergency screen form MyChart Library
     * @param activity current activity
     */
    override fun launchEmergencyScreen(activity: FragmentActivity) {
        Intent(activity, MDOMyChartEmergencyActivity::class.java).apply {
           activity.startActivity(this)
        }
    }

    /**
     * This method is used to launch My chart screen form MyChart Library
     * @param activity current activity
     * @param careTeamMrn mrn of the selected member
     * @param application current application
     */
    fun launchEpicMyChart(
        activity: FragmentActivity,
        careTeamMrn: String?,
        application: Application
    ) {
        // Nothing is launched when the feature-level check for "EMAIL" returns true.
        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                activity,
                "EMAIL",
                activity.supportFragmentManager
            )
        ) {
            // isMyChartInitialized reads the same flag as the login check, so initialize runs
            // whenever login has not yet succeeded.
            if (!isMyChartInitialized()) {
                initialize(application, LandingPageActivity::class.java)
            }
            if (!isMyChartAuthenticationSuccess) {
                loginToMyChart(activity, getMyChartConfigData(activity))
            }
            // The activity starts right after login is requested. The login result is reported
            // separately through loginSuccess or loginFailed.
            val intent = Intent(activity, EpicMyChartActivity::class.java)
                .apply {
                    putExtra("secure_screenshot", AppConfig2.isSecureFlagEnabled)
                }

            val resourceMap = Utils.initializeLocale(activity)
            // Id extras and the resource map are attached only when careTeamMrn matches a stored
            // member.
            if (!careTeamMrn.isNullOrEmpty()) {
                val data = getIdBundle(careTeamMrn, activity)
                if (data != null) {
                    // The cast throws if the map from initializeLocale is not Serializable.
                    data.putSerializable("resourceMap", resourceMap as Serializable)
                    intent.putExtras(data)
                }
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Callback when Login fails
     */
    override fun loginFailed(activity: FragmentActivity) {
        AppLogger.info("MDOMyChartEvents.LoginFailed")
        isMyChartAuthenticationSuccess = false
        if (RETRY_LOGIN > 0) {
            // The counter starts at 1 in init and nothing resets it, so only one retry happens per
            // launcher instance, even across logouts.
            RETRY_LOGIN--
            loginToMyChart(activity, getMyChartConfigData(activity))
        }
    }

    /**
     * Callback when Login succeeds
     */
    override fun loginSuccess() {
        isMyChartAuthenticationSuccess = true
        AppLogger.info("MDOMyChartEvents.LoginSuccess")
    }

    /**
     * This method is used to handle the deeplink feature
     * @param url deeplink url
     * @param wprid is a WPRID the MyChart's internal ID for the patient
     * @param activity is a FragmentActivity
     */
    override fun handleDeepLinkFeature(url: String, wprid: String?, activity: FragmentActivity) {
        AppLogger.info("MDOMyChartEvents.handleDeepLink")
        MDOMyChartDeepLinkHandler.handleDeepLink(url, wprid, activity)
    }

    /**
     * This method is used to clear the MyChart session data
     */
    fun logOut() {
        isMyChartAuthenticationSuccess = false
        AppLogger.info("MDOMyChartEvents.LogOut")
        // Also clears the cached instance URL, feature flag and config, so the next launch reads
        // config again. The retry counter is left unchanged.
        clearData()
    }
}
