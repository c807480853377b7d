package us.zoom.component.businessline.meeting.layout.common.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsPosition

/**
 * One tip as the tip page shows it: what its TipData gives (id, text, position, icon, colour) and
 * what its kind adds (an action and its label, a link, progress values, whether it can be
 * dismissed), and whether it hides by itself [duration] ms after it shows.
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
) {
    companion object {
        /** How long a tip that hides by itself stays shown (nothing in the tree names a value). */
        const val AUTO_HIDE_MILLIS = 5_000L
    }
}
