/*
 * Holds a login information response read by Gson using the SerializedName keys, with private
 * setters so other code can only read it. Its two helpers pick a theme with a fallback to the one
 * named default and tell whether any theme arrived.
 */
package com.brivitra.patientengagement.authentication.login.models

import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.google.gson.annotations.SerializedName

class GetLoginInformationResponse {
    @SerializedName("Methods")
    var methods: List<LoginMethod>? = null
        private set

    @SerializedName("Banner")
    var banner: Banner? = null
        private set

    @SerializedName("Features")
    var features: List<LoginFeature>? = null
        private set

    @SerializedName("ThemeSettings")
    var themeSettings: List<ThemeSettings>? = null
        private set

    @SerializedName("SupportFeatures")
    var supportFeatures: List<LoginFeature>? = null
        private set

    /**
     * Returns the theme whose name matches themeName ignoring case, else the one named default,
     * else null, which also covers a missing theme list; asking for "Dark" with only "DEFAULT"
     * present returns the DEFAULT entry.
     */
    fun getThemeSettings(themeName: String = "default"): ThemeSettings? {
        return themeSettings?.find { it.name.equals(themeName, ignoreCase = true) }
            ?: themeSettings?.find { it.name.equals("default", ignoreCase = true) }
    }

    /**
     * False when the theme list is missing or empty.
     */
    fun hasThemeData(): Boolean {
        return !(themeSettings == null || themeSettings!!.isEmpty())
    }
}
