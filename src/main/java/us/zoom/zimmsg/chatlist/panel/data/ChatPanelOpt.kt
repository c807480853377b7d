package us.zoom.zimmsg.chatlist.panel.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One option of the chat list's panel: its tag, title, icons, least count and unread indicator,
 * the place it sorts at by default (order), and, once a list is made of the options, its shown
 * label and its place in the user's order (position, -1 before that).
 */
data class ChatPanelOpt(
    val tag: MMCLPanelOptTag,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val customIconResId: Int,
    val minCount: Int,
    val hasIndicator: Boolean,
    val unreadType: UnreadType? = null,
    val order: Int = 0,
) {
    val key: String get() = tag.name

    var label: String? = null

    var position: Int = -1
}
