package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy

/** Told by ShareInfoLabelProxy each time one of the share info label's contents changes. */
interface ShareInfoLabelListener {
    fun onWaitingInfoChanged(content: String?)
    fun onPausedInfoChanged(content: String?)
    fun onShareUserInfoChanged(content: String?)
    fun onToolbarVisibilityChanged(isVisible: Boolean)
}
