package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data

/** The "waiting for the share" text; null hides it. */
data class WaitingInfoState(val waitingInfoContent: String?) {
    val text: String? get() = waitingInfoContent

    val content: String? get() = waitingInfoContent
}
