package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsPosition

/**
 * One tip as the tip page shows it: what its TipData gives (id, text, position, icon, colour) and
 * what its kind adds (an action and its label, a link, progress values, whether it can be
 * dismissed), and whether it hides by itself [duration] ms after it shows. The page also reads a
 * user's name for the avatar, a close icon and the close button's description, and what a tap on
 * the tip, its close button and its action button do ([avatarName] to [onDismiss]): no tip sets
 * them yet (ZmMeetingTipPageController builds tips from TipData alone), so the page shows its
 * defaults and those taps do nothing more than remove the tip.
 */
data class TipItem(
    val id: String,
    val title: String,
    val position: MeetingTipsPosition,
    val subtitle: String? = null,
    @DrawableRes val icon: Int = 0,
    @ColorInt val color: Int = 0,
    val autoHide: Boolean = false,
    val duration: Long = AUTO_HIDE_MILLIS,
    val action: Int = 0,
    val actionLabel: String? = null,
    val url: String? = null,
    val linkText: String? = null,
    val progress: Int = 0,
    val max: Int = 0,
    val current: Int = 0,
    val dismissable: Boolean = false,
    val avatarName: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val closeDescription: String? = null,
    val onAction: (() -> Unit)? = null,
    val onClose: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
) {
    /** The page's names for the tip's fields: its id, its text (the subtitle, else the title), its close button. */
    val tipId: String
        get() = id

    val message: String
        get() = subtitle ?: title

    val closable: Boolean
        get() = dismissable

    /** What the tip is read out as: its title and text. */
    val contentDescription: String
        get() = listOfNotNull(title, subtitle).joinToString(", ")

    /** The tip's icon, shown where an avatar would be. */
    val avatar: Avatar?
        get() = if (icon != 0) Avatar(icon) else null

    /** The tip's action button was pressed: runs [onDismiss] (set by no tip yet). */
    fun dismiss() {
        onDismiss?.invoke()
    }

    class Avatar(val model: Any)

    companion object {
        /** How long a tip that hides by itself stays shown (nothing in the tree names a value). */
        const val AUTO_HIDE_MILLIS = 5_000L
    }
}
