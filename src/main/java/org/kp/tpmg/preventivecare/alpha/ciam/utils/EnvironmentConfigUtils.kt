package org.kp.tpmg.preventivecare.alpha.ciam.utils

import android.content.Context
import java.net.URL
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Builds the consumer-auth environment from the app profile's sign-in URLs.
 */
object EnvironmentConfigUtils {

    /** Stands in while the app profile has no sign-in URLs: the local sign-in server. */
    private const val PLACEHOLDER_URL = "http://127.0.0.1:8765/"

    @JvmStatic
    fun setEnvironmentConfig(context: Context): EnvironmentConfig {
        val database = DatabaseUtils.getInstance(context)
        val baseUrl = Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL")
            ?: database.getValueFromAppProfile(context, "pingidOauthBaseURL")
        val accessUrl = Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL")
            ?: database.getValueFromAppProfile(context, "pingidAuthAccessURL")
        if (Utils.isEmpty(baseUrl) || Utils.isEmpty(accessUrl)) {
            return dummySetEnvironmentConfig(context)
        }
        return create(baseUrl, accessUrl)
    }

    @JvmStatic
    fun dummySetEnvironmentConfig(context: Context): EnvironmentConfig =
        create(PLACEHOLDER_URL, PLACEHOLDER_URL)

    private fun create(baseUrl: String, accessUrl: String): EnvironmentConfig {
        val base = URL(baseUrl)
        return EnvironmentConfig(base, base, base, base, URL(accessUrl), "", "")
    }
}
