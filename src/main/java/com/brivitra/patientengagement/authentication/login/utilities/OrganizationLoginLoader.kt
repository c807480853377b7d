package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PhonebookEntry

class OrganizationLoginLoader {
	companion object {
		/**
		 * The returned org already has cached data applied. Remote results arrive later through
		 * the listener.
		 */
		fun getOrganizationLoginInstance(context: Context, phonebook: PhonebookEntry, language: String, listener: IOrganizationUpdateListener) : OrganizationLogin {
			val login = OrganizationLogin(phonebook, false)
			
			// A cached JSON config wins. The cached XML config is used only when no JSON entry
			// exists.
			val config = OrganizationLoginCacheUtil.getLoginConfigFromCache(context, login, language)
			if(config == null) {
				val xml = OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(context, login)
				if(xml != null) {
					login.applyConfig(xml, language)
				}
			} else {
				login.applyConfig(context, config, language)
			}
			
			// The cached legacy theme is applied only when the config carries no theme of its own.
			if(config == null || !config.hasThemeData()) {
				val theme = OrganizationLoginCacheUtil.getLoginThemeFromCache(context, login, language)
				if(theme != null) {
					login.applyTheme(context, theme)
				}
			}
			
			// This runs after the cached data is applied, so fresh remote data overwrites it.
			login.loadRemoteResources(context, language, listener)
			return login
		}
		
		private fun loadLegacyThemeData(context: Context, org: OrganizationLogin, language: String, listener: IOrganizationUpdateListener) {
			if(org.phonebookEntry.websiteBrandingUrl.isNullOrBlank()) {
				OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, null)
				// Having no branding URL still counts as branding loaded, so callers do not wait
				// for a theme that will never come.
				org.hasBrandingData = true
				listener.onOrgUpdated(org)
			} else {
				val application = IAuthenticationComponentHostingApplication.getInstance()
				application?.loadLegacyThemeForServer(org.phonebookEntry, true, language,
						object : IAuthenticationComponentHostingApplication.IThemeListener {
							override fun onThemeLoaded(theme: IPETheme) {
								OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, theme)
								org.applyTheme(context, theme)
								org.hasBrandingData = true
								listener.onOrgUpdated(org)
							}
							
							// On failure, hasBrandingData stays false and the listener is not
							// called.
							override fun onThemeFailed() { }
						})
			}
		}
		
		fun loadOrgData(context: Context, org: OrganizationLogin, language: String, listener: IOrganizationUpdateListener) {
			if(org.phonebookEntry.hasPreloginBuild()) {
				URLConfigurationWebServiceAPI.loadConfigFileFromIC(org.phonebookEntry.url,
						org.phonebookEntry.websiteName,
						{ result ->
							OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, result)
							org.applyConfig(context, result!!, language)
							org.hasConfigData = true
							if(!result.hasThemeData()) {
								// No theme data in the response; fall back to the legacy theme endpoint.
								loadLegacyThemeData(context, org, language, listener)
							} else {
								org.hasBrandingData = true
							}
							listener.onOrgUpdated(org)
						},
						{
							// On failure, hasConfigData stays false. Only the legacy theme is
							// still attempted.
							loadLegacyThemeData(context, org, language, listener)
						})
			} else {
				// With no config URL, both cached configs are cleared and the config counts as
				// loaded.
				if(org.phonebookEntry.loginConfigFileUrl.isNullOrBlank()) {
					org.clearConfig()
					OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, null)
					OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, null)
					org.hasConfigData = true
					listener.onOrgUpdated(org)
				} else {
					URLConfigurationWebServiceAPI.loadConfigFile(org.phonebookEntry.loginConfigFileUrl ?: "",
							object : URLConfigurationWebServiceAPI.ILoadingListener {
								// On failure, hasConfigData stays false and the listener is not
								// called.
								override fun onFailure() { }
								
								override fun onSuccess(configFile: LoginConfigurationFile) {
									OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, configFile)
									org.applyConfig(configFile, language)
									org.hasConfigData = true
									listener.onOrgUpdated(org)
								}
							})
				}
				// The theme load runs alongside the config load, so onOrgUpdated may fire once for
				// each.
				loadLegacyThemeData(context, org, language, listener)
			}
		}
	}
}
