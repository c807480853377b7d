package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent

/** The label's own controls: refresh all, the meeting toolbar shown or hidden, hide the sharer. */
sealed class ShareInfoControlIntent : IShareInfoLabelIntent {
    object Reset : ShareInfoControlIntent()

    data class ToolbarVisibilityChanged(val visible: Boolean) : ShareInfoControlIntent()

    object Hide : ShareInfoControlIntent()
}
