package us.zoom.component.businessline.meeting.feature.bar.top.data

import androidx.annotation.DrawableRes
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.videomeetings.R

/**
 * A button of the meeting's top bar: its tag, icon and tap, whether it shows (a shown button can be
 * tapped), its spoken label, and the menu open under it (none by default).
 */
data class ZmTopbarItem(
    val tag: String = "",
    val onClick: () -> Unit = {},
    @DrawableRes val iconRes: Int = 0,
    val visible: Boolean = false,
    val menu: MeetingMenu? = null,
    val axText: String? = null,
) {
    /** The icon, as the bar draws it (a vector drawable). */
    val vectorIconId: Int get() = iconRes

    val enabled: Boolean get() = visible

    /** The meeting buttons the bar can hold, as its preview lays them out. */
    companion object {
        fun ChatButton(unreadMsg: String, onClick: () -> Unit) =
            ZmTopbarItem("chat", onClick, R.drawable.icon_toolbar_chat, true, axText = unreadMsg)

        fun VerticalDivider8Item() = ZmTopbarItem("divider", {}, R.drawable.icon_topbar_divider, false)

        fun MembersButton(memberLabel: String, onClick: () -> Unit) =
            ZmTopbarItem("members", onClick, R.drawable.icon_toolbar_plist, true, axText = memberLabel)

        fun SpeakerActiveButton(onClick: () -> Unit) =
            ZmTopbarItem("speaker", onClick, R.drawable.icon_topbar_sound_speaker, true)

        fun HighOrderButton(onClick: () -> Unit) = ZmTopbarItem("more", onClick, R.drawable.icon_toolbar_more, true)

        fun RaiseHandButton(lowerHandMode: Boolean, onClick: () -> Unit) =
            ZmTopbarItem("raise_hand", onClick, R.drawable.icon_toolbar_reaction, true)

        fun MicrophoneButton(enabled: Boolean, muted: Boolean, label: String, onClick: () -> Unit) = ZmTopbarItem(
            "microphone", onClick, if (muted) R.drawable.icon_toolbar_mic_off else R.drawable.icon_toolbar_mic_on,
            enabled, axText = label,
        )

        fun VideoButton(enabled: Boolean, onClick: () -> Unit) =
            ZmTopbarItem("video", onClick, R.drawable.icon_toolbar_video_on, enabled)

        fun CloseButton(onClick: () -> Unit) = ZmTopbarItem("close", onClick, R.drawable.icon_toolbar_end, true)
    }
}
