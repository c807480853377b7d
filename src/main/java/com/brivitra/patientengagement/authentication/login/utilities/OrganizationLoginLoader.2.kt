package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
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
import com.brivitra.patientengagement.core.session.theme.models.PrismVariation
import com.brivitra.patientengagement.core.session.theme.models.ThemeColors
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyleProvider

/**
 * Applies the given LoginConfigurationFile to this OrganizationLogin, replacing any previously applied info.
 */
fun OrganizationLogin.applyConfig(config: LoginConfigurationFile, language: String) {
    // Clearing first makes each call replace rather than merge, because features, methods and
    // support features are appended. Without it, applying twice would duplicate entries.
    clearOutAllInfo()
    config.infoBanner?.let { infoBanner ->
        infoBanner.shortText?.let { this.setInfoBannerShortText(it.getString(language)) }
        // The second argument is false for the config file and true for the server response below.
        infoBanner.longText?.let { this.setInfoBannerLongText(it.getString(language), false) }
        infoBanner.feature?.let { this.setInfoBannerFeature(LoginFeature(it, language)) }
        // The type is set whenever a banner exists, even if it has no text or feature.
        this.setBannerType(if (infoBanner.isWarningBanner) BannerType.WARNING else BannerType.INFO)
    }
    config.features?.let { features -> features.features.forEach { this.addLoginFeature(LoginFeature(it, language)) } }
    config.loginMethods?.let { methodFeatures -> methodFeatures.features.forEach { this.addLoginMethod(LoginMethod(it, language)) } }
}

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

    // If any of these checks fails, this call assigns no theme or background image.
    if (config.hasThemeData()) {
        val themeSettings = config.getThemeSettings()
        themeSettings?.let {
            val themeUrls = ThemeColors(it)
            val themeCss = PrismVariation(it)

            val myChartRefComponentAPI = ComponentRegistry.get(ComponentAPIKey.MyChartRef,
                    IMyChartRefComponentAPI::class.java)
            if (myChartRefComponentAPI != null) {
                val themeStyles = ThemeStyleProvider

                val theme = myChartRefComponentAPI.getMyChartTheme(
                        language,
                        themeUrls,
                        themeCss,
                        themeStyles.getCardStyle(it),
                        themeStyles.getInteractiveCardStyle(it),
                        themeStyles.getAllTextStyles(it, themeUrls))

                // The phonebook entry theme, login theme and background image are set together
                // from the same theme.
                theme?.let {
                    this.phonebookEntry.theme = it
                    this.loginTheme = LoginTheme(context, it)
                    // The two parts are joined as they are, with no separator added between them.
                    this.backgroundImageUrl = themeCss.websiteUrl + themeCss.relativeHeaderBackgroundImageUrl
                }
            }
        }
    }
}

/**
 * Only the theme and background image change; other applied info and the phonebook entry theme
 * stay as they are.
 */
fun OrganizationLogin.applyTheme(context: Context, theme: IPETheme) {
    this.loginTheme = LoginTheme(context, theme)
    this.backgroundImageUrl = theme.backgroundImageUrl
}

/**
 * Removes all info that was applied from a login configuration.
 */
fun OrganizationLogin.clearConfig() {
    clearOutAllInfo()
}
