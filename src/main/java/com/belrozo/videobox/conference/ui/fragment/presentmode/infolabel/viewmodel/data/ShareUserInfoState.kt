package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.data

/** The sharer's label ("X is sharing"); null hides it. */
data class ShareUserInfoState(val shareUserInfoContent: String?) {
    val info: String? get() = shareUserInfoContent

    val content: String? get() = shareUserInfoContent
}
