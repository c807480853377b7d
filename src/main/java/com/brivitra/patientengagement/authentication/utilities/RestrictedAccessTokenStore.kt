package com.brivitra.patientengagement.authentication.utilities

import android.content.Context
import android.content.SharedPreferences
import com.brivitra.patientengagement.authentication.models.RestrictedAccessToken
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.RestrictedAccessTokenType
import com.brivitra.patientengagement.core.utilities.GsonUtil

/**
 * The restricted access tokens kept on the device, one of each type, in the application's
 * preferences.
 */
object RestrictedAccessTokenStore {

    private const val PREFERENCES_NAME = "RestrictedAccessTokens"

    private fun preferences(context: Context?): SharedPreferences? {
        val appContext = context?.applicationContext
            ?: ComponentRegistry.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.getAppContext()
        return appContext?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private fun key(type: RestrictedAccessTokenType): String = "Token_" + type.value

    /**
     * Keeps the token of this type (in place of any before), with the user it signs in and its
     * organization.
     */
    @JvmStatic
    fun saveToken(context: Context, type: RestrictedAccessTokenType, token: String, username: String, orgId: String) {
        val json = GsonUtil.getGson().toJson(RestrictedAccessToken(type, token, username, orgId))
        preferences(context)?.edit()?.putString(key(type), json)?.apply()
    }

    /**
     * The kept token of this type, or null.
     */
    @JvmStatic
    fun getToken(type: RestrictedAccessTokenType): RestrictedAccessToken? {
        val json = preferences(null)?.getString(key(type), null) ?: return null
        return GsonUtil.getGson().fromJson(json, RestrictedAccessToken::class.java)
    }

    /**
     * Whether a token of this type is kept; with an organization, one that organization issued.
     */
    @JvmStatic
    fun hasToken(type: RestrictedAccessTokenType, orgId: String?): Boolean {
        val token = getToken(type) ?: return false
        return token.hasValues() && (orgId == null || orgId == token.orgId)
    }

    @JvmStatic
    fun removeToken(type: RestrictedAccessTokenType) {
        preferences(null)?.edit()?.remove(key(type))?.apply()
    }
}
