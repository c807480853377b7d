package us.zoom.prism.dynamictheme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Resolves the colours and drawables of the Prism widgets against the current theme of the
 * context that asks.
 */
class DynamicTheme private constructor() {

    /** The colour list at [index] of [ta], or null when the attribute is not set. */
    fun getColorStateList(context: Context, ta: TypedArray, index: Int): ColorStateList? {
        if (!ta.hasValue(index)) return null
        val resId = ta.getResourceId(index, 0)
        return if (resId != 0) AppCompatResources.getColorStateList(context, resId) else ta.getColorStateList(index)
    }

    /** The colour list resource [colorRes] in the theme of [context]. */
    fun getColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, colorRes)

    /** The colour at [index] of [ta], else the colour resource [defaultColor]. */
    @ColorInt
    fun getColor(context: Context, ta: TypedArray, index: Int, @ColorRes defaultColor: Int): Int =
        getColorStateList(context, ta, index)?.defaultColor ?: ContextCompat.getColor(context, defaultColor)

    /** The colour resource [colorRes] in the theme of [context]. */
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour list at [index] of [ta], or null when the attribute is not set. */
    fun resolveColorStateList(context: Context, ta: TypedArray, index: Int): ColorStateList? =
        getColorStateList(context, ta, index)

    /** The colour list resource [colorRes], the default when an attribute is not set. */
    fun defaultColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? =
        getColorStateList(context, colorRes)

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        if (resId == 0) null else AppCompatResources.getDrawable(context, resId)

    /** The colour resource [colorRes] in the theme of [context] (the name the widgets call it by). */
    @ColorInt
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /** The colour at [index] of [ta], else the colour resource [defaultColor]. */
    @ColorInt
    fun resolveColor(context: Context, ta: TypedArray, index: Int, @ColorRes defaultColor: Int): Int =
        getColor(context, ta, index, defaultColor)

    /** The drawable (or colour) resource [resId], or null for 0. */
    fun resolveDrawable(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    companion object {
        private val instance = DynamicTheme()

        @JvmStatic
        fun get(): DynamicTheme = instance

        /** The same instance, under the names the widgets call it by. */
        @JvmStatic
        fun getInstance(): DynamicTheme = instance

        @JvmStatic
        fun current(): DynamicTheme = instance

        @JvmStatic
        fun getColorResolver(): DynamicTheme = instance

        @JvmStatic
        fun colorResolver(): DynamicTheme = instance

        @JvmStatic
        fun getThemeProvider(): DynamicTheme = instance
    }
}
