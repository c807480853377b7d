package org.kp.tpmg.preventivecare.alpha.ciam.utils

import android.content.Context
import java.net.URL
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Builds the consumer-auth environment: the bundled environment list's default entry, with the
 * OAuth and access-status addresses that the app profile gives.
 */
object EnvironmentConfigUtils {

    /** The entry of the bundled environment list (kpca_kpenvironments) that the app uses. */
    private const val DEFAULT_ENVIRONMENT = "default"

    @JvmStatic
    fun setEnvironmentConfig(context: Context): EnvironmentConfig {
        val database = DatabaseUtils.getInstance(context)
        val baseUrl = Utils.getKeyValueFromAppProfileRuntimeData("pingidOauthBaseURL")
            ?: database.getValueFromAppProfile(context, "pingidOauthBaseURL")
        val accessUrl = Utils.getKeyValueFromAppProfileRuntimeData("pingidAuthAccessURL")
            ?: database.getValueFromAppProfile(context, "pingidAuthAccessURL")
        val config = dummySetEnvironmentConfig(context)
        if (Utils.isEmpty(baseUrl) || Utils.isEmpty(accessUrl)) {
            return config
        }
        return config.copy(mOAuthApiURL = URL(baseUrl), mAccessStatusURL = URL(accessUrl))
    }

    /** The bundled default environment, used while the app profile has no sign-in addresses. */
    @JvmStatic
    fun dummySetEnvironmentConfig(context: Context): EnvironmentConfig =
        EnvironmentConfig.createFromJSON(context, DEFAULT_ENVIRONMENT)!!
}
