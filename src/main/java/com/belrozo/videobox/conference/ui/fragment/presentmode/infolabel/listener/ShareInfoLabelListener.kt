package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.listener

/** Told by the label's conf command delegate when the meeting toolbar is shown or hidden. */
interface ShareInfoLabelListener {
    fun onToolbarVisibilityChanged(isToolbarVisible: Boolean)
}
