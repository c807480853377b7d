/*
 * Saves and reads back three things for each organization in one private SharedPreferences file:
 * the login configuration as Gson JSON, the configuration file as its cacheString, and the theme
 * as a legacy string from the hosting application. Each store method removes its key when given
 * null, otherwise writes the serialized form, and commits synchronously. Each get method returns
 * null when nothing usable is stored. Config and theme keys include the language, but the
 * configuration file key uses only the org id, so one stored file serves every language. Theme
 * conversion goes through IAuthenticationComponentHostingApplication in both directions, so it
 * depends on that instance existing.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.annotation.SuppressLint
import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils2
import java.io.ByteArrayInputStream

/**
 * Name of the SharedPreferences file that holds every key built below.
 */
private const val ORG_DATA_CACHE: String = "OrganizationLoginLoader.OrgCache"
private const val ORG_LOGIN_CONFIG_CACHE_KEY: String = "OrganizationLoginLoader.OrgLoginConfigCacheKey"
private const val ORG_LOGIN_CONFIG_XML_CACHE_KEY: String = "OrganizationLoginLoader.OrgLoginConfigXMLCacheKey"
private const val ORG_LOGIN_THEME_CACHE_KEY: String = "OrganizationLoginLoader.OrgLoginThemeCacheKey"

class OrganizationLoginCacheUtil {
	companion object {
		/**
		 * The key is the prefix followed directly by the org id and the language, with no
		 * separator. For example, org "123" with "en" gives the prefix followed by "123en".
		 */
		private fun getOrgLoginConfigCacheKey(orgId: String, language: String): String {
            return ORG_LOGIN_CONFIG_CACHE_KEY + orgId + language
		}
		
		private fun getOrgLoginConfigXMLCacheKey(orgId: String): String {
			return ORG_LOGIN_CONFIG_XML_CACHE_KEY + orgId
		}
		
		private fun getOrgLoginThemeCacheKey(orgId: String, language: String): String {
			return ORG_LOGIN_THEME_CACHE_KEY + orgId + language
		}
		
		fun getLoginConfigFromCache(context: Context, org: OrganizationLogin, language: String): GetLoginInformationResponse? {
			val preferences = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
			val response = preferences.getString(getOrgLoginConfigCacheKey(org.orgId, language), null)
			
			return if(StringUtils2.isNullOrWhiteSpace(response)) {
				null
			} else {
				GsonUtil.getGson().fromJson(response, GetLoginInformationResponse::class.java)
			}
		}
		
		fun getLoginConfigXMLFromCache(context: Context, org: OrganizationLogin): LoginConfigurationFile? {
			val preferences = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
			val response = preferences.getString(getOrgLoginConfigXMLCacheKey(org.orgId), null)

			return if(StringUtils2.isNullOrWhiteSpace(response)) {
				null
            } else {
                // The stored cacheString is turned into UTF-8 bytes, which is Kotlin's default for
                // toByteArray, and parsed again by ConfigurationFileProcessor.
                ConfigurationFileProcessor().getResponse(ByteArrayInputStream(response!!.toByteArray()), null)
			}
		}
		
		fun getLoginThemeFromCache(context: Context, org: OrganizationLogin, language: String) : IPETheme? {
			val preferences = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE)
			val legacyTheme = preferences.getString(getOrgLoginThemeCacheKey(org.orgId, language), null)
			
			return if(StringUtils2.isNullOrWhiteSpace(legacyTheme)) {
				null
			} else {
				val application = IAuthenticationComponentHostingApplication.getInstance()
				// Gives null when no hosting application instance is registered, even if a theme
				// string is cached.
				application?.convertLegacyCacheStringToTheme(legacyTheme)
			}
		}
		
		@SuppressLint("ApplySharedPref")
		fun storeLoginConfigIntoCache(context: Context, org: OrganizationLogin, language: String, config: GetLoginInformationResponse?) {
			val editor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
			
			if(config == null) {
				editor.remove(getOrgLoginConfigCacheKey(org.orgId, language))
			} else {
				val serializedConfig = GsonUtil.getGson().toJson(config)
				editor.putString(getOrgLoginConfigCacheKey(org.orgId, language), serializedConfig)
			}
			
			// commit writes to disk before returning, on the calling thread, so a later read sees
			// the new value. The ApplySharedPref suppression covers this choice.
			editor.commit()
		}
		
		@SuppressLint("ApplySharedPref")
		fun storeLoginConfigXMLIntoCache(context: Context, org: OrganizationLogin, configFile: LoginConfigurationFile?) {
			val editor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
			
			if(configFile == null) {
				editor.remove(getOrgLoginConfigXMLCacheKey(org.orgId))
			} else {
				// getLoginConfigXMLFromCache later parses this cacheString again.
				editor.putString(getOrgLoginConfigXMLCacheKey(org.orgId), configFile.cacheString)
			}
			
			editor.commit()
		}
		
		@Suppress("DEPRECATION")
		@SuppressLint("ApplySharedPref")
		fun storeLoginThemeIntoCache(context: Context, org: OrganizationLogin, language: String, theme: IPETheme?) {
			val editor = context.getSharedPreferences(ORG_DATA_CACHE, Context.MODE_PRIVATE).edit()
			
			if(theme == null) {
				editor.remove(getOrgLoginThemeCacheKey(org.orgId, language))
			} else {
				val application = IAuthenticationComponentHostingApplication.getInstance()
				// When there is no hosting application, legacyTheme is null, and putString with a
				// null value makes SharedPreferences drop the key.
				val legacyTheme = application?.getLegacyCacheStringForTheme(theme)
				editor.putString(getOrgLoginThemeCacheKey(org.orgId, language), legacyTheme)
			}
			
			editor.commit()
		}
	}
}
