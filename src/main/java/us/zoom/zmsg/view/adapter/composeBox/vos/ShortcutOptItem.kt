package us.zoom.zmsg.view.adapter.composeBox.vos

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One shortcut of the chat compose box's option panel: its action type, label and icon (0 when it
 * has none).
 */
data class ShortcutOptItem(
    val type: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
)
