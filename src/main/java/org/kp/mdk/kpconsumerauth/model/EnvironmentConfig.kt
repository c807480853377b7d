package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import com.google.gson.Gson
import java.io.InputStream
import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LocaleUtils

/**
 * Contains all the information about an environment used by the SDK
 */
data class EnvironmentConfig @JvmOverloads constructor(private val mApiURL: URL,
                             private val mEnglishWebURL: URL,
                             private val mSpanishWebURL: URL,
                             private val mOAuthApiURL: URL,
                             internal var mAccessStatusURL: URL,
                             private val mEnvLabel: String,
                             private val mEnvLabelPostFix: String,
                             private val mMFAEnvironmentURL: URL? = null) : Serializable {

    /**
     * apiURL Base URL of Auth API
     */
    var apiURL = mApiURL.toString()

    /**
     * webURL References the appropriate locale based web ui.
     */
    var webURL = getLocaleBasedURL().toString()

    var oAuthApiURL = mOAuthApiURL.toString()

    // Captured once at construction; later changes to mAccessStatusURL are not reflected here.
    val accessStatusURL: String = mAccessStatusURL.toString()

    val mfaEnvironmentURL: String?
        get() = mMFAEnvironmentURL?.toString()

    val envLabel: String
        get() = mEnvLabel

    val envLabelPostFix: String
        get() = mEnvLabelPostFix

    /**
     * isProd() method helps to detect if it is Prod environment
     */
    internal fun isProd(): Boolean {
        // The result follows whichever web URL the locale selected. If only one of the English or
        // Spanish URLs contains a marker, the answer can differ by language.
        return webURL.contains("healthy", ignoreCase = true) || webURL.contains("identityauth", ignoreCase = true)
    }

    fun mfaEnabled(): Boolean {
        // createFromJSON never passes an MFA URL, so configs built from JSON always report false
        // here.
        return mMFAEnvironmentURL != null
    }

    /**
     * The language is checked only once, when webURL is initialised at construction. A later
     * change of app language leaves webURL on the previously chosen URL.
     */
    private fun getLocaleBasedURL(): URL {
        return if (LocaleUtils.getAppLanguage() == "es") mSpanishWebURL else mEnglishWebURL
    }

    companion object {
        val MOCK = "mock"
        val DEFAULT = "default"

        /**
         * Create and populate a Environment Config POJO from kpca_kpenvironments.json file
         *
         * @param context Context needed to access the json config file.
         * @param name Refer to environment title in kpca_kpenvironments.json file.
         * @param jsonID json file item rawID.
         * @return EnvironmentConfig populates all the fields from kpca_kpenvironments.json.
         */
        @Throws(MalformedURLException::class)
        fun createFromJSON(context: Context, name: String, jsonID: Int?=null): EnvironmentConfig? {
                // With no jsonID, the bundled kpca_kpenvironments resource is read.
                val environments : Array<Environment> = parseJsonToEnvArray(context, jsonID ?: R.raw.kpca_kpenvironments)

                // Titles are matched exactly and case-sensitively. With duplicate titles the first
                // entry wins, and an unknown name makes this return null.
                val selected: Environment? = environments.find { it.title == name }
                return selected?.let {
                    // Each URL(...) throws MalformedURLException on an invalid string, which
                    // propagates to the caller.
                    EnvironmentConfig(
                        URL(selected.apiURL),
                        URL(selected.englishWebURL),
                        URL(selected.spanishWebURL),
                        URL(selected.oauthBaseUrl),
                        URL(selected.accessStatusUrl),
                        selected.envLabel,
                        selected.envLabelPostFix
                    )
                }

        }

        internal fun parseJsonToEnvArray(context: Context, jsonID: Int): Array<Environment> {
            val inputStream: InputStream = context.resources.openRawResource(jsonID)
            // use closes the stream after reading, even if reading fails.
            val json: String = inputStream.bufferedReader().use { it.readText() }
            return Gson().fromJson(json, Array<Environment>::class.java)
        }

        /**
         * Utility class that holds data from environment json config file.
         */
        data class Environment(
            val title: String,
            val apiURL: String,
            val englishWebURL: String,
            val spanishWebURL: String,
            val oauthBaseUrl: String,
            val accessStatusUrl: String,
            val envLabel: String,
            val envLabelPostFix: String
        ) : Serializable
    }
}
