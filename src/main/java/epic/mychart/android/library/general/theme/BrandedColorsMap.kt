package epic.mychart.android.library.general.theme

import android.content.Context
import androidx.core.graphics.toColorInt
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.utilities.color.ColorConverter
import epic.mychart.android.library.R

/**
 * Each entry ties one IPETheme.BrandedColor to an optional app color resource, the web color
 * variables to read, and a fallback used when neither supplies a value. If both cssKey and cssKeys
 * are given, only cssKey reaches webCSSColorKeys; with neither, that list is empty. Entries that
 * pass a string as the third positional argument are setting cssKey.
 */
enum class BrandedColorsMap(
    private val brandedColor: IPETheme.BrandedColor,
    val brandedAppColorRes: Int? = null,
    /**
     * A single web color variable that this resource is expected to pull from.
     * When set, it takes precedence over [cssKeys].
     */
    cssKey:String? = null,
    cssKeys: List<String>? = null,
    private val defaultColorProvider: (Context, BrandingTheme) -> Int,
) {
    /**
     * UNKNOWN has no resource and no web key, so only its default provider can supply a color.
     */
    UNKNOWN(IPETheme.BrandedColor.UNKNOWN, defaultColorProvider = {context, _ ->  CompatUtils.getColorCompat(context.resources, R.color.wp_Black)}),
    PERSON_COLOR_1(IPETheme.BrandedColor.PERSON_COLOR_1, cssKey = "WPColor-ProxyIndicator1", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_1)}),
    PERSON_COLOR_2(IPETheme.BrandedColor.PERSON_COLOR_2, cssKey = "WPColor-ProxyIndicator2", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_2)}),
    PERSON_COLOR_3(IPETheme.BrandedColor.PERSON_COLOR_3, cssKey = "WPColor-ProxyIndicator3", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_3)}),
    PERSON_COLOR_4(IPETheme.BrandedColor.PERSON_COLOR_4, cssKey = "WPColor-ProxyIndicator4", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_4)}),
    PERSON_COLOR_5(IPETheme.BrandedColor.PERSON_COLOR_5, cssKey = "WPColor-ProxyIndicator5", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_5)}),
    PERSON_COLOR_6(IPETheme.BrandedColor.PERSON_COLOR_6, cssKey = "WPColor-ProxyIndicator6", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_6)}),
    PERSON_COLOR_7(IPETheme.BrandedColor.PERSON_COLOR_7, cssKey = "WPColor-ProxyIndicator7", defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_default_person_color_7)}),
    /**
     * The text color falls back to the matching person color through the theme. Keep such
     * references acyclic, since the theme may resolve the requested color through its own default
     * provider.
     */
    PERSON_TEXT_COLOR_1(IPETheme.BrandedColor.PERSON_TEXT_COLOR_1, cssKey = "WPColor-ProxyTextIndicator1", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_1, context)}),
    PERSON_TEXT_COLOR_2(IPETheme.BrandedColor.PERSON_TEXT_COLOR_2, cssKey = "WPColor-ProxyTextIndicator2", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_2, context)}),
    PERSON_TEXT_COLOR_3(IPETheme.BrandedColor.PERSON_TEXT_COLOR_3, cssKey = "WPColor-ProxyTextIndicator3", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_3, context)}),
    PERSON_TEXT_COLOR_4(IPETheme.BrandedColor.PERSON_TEXT_COLOR_4, cssKey = "WPColor-ProxyTextIndicator4", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_4, context)}),
    PERSON_TEXT_COLOR_5(IPETheme.BrandedColor.PERSON_TEXT_COLOR_5, cssKey = "WPColor-ProxyTextIndicator5", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_5, context)}),
    PERSON_TEXT_COLOR_6(IPETheme.BrandedColor.PERSON_TEXT_COLOR_6, cssKey = "WPColor-ProxyTextIndicator6", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_6, context)}),
    PERSON_TEXT_COLOR_7(IPETheme.BrandedColor.PERSON_TEXT_COLOR_7, cssKey = "WPColor-ProxyTextIndicator7", defaultColorProvider = {context, themeManager -> themeManager.getColor(IPETheme.BrandedColor.PERSON_COLOR_7, context)}),
    /**
     * The third positional argument is cssKey, so this entry has a single web variable.
     */
    BACKGROUND_COLOR(IPETheme.BrandedColor.BACKGROUND_COLOR, R.color.Branding_BackgroundColor, "WPColor-ThemedFadedContainerBack", defaultColorProvider = {_, _ -> "#edf3f9".toColorInt()}),
    /**
     * Passing null for cssKey leaves webCSSColorKeys empty, so only the resource or the default
     * can supply this color.
     */
    BAR_BUTTON_COLOR(IPETheme.BrandedColor.BAR_BUTTON_COLOR, R.color.Branding_BarButtonColor, null, defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    BAR_TEXT_COLOR(IPETheme.BrandedColor.BAR_TEXT_COLOR, R.color.Branding_BarTextColor, null, defaultColorProvider = { context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    BAR_TINT_COLOR(IPETheme.BrandedColor.BAR_TINT_COLOR, R.color.Branding_BarTintColor, "WPColor-BrandPrimary", defaultColorProvider = {_, _ -> "#246fb5".toColorInt()}),
    /**
     * The default defers to LEGACY_HEADER_BACKGROUND_COLOR, which has its own web key and a
     * literal fallback, so the chain ends there.
     */
    HEADER_BACKGROUND_COLOR(IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR, R.color.Branding_HeaderBackgroundColor, "WPColor-BrandMobileBackground", defaultColorProvider = {context, themeManager -> themeManager.getColor(context, IPETheme.BrandedColor.LEGACY_HEADER_BACKGROUND_COLOR)}),
    /**
     * Shares R.color.Branding_HeaderBackgroundColor with HEADER_BACKGROUND_COLOR but reads a
     * different web variable.
     */
    LEGACY_HEADER_BACKGROUND_COLOR(IPETheme.BrandedColor.LEGACY_HEADER_BACKGROUND_COLOR, R.color.Branding_HeaderBackgroundColor, "WPColor-BrandBackground", defaultColorProvider = {_, _ -> "#246fb5".toColorInt()}),
    /**
     * The default comes from the H1 text style, not from a fixed color.
     */
    HEADER_TEXT_COLOR(IPETheme.BrandedColor.HEADER_TEXT_COLOR, R.color.Branding_HeaderTextColor, defaultColorProvider = {_, themeManager ->  themeManager.getTextStyle(FontRamp.H1).fontColor(true)}),
    INCONCLUSIVE_BUTTON_COLOR(IPETheme.BrandedColor.INCONCLUSIVE_BUTTON_COLOR, R.color.Branding_InconclusiveButtonColor, "WPColor-ActionButtonInconclusiveBack", defaultColorProvider = {_, _ -> "#a67cde".toColorInt()}),
    INFORMATIONAL_BACKGROUND_COLOR(IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR, cssKey = "WPColor-InformationalWarningBack", defaultColorProvider = {_, _ -> "#e0f1ff".toColorInt()}),
    /**
     * webCSSColorKeys keeps this list order, so "WPColor-Link" comes before
     * "WPColor-BrandTertiary".
     */
    LINK_COLOR(IPETheme.BrandedColor.LINK_COLOR, R.color.Branding_LinkColor, cssKeys = listOf("WPColor-Link", "WPColor-BrandTertiary"), defaultColorProvider = {_, _ -> "#00a1db".toColorInt()}),
    LOGIN_BUTTON_COLOR(IPETheme.BrandedColor.LOGIN_BUTTON_COLOR, R.color.Branding_LoginButtonColor, cssKey = "WPColor-ActionButtonPositiveBack", defaultColorProvider = {_, _ -> "#09aa71".toColorInt() }), // Green
    LOGIN_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.LOGIN_BUTTON_TEXT_COLOR, R.color.Branding_LoginButtonTextColor, defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    NEGATIVE_BACKGROUND_COLOR(IPETheme.BrandedColor.NEGATIVE_BACKGROUND_COLOR, cssKey = "WPColor-NegativeFaint", defaultColorProvider = {_, _ -> "#ffe8e8".toColorInt()}),
    /**
     * The negative, neutral and positive buttons share R.color.Branding_ButtonColor and list
     * "WPColor-Buttons" first. Only the second web key and the default differ between them.
     */
    NEGATIVE_BUTTON_COLOR(IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR, R.color.Branding_ButtonColor, cssKeys = listOf("WPColor-Buttons", "WPColor-ActionButtonNegativeBack"), defaultColorProvider = {_, _ -> "#246fb5".toColorInt()}), // Blue
    NEGATIVE_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR, R.color.Branding_ButtonTextColor, defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    NEGATIVE_TEXT_COLOR(IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR, cssKey = "WPColor-NegativeBright", defaultColorProvider = {_, _ -> "#d80000".toColorInt()}), // Red
    NEUTRAL_BUTTON_COLOR(IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR, R.color.Branding_ButtonColor, cssKeys = listOf("WPColor-Buttons", "WPColor-ActionButtonDefaultBack"), defaultColorProvider = {_, _ -> "#246fb5".toColorInt() }), // Blue
    NEUTRAL_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR, R.color.Branding_ButtonTextColor, defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    POSITIVE_BACKGROUND_COLOR(IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR, cssKey = "WPColor-PositiveFaint", defaultColorProvider = {_, _ -> "#ccffd8".toColorInt()}),
    POSITIVE_BUTTON_COLOR(IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR, R.color.Branding_ButtonColor, cssKeys = listOf("WPColor-Buttons", "WPColor-ActionButtonPositiveBack"), defaultColorProvider = {_, _ -> "#246fb5".toColorInt() }), // Blue
    POSITIVE_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR, R.color.Branding_ButtonTextColor, defaultColorProvider = {context, _ -> CompatUtils.getColorCompat(context.resources, R.color.wp_White)}),
    POSITIVE_TEXT_COLOR(IPETheme.BrandedColor.POSITIVE_TEXT_COLOR, cssKey = "WPColor-PositiveDim", defaultColorProvider = {_, _ -> "#0f784a".toColorInt()}),
    SIGNUP_BUTTON_COLOR(IPETheme.BrandedColor.SIGNUP_BUTTON_COLOR, R.color.Branding_SignUpButtonColor, defaultColorProvider = {_, _ -> "#eeeeee".toColorInt()}),
    SIGNUP_BUTTON_TEXT_COLOR(IPETheme.BrandedColor.SIGNUP_BUTTON_TEXT_COLOR, R.color.Branding_SignUpButtonTextColor, defaultColorProvider = {context, _ ->  CompatUtils.getColorCompat(context.resources, R.color.wp_Black)}),
    /**
     * The default is derived from BAR_TINT_COLOR by converting it to HUSL and back to an int, so a
     * change to the bar tint also moves this color.
     */
    STATUS_BAR_TINT_COLOR(IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR, R.color.Branding_StatusBarTintColor, defaultColorProvider = {context, themeManager -> BrandingTheme.huslColorToInt(ColorConverter.convertColorToHUSLColor(themeManager.getColor(IPETheme.BrandedColor.BAR_TINT_COLOR, context))) }),
    TAB_BAR_SELECTED_ITEM_COLOR(IPETheme.BrandedColor.TAB_BAR_SELECTED_ITEM_COLOR, R.color.Branding_TabBarSelectedItemColor, "WPColor-BrandPrimary", defaultColorProvider = {_, _ -> "#246fb5".toColorInt()}),
    TINT_COLOR(IPETheme.BrandedColor.TINT_COLOR, R.color.Branding_TintColor, "WPColor-BrandPrimary", defaultColorProvider = {_, _ ->"#246fb5".toColorInt() }),
    UNREAD_INDICATOR_COLOR(IPETheme.BrandedColor.UNREAD_INDICATOR_COLOR, R.color.Branding_UnreadIndicatorColor, "WPColor-BrandPrimary", defaultColorProvider = {_, _ -> "#246fb5".toColorInt()}),
    UNREAD_INDICATOR_DOT_COLOR(IPETheme.BrandedColor.UNREAD_INDICATOR_DOT_COLOR,cssKey = "WPColor-UnviewedIndicatorBack", defaultColorProvider = {_, _ -> "#41a0ff".toColorInt()}),
    WARNING_BACKGROUND_COLOR(IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR,cssKey = "WPColor-VerySoftWarningBack", defaultColorProvider = {_, _ -> "#ffffd0".toColorInt()}),
    /**
     * The two semantic colors fall back to the resolved positive or negative button colors. Those
     * button colors end in literal defaults, so the lookup terminates.
     */
    POSITIVE_SEMANTIC_COLOR(IPETheme.BrandedColor.POSITIVE_SEMANTIC_COLOR, cssKey = "WPColor-PositiveBright", defaultColorProvider = {context, themeManager -> themeManager.getColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR) }),
    NEGATIVE_SEMANTIC_COLOR(IPETheme.BrandedColor.NEGATIVE_SEMANTIC_COLOR, cssKey = "WPColor-NegativeDim", defaultColorProvider = {context, themeManager -> themeManager.getColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) })
    /**
     * This semicolon ends the entry list and is required before the enum's members.
     */
    ;
    /**
     * This variable consolidates the potential [cssKey] and [cssKeys] into a single location.
     */
    val webCSSColorKeys = cssKey?.let { listOf(it) } ?: cssKeys ?: emptyList()

    /**
     * Obtains the default color using the default color provider.
     */
    fun getDefaultColor(context: Context, themeManager: BrandingTheme) = defaultColorProvider(context, themeManager)

    /**
     * Lookups scan entries in declaration order and return the first match, or null for a
     * BrandedColor with no entry. Each BrandedColor appears in only one entry here, so at most one
     * can match.
     */
    companion object {
        /**
         * Finds the [BrandedColorsMap] enum matching the passed in [IPETheme.BrandedColor], or null if there is none.
         */
        @JvmStatic
        fun getMapping(brandedColor: IPETheme.BrandedColor): BrandedColorsMap? = this.findByBrandedColor(brandedColor)

        /**
         * Finds the [BrandedColorsMap] enum matching the passed in [IPETheme.BrandedColor].
         */
        fun findByBrandedColor(brandedColor: IPETheme.BrandedColor): BrandedColorsMap? = entries.find { it.brandedColor == brandedColor }
    }
}
