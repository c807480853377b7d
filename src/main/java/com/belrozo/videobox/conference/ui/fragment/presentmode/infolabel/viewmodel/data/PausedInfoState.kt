package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data

/** The "share paused" text; null hides it. */
data class PausedInfoState(val content: String?)
