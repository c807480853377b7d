/*
 * Provides a screen for editing site-wide theme overrides and keeps the edited settings stored
 * through the application component. On creation it loads the stored override JSON into
 * themeSettings, or builds defaults from the ten style sources in CUSTOMIZE_THEME_STYLES. The
 * Compose view shows that object and edits it through callbacks. Each edit changes the shared
 * object in place and then stores the whole object again as JSON. The apply action writes a fixed
 * set of values, then finishes and relaunches this activity so the new instance reloads what was
 * stored.
 */
package com.brivitra.patientengagement.core.session.theme.override

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyleAttribute
import com.brivitra.patientengagement.core.session.theme.styles.CardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontBodyStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontDisplayStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontH1Style
import com.brivitra.patientengagement.core.session.theme.styles.FontH2Style
import com.brivitra.patientengagement.core.session.theme.styles.FontH3Style
import com.brivitra.patientengagement.core.session.theme.styles.FontH4Style
import com.brivitra.patientengagement.core.session.theme.styles.FontLinkStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontSubtleStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyleSource
import com.brivitra.patientengagement.core.utilities.GsonUtil

class SiteWideThemeOverrideActivity : CoreActivity() {

    /**
     * Set only in onCreate and mutated in place by updateStyleAttribute. Calling either public
     * method before onCreate throws because this lateinit field is still unset.
     */
    private lateinit var themeSettings: ThemeSettings

    /**
     * Writes the fixed values one attribute at a time. Each call stores the full settings again,
     * so these 30 calls cause 30 serializations and saves.
     */
    fun applyOverridesAndRestart() {
        updateStyleAttribute("CardView", "BorderColor", "#872AD1")
        updateStyleAttribute("CardView", "BorderRadius", "50.0")
        updateStyleAttribute("CardView", "DropShadowColor", "#b0f272")
        updateStyleAttribute("CardView", "FillColor", "#72f2ee")

        updateStyleAttribute("InteractiveCardView", "BorderColor", "#ee9c1f")
        updateStyleAttribute("InteractiveCardView", "BorderRadius", "65.0")
        updateStyleAttribute("InteractiveCardView", "DropShadowColor", "#079331")
        updateStyleAttribute("InteractiveCardView", "FillColor", "#c8d3d6")

        updateStyleAttribute("FontDisplay", "FontColor", "#df18d9")
        updateStyleAttribute("FontDisplay", "FontSize", "9.0")
        updateStyleAttribute("FontDisplay", "FontWeight", "semibold")

        updateStyleAttribute("FontH1", "FontColor", "#21c1b5")
        updateStyleAttribute("FontH1", "FontSize", "13.5")
        updateStyleAttribute("FontH1", "FontWeight", "regular")

        updateStyleAttribute("FontH2", "FontColor", "#c99df2")
        updateStyleAttribute("FontH2", "FontSize", "30.0")
        updateStyleAttribute("FontH2", "FontWeight", "regular")

        updateStyleAttribute("FontH3", "FontColor", "#bb9404")
        updateStyleAttribute("FontH3", "FontSize", "12.0")
        updateStyleAttribute("FontH3", "FontWeight", "regular")

        updateStyleAttribute("FontH4", "FontColor", "#dcdf18")
        updateStyleAttribute("FontH4", "FontSize", "18.0")
        updateStyleAttribute("FontH4", "FontWeight", "semibold")

        updateStyleAttribute("FontBody", "FontColor", "#f70606")
        updateStyleAttribute("FontBody", "FontSize", "8.0")
        updateStyleAttribute("FontBody", "FontWeight", "regular")

        updateStyleAttribute("FontSubtle", "FontColor", "#fad7a0")
        updateStyleAttribute("FontSubtle", "FontSize", "6")
        updateStyleAttribute("FontSubtle", "FontWeight", "regular")

        updateStyleAttribute("FontLink", "FontColor", "#a2364a")
        updateStyleAttribute("FontLink", "FontSize", "38.0")
        updateStyleAttribute("FontLink", "FontWeight", "regular")

        // The current instance is finished and a new one started. The new instance's onCreate
        // calls getOverrideThemeSettings again and picks up the JSON stored by the calls above.
        finish()
        val intent = Intent(this, SiteWideThemeOverrideActivity::class.java)
        startActivity(intent)
    }

