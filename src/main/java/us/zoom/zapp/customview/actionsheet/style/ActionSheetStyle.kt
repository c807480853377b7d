package us.zoom.zapp.customview.actionsheet.style

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

/**
 * How an action shows in an app's action sheet: its text, its icon and the icon's tint (null for
 * none), and the [action] a pick runs.
 */
open class ActionSheetStyle(
    @StringRes private val textResId: Int,
    @DrawableRes private val iconResId: Int?,
    @ColorRes private val iconTintColorResId: Int?,
    val action: TitleBarAction,
) {
    open fun text(context: Context): String = context.getString(textResId)

    fun iconResId(): Int? = iconResId

    fun iconTintColorResId(): Int? = iconTintColorResId
}
