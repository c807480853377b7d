package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent

import us.zoom.meeting.remotecontrol.RemoteControlHost

/** The share's and the label's life: sharing and receiving, the render host, the label's end. */
sealed class ShareInfoLabelIntent : IShareInfoLabelIntent {
    object SharingStarted : ShareInfoLabelIntent()

    object ReceivingStarted : ShareInfoLabelIntent()

    object SharingStatusChanged : ShareInfoLabelIntent()

    data class HostChanged(val value: RemoteControlHost) : ShareInfoLabelIntent()

    object Destroyed : ShareInfoLabelIntent()
}