    fun updateStyleAttribute(styleName: String, valueKey: String, newValue: String) {
        // A match needs both the style name and the attribute key. If either is absent, nothing
        // changes, but the unchanged settings are still serialized and stored below.
        themeSettings.styles.firstOrNull { it.name == styleName }?.attributes?.firstOrNull { it.key == valueKey }?.let { styleAttribute -> styleAttribute.value = newValue }
        val overrideJson = GsonUtil.getGson().toJson(themeSettings)
        // If no application component is registered, the safe call skips the save. The in-memory
        // change then persists only until this activity is recreated.
        ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.setSiteWideThemeOverrides(overrideJson)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeSettings = getOverrideThemeSettings()
        // The view gets the style sources, the shared settings object, an edit callback that goes
        // through updateStyleAttribute, and an apply callback.
        setContent {
            SiteWideOverrideView(CUSTOMIZE_THEME_STYLES, themeSettings, { styleName, valueKey, newValue -> updateStyleAttribute(styleName, valueKey, newValue) }, { applyOverridesAndRestart() })
        }
    }

    companion object {
        private val CUSTOMIZE_THEME_STYLES: List<ThemeStyleSource> = listOf(
            CardViewStyle(),
            InteractiveCardViewStyle(),
            FontDisplayStyle(),
            FontH1Style(),
            FontH2Style(),
            FontH3Style(),
            FontH4Style(),
            FontBodyStyle(),
            FontSubtleStyle(),
            FontLinkStyle(null)
        )

        internal fun getCustomizeThemeStyles(): List<ThemeStyleSource> = CUSTOMIZE_THEME_STYLES

        /**
         * Every failure path falls back to defaults. A missing component gives null JSON, which is
         * treated like blank, and any exception during retrieval or parsing is caught.
         */
        internal fun getOverrideThemeSettings(): ThemeSettings {
            try {
                val overrideJson = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.getSiteWideThemeOverrides()
                if (overrideJson.isNullOrBlank()) {
                    // Pre-populate with default settings
                    val defaultSettings = createDefaultThemeSettings(getCustomizeThemeStyles())
                    return defaultSettings
                } else {
                    // Stored JSON replaces the defaults entirely. Styles or attributes missing
                    // from it are not filled in from the style sources.
                    return GsonUtil.getGson().fromJson(overrideJson, ThemeSettings::class.java)
                }
            } catch (e: Exception) {
                val defaultOverrideSettings = createDefaultThemeSettings(getCustomizeThemeStyles())
                return defaultOverrideSettings
            }
        }

        /**
         * Produces one ThemeStyle per source, in list order, each holding one attribute per name
         * in attributeNames. For example, the ten sources above yield ten styles, and each
         * attribute value comes from its source's getAttributeValue.
         */
        internal fun createDefaultThemeSettings(themeStyles: List<ThemeStyleSource>): ThemeSettings {
            val defaultSettings = ThemeSettings()
            val styles = mutableListOf<ThemeStyle>()
            themeStyles.forEach { defaultStyle ->
                val style = ThemeStyle()
                style.name = defaultStyle.themeStyleName
                val styleAttributes = mutableListOf<ThemeStyleAttribute>()
                defaultStyle.attributeNames.forEach { attributeName ->
                    val attribute = ThemeStyleAttribute()
                    attribute.key = attributeName
                    attribute.value = defaultStyle.getAttributeValue(attributeName)
                    styleAttributes.add(attribute)
                }
            style.attributes = styleAttributes
            styles.add(style)
            }
            defaultSettings.styles = styles
        return defaultSettings
    }
        internal fun isUsingOverrideThemeSettings(): Boolean {
            // Reports false when no application component is registered, as well as when the
            // component says overrides are disabled.
            return ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.isSiteWideThemeOverridesEnabled() ?: false
        }
    }
}
