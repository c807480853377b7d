package us.zoom.zmsg.list

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a list shows while it has no rows: the icon, tips and sub-tips of its [MMListEmptyView],
 * and an action button (its text, 0 for none) with what a tap on it does.
 */
class EmptyConfig(
    @DrawableRes val iconRes: Int,
    @StringRes val tipsRes: Int,
    @StringRes val subTipsRes: Int = 0,
    @StringRes val actionRes: Int = 0,
    val onAction: ((View) -> Unit)? = null,
)
