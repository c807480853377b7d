/*
 * Builds an OrganizationLogin from cached data and then refreshes it from the network.
 * getOrganizationLoginInstance fills the org from cache at once, preferring the JSON config and
 * falling back to the configuration file, and uses the cached theme only when the JSON config has
 * no theme data. loadOrgData picks one of three paths from the phonebook entry: the prelogin-build
 * service, a configuration-file URL, or nothing to load. Config and theme results are cached,
 * applied through the extension functions below, marked with hasConfigData and hasBrandingData,
 * and reported through listener.onOrgUpdated. The listener can therefore be called more than once
 * for one load.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication
import com.brivitra.patientengagement.authentication.login.models.BannerType
import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile
import com.brivitra.patientengagement.authentication.login.models.LoginTheme
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PhonebookEntry
import com.brivitra.patientengagement.core.session.theme.models.PrismVariation
import com.brivitra.patientengagement.core.session.theme.models.ThemeColors
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyles

class OrganizationLoginLoader {
	companion object {
		fun getOrganizationLoginInstance(context: Context, phonebook: PhonebookEntry, language: String, listener: IOrganizationUpdateListener) : OrganizationLogin {
			val login = OrganizationLogin(phonebook, false)
			
			val config = OrganizationLoginCacheUtil.getLoginConfigFromCache(context, login, language)
			if(config == null) {
				val xml = OrganizationLoginCacheUtil.getLoginConfigXMLFromCache(context, login)
				if(xml != null) {
					login.applyConfig(xml, language)
				}
			} else {
				login.applyConfig(context, config, language)
			}
			
			// A JSON config with theme data has already set the theme in applyConfig, so the
			// cached theme is only a fallback.
			if(config == null || !config.hasThemeData()) {
				val theme = OrganizationLoginCacheUtil.getLoginThemeFromCache(context, login, language)
				if(theme != null) {
					login.applyTheme(context, theme)
				}
			}
			
			login.loadRemoteResources(context, language, listener)
			return login
		}
		
		private fun loadLegacyThemeData(context: Context, org: OrganizationLogin, language: String, listener: IOrganizationUpdateListener) {
			// With no branding URL, any cached theme is cleared and branding is marked done, so
			// the org is not left waiting for a theme.
			if(org.phonebookEntry.websiteBrandingUrl.isNullOrBlank()) {
				OrganizationLoginCacheUtil.storeLoginThemeIntoCache(context, org, language, null)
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
							
							// On failure nothing is cached or marked and the listener is not
							// called, so hasBrandingData keeps its earlier value.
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
							// The result is cached before it is applied, replacing the stored JSON
							// for this org and language. The non-null assertion assumes the
							// success callback always delivers a result.
							org.applyConfig(context, result!!, language)
							org.hasConfigData = true
							// When theme data is missing, the legacy loader may call the listener
							// again later, after the call on the next lines.
							if(!result.hasThemeData()) {
								// No theme data in the response; fall back to the legacy theme endpoint.
								loadLegacyThemeData(context, org, language, listener)
							} else {
								org.hasBrandingData = true
							}
							listener.onOrgUpdated(org)
						},
						{
							// When the config request fails, only the theme is tried, and
							// hasConfigData stays unset.
							loadLegacyThemeData(context, org, language, listener)
						})
			} else {
				// With no config URL, any applied config and both cached config forms are cleared.
				// Config is still marked done so the listener sees a finished, empty config.
				if(org.phonebookEntry.loginConfigFileUrl.isNullOrBlank()) {
					org.clearConfig()
					OrganizationLoginCacheUtil.storeLoginConfigIntoCache(context, org, language, null)
					OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, null)
					org.hasConfigData = true
					listener.onOrgUpdated(org)
				} else {
					URLConfigurationWebServiceAPI.loadConfigFile(org.phonebookEntry.loginConfigFileUrl ?: "",
							object : URLConfigurationWebServiceAPI.ILoadingListener {
								override fun onFailure() { }
								
								override fun onSuccess(configFile: LoginConfigurationFile) {
									OrganizationLoginCacheUtil.storeLoginConfigXMLIntoCache(context, org, configFile)
									org.applyConfig(configFile, language)
									org.hasConfigData = true
									listener.onOrgUpdated(org)
								}
							})
				}
				// Runs after loadConfigFile returns, whatever the config outcome, so theme loading
				// does not wait for config success.
				loadLegacyThemeData(context, org, language, listener)
			}
		}
	}
}

/**
 * Applies the given LoginConfigurationFile to this OrganizationLogin, replacing any previously applied info.
 */
