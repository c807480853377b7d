package us.zoom.component.businessline.meeting.layout.common.data

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A tip that a part of the meeting asks the tip page to show: its id (a tip with the same id
 * replaces it), text, where it shows (the bottom when no position is given), icon and colour, and
 * what its kind adds.
 */
sealed class TipData(
    val id: String,
    val title: String,
    val position: MeetingTipsPosition?,
    val subtitle: String?,
    @DrawableRes val icon: Int,
    @ColorInt val color: Int,
) {
    /** Counts down [seconds], with a button labelled [label]. */
    class Countdown(
        id: String, title: String, val seconds: Int, val label: String,
        position: MeetingTipsPosition? = null, subtitle: String? = null, icon: Int = 0, color: Int = 0,
    ) : TipData(id, title, position, subtitle, icon, color)

    /** Shows a link [linkText] to [url]. */
    class Link(
        id: String, title: String, val url: String, val linkText: String,
        position: MeetingTipsPosition? = null, subtitle: String? = null, icon: Int = 0, color: Int = 0,
    ) : TipData(id, title, position, subtitle, icon, color)

    /** Shows progress: [current] of [max], at [progress]. */
    class Progress(
        id: String, title: String, val progress: Int, val max: Int, val current: Int,
        position: MeetingTipsPosition? = null, subtitle: String? = null, icon: Int = 0, color: Int = 0,
    ) : TipData(id, title, position, subtitle, icon, color)

    /** A plain alert that hides by itself. */
    class Alert(
        id: String, title: String,
        position: MeetingTipsPosition? = null, subtitle: String? = null, icon: Int = 0, color: Int = 0,
    ) : TipData(id, title, position, subtitle, icon, color)

    /** Stays until dismissed, with an action [action] labelled [actionLabel] and its three values. */
    class Banner(
        id: String, title: String, val action: Int, val actionLabel: String,
        val extra: Int = 0, val flag: Int = 0, val value: Int = 0,
        position: MeetingTipsPosition? = null, subtitle: String? = null, icon: Int = 0, color: Int = 0,
    ) : TipData(id, title, position, subtitle, icon, color)
}
