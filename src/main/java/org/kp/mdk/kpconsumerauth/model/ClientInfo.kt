/*
 * Gathers the app's name, version and API key with optional handlers and flags; only the first
 * three must be given.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import java.net.URL

data class ClientInfo constructor(
    var appName: String,
    var appVersion: String,
    var apiKey: String,
    var dynatraceInfo: DynatraceInfo? = null,
    var signInHelpContactNumber: String? = null,
    var ignoredBusinessErrors: List<SkippedBusinessError>? = null,
    var customURLHandler: CustomURLHandler? = null,
    var shouldOverrideDefaultCallBehavior: Boolean = false,
    var shouldOverrideDefaultRegistrationSignInBehavior: Boolean = false,
    var signInHelpDeactivateURL: URL? = null,
    var enableAnalyticsEntries: Boolean = true
) : Serializable {
    /**
     * Rebuilt on every read, so it follows later changes to the var fields; for example, App and
     * 1.2 give App 1.2.
     */
    val appNameAndVersion: String
        get() = "$appName $appVersion"
}
