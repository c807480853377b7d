package com.brivitra.patientengagement.core.session

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.images.ImageCache
import com.brivitra.patientengagement.core.session.theme.ColorProvider
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.CardStyle
import com.brivitra.patientengagement.core.session.theme.styles.CardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle
import com.brivitra.patientengagement.core.session.theme.styles.InteractiveCardViewStyle
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyles

/**
 * Implementers must supply the Context-based getBrandedColor, shouldTurnOffToDoTheme and
 * backgroundImageUrl. Every other member has a default that may be overridden.
 */
interface IPETheme {
    /**
     * Returns the site-wide branded color according to the branded color constant.
     */
    fun getBrandedColor(context: Context?, color: BrandedColor): Int

    /**
     * Reads LocalContext.current, so it can only be called during composition. The Int result is
     * passed to Color(Int), which reads it as packed ARGB.
     */
    @Composable
    fun getBrandedColor(color: BrandedColor): Color {
        return Color(getBrandedColor(context = LocalContext.current, color))
    }

    /**
     * Returns the style for the provided FontRamp whether that be the default style or an override style
     * from the site-wide theme.
     */
    fun getTextStyle(fontRamp: FontRamp): FontStyle {
        // Override settings are consulted only while the override activity reports them in use.
        // Otherwise the default style is returned directly.
        if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
            val styles = ThemeStyles.getAllTextStyles(
                SiteWideThemeOverrideActivity.getOverrideThemeSettings(),
                null
            )
            // If several override styles share this ramp, the first in list order wins. If none
            // matches, the method falls through to the default.
            val textStyle = styles.firstOrNull { it.fontRamp() == fontRamp }
            if (textStyle != null) {
                return textStyle
            }
        }
        // Default styles take their colors from the branded provider, so they still follow the
        // site brand without any override.
        return fontRamp.getDefaultStyle(getBrandedColorProvider())
    }

    /**
     * Returns whether or not the default ToDo card theme should be turned off.
     */
    fun shouldTurnOffToDoTheme(context: Context): Boolean

    /**
     *
     * Represents the overall semantic style of the card background view
     */
    fun getCardStyle(): CardStyle {
        // A new style object is built on every call, so callers should not rely on identity
        // between calls.
        return CardViewStyle()
    }

    /**
     *
     * Represents the overall semantic style of an interactive card background view
     */
    fun getInteractiveCardStyle(): CardStyle {
        return InteractiveCardViewStyle()
    }

    /**
     * Gets a themed Color Provider that resolves branded colors with the application context.
     */
    fun getBrandedColorProvider(): ColorProvider {
        // The application context is looked up on every color request rather than captured once.
        // If the Application component is not registered, a null context reaches getBrandedColor,
        // so implementations must accept null. The Int? return is always non-null here.
        return object : ColorProvider {
            override fun getBrandedColor(color: BrandedColor): Int? {
                return this@IPETheme.getBrandedColor(
                    ComponentRegistry.componentAPIProvider.get(
                        ComponentAPIKey.Application,
                        ApplicationComponent::class.java
                    )?.appContext,
                    color
                )
            }
        }
    }

    /**
     * The key for a hosted background image.
     */
    val backgroundImageUrl: String

    /**
     * Attempts to get the provided image key from the local cache.
     */
    fun getImageForKeyFromLocal(key: String?): Bitmap? {
        // The default has no local cache and always returns null, so callers must fall back to
        // getImageForKey.
        return null
    }

    /**
     * Attempts to get the provided image key, asynchronously notifying the given listener of the
     * result.
     */
    fun getImageForKey(key: String?, listener: ImageCache.IListener) {
        // The default reports failure synchronously on the caller's thread, before this method
        // returns, and never calls onSuccess.
        listener.onFailure()
    }

    /**
     * UNKNOWN stands for a color that cannot be found; the rest name semantic slots resolved by
     * getBrandedColor.
     */
    enum class BrandedColor {
        /**
         * Color cannot be found or does not exist
         */
        UNKNOWN,

        /**
         * Base set of branded person colors
         */
        PERSON_COLOR_1,
        PERSON_COLOR_2,
        PERSON_COLOR_3,
        PERSON_COLOR_4,
        PERSON_COLOR_5,
        PERSON_COLOR_6,
        PERSON_COLOR_7,

        /**
         * Additional person colors. These colors should only be used for text on a white background.
         */
        PERSON_TEXT_COLOR_1,
        PERSON_TEXT_COLOR_2,
        PERSON_TEXT_COLOR_3,
        PERSON_TEXT_COLOR_4,
        PERSON_TEXT_COLOR_5,
        PERSON_TEXT_COLOR_6,
        PERSON_TEXT_COLOR_7,


        /**
         * Main color used throughout the app's backgrounds.
         */
        BACKGROUND_COLOR,

        /**
         * Color to be applied to bar buttons and translucent toolbars.
         */
        BAR_BUTTON_COLOR,

        /**
         * Color to be applied to bar tints and translucent toolbar backgrounds.
         */
        BAR_TINT_COLOR,

        /**
         * Color to be applied to textual content in bars.
         */
        BAR_TEXT_COLOR,

        /**
         * Page header background.
         */
        HEADER_BACKGROUND_COLOR,

        /**
         * Background color for Page Headers for clients that have not moved to new Header styles
         */
        LEGACY_HEADER_BACKGROUND_COLOR,

        /**
         * Page Header Text
         */
        HEADER_TEXT_COLOR,

        /**
         * Color to be applied to an inconclusive button.
         */
        INCONCLUSIVE_BUTTON_COLOR,

        /**
         * The color of the informational view and its contents.
         */
        INFORMATIONAL_BACKGROUND_COLOR,

        /**
         * Color to be applied to links throughout the app.
         */
        LINK_COLOR,

        /**
         * Color to be applied to login buttons in the app.
         */
        LOGIN_BUTTON_COLOR,

        /**
         * Color to be applied to login button text in the app.
         */
        LOGIN_BUTTON_TEXT_COLOR,

        /**
         * The negative background for views with a negative state.
         */
        NEGATIVE_BACKGROUND_COLOR,

        /**
         * Color used on the background of negative buttons.
         */
        NEGATIVE_BUTTON_COLOR,

        /**
         * The color used on text across negative buttons.
         */
        NEGATIVE_BUTTON_TEXT_COLOR,

        /**
         * Color used to reference that a test result was negative or not normal.
         */
        NEGATIVE_TEXT_COLOR,

        /**
         * Color to be applied to neutral buttons throughout the app.
         */
        NEUTRAL_BUTTON_COLOR,

        /**
         * Color of text inside neutral buttons in the app.
         */
        NEUTRAL_BUTTON_TEXT_COLOR,

        /**
         * The positive background for views with a positive state.
         */
        POSITIVE_BACKGROUND_COLOR,

        /**
         * Color used on the background of positive buttons.
         */
        POSITIVE_BUTTON_COLOR,

        /**
         * The color used on text across positive buttons.
         */
        POSITIVE_BUTTON_TEXT_COLOR,

        /**
         * Positive text color.
         */
        POSITIVE_TEXT_COLOR,

        /**
         * Color to be applied to sign-up buttons in the app.
         */
        SIGNUP_BUTTON_COLOR,

        /**
         * Color to be applied to text in sign up buttons in the app.
         */
        SIGNUP_BUTTON_TEXT_COLOR,

        /**
         * Color to apply to the status bar.
         */
        STATUS_BAR_TINT_COLOR,

        /**
         * Color to be applied to tab bar selected items in the app.
         */
        TAB_BAR_SELECTED_ITEM_COLOR,

        /**
         * Tint color to apply to images in toolbars.
         */
        TINT_COLOR,

        /**
         * Color to be applied to unread message indicators in the app.
         */
        UNREAD_INDICATOR_COLOR,

        /**
         * The color of the unread indicator dot.
         */
        UNREAD_INDICATOR_DOT_COLOR,

        /**
         * The color used to represent the warning state.
         */
        WARNING_BACKGROUND_COLOR,

        /**
         * Used for non-brand-specific positive accents.
         */
        POSITIVE_SEMANTIC_COLOR,

        /**
         * Used for non-brand-specific negative accents.
         */
        NEGATIVE_SEMANTIC_COLOR
    }
}