fun OrganizationLogin.applyConfig(config: LoginConfigurationFile, language: String) {
    // Clearing first matters because the add calls below append, and a second apply would
    // otherwise duplicate features and methods. Localized texts are resolved with the given
    // language.
    clearOutAllInfo()
    config.infoBanner?.let { infoBanner ->
        infoBanner.shortText?.let { this.setInfoBannerShortText(it.getString(language)) }
        infoBanner.longText?.let { this.setInfoBannerLongText(it.getString(language), false) }
        infoBanner.feature?.let { this.setInfoBannerFeature(LoginFeature(it, language)) }
        // The banner type is set only when a banner exists.
        this.setBannerType(if (infoBanner.isWarningBanner) BannerType.WARNING else BannerType.INFO)
    }
    config.features?.let { features -> features.features.forEach { this.addLoginFeature(LoginFeature(it, language)) } }
    config.loginMethods?.let { methodFeatures -> methodFeatures.features.forEach { this.addLoginMethod(LoginMethod(it, language)) } }
}

/**
 * The strings here are already resolved, so no language lookup is needed, and the long text is
 * passed with true. This variant also adds support features and builds the theme from the
 * response's theme settings.
 */
fun OrganizationLogin.applyConfig(context: Context, config: GetLoginInformationResponse, language: String) {
    clearOutAllInfo()
    config.banner?.let { banner ->
        banner.shortText?.let { this.setInfoBannerShortText(it) }
        banner.longText?.let { this.setInfoBannerLongText(it, true) }
        banner.feature?.let { this.setInfoBannerFeature(it) }
        this.setBannerType(banner.bannerType)
    }
    config.features?.forEach { this.addLoginFeature(it) }
    config.methods?.forEach { this.addLoginMethod(it) }
    config.supportFeatures?.forEach { this.addSupportFeature(it) }

    if (config.hasThemeData()) {
        val themeSettings = config.getThemeSettings()
        themeSettings?.let {
            val themeUrls = ThemeColors(it)
            val themeCss = PrismVariation(it)

            // A theme is built only when the MyChartRef API is registered and returns non-null.
            // Otherwise loginTheme and backgroundImageUrl are not set here.
            val myChartRefComponentAPI = ComponentRegistry.get(ComponentAPIKey.MyChartRef,
                    IMyChartRefComponentAPI::class.java)
            if (myChartRefComponentAPI != null) {
                val themeStyles = ThemeStyles

                val theme = myChartRefComponentAPI.getMyChartTheme(
                        language,
                        themeUrls,
                        themeCss,
                        themeStyles.getCardStyle(it),
                        themeStyles.getInteractiveCardStyle(it),
                        themeStyles.getAllTextStyles(it, themeUrls))

                theme?.let {
                    this.phonebookEntry.theme = it
                    this.loginTheme = LoginTheme(context, it)
                    // Plain concatenation with no separator added, so websiteUrl and the relative
                    // path must join correctly as stored.
                    this.backgroundImageUrl = themeCss.websiteUrl + themeCss.relativeHeaderBackgroundImageUrl
                }
            }
        }
    }
}

/**
 * Replaces only the theme and background image, leaving banner, features and methods as they were.
 */
fun OrganizationLogin.applyTheme(context: Context, theme: IPETheme) {
    this.loginTheme = LoginTheme(context, theme)
    this.backgroundImageUrl = theme.backgroundImageUrl
}

/**
 * Removes all info that was applied from a login configuration.
 */
fun OrganizationLogin.clearConfig() {
    // Performs the same clearing as clearOutAllInfo.
    clearOutAllInfo()
}
