package us.zoom.component.businessline.meeting.business.menu

import androidx.compose.runtime.Composable

/**
 * A pop-up menu of the meeting screen's tool bar or top bar: the bar item's tag it belongs to,
 * and its content, which the bar shows under that item.
 */
interface MeetingMenu {
    val tag: String

    @Composable
    fun MainPage()
}
