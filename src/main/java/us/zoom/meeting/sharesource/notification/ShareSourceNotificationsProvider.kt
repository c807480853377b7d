package us.zoom.meeting.sharesource.notification

import kotlinx.coroutines.flow.SharedFlow
import us.zoom.meeting.sharesource.data.ShareContentSize

/** The share source part's notifications, as its users observe them. */
interface ShareSourceNotificationsProvider {
    val normalShareContentSizeFlow: SharedFlow<ShareContentSize>
}
