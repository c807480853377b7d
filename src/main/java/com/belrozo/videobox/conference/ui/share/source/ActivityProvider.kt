package com.belrozo.videobox.conference.ui.share.source

import androidx.fragment.app.FragmentActivity

/** The conference activity the share source part works in (the active one of those attached). */
interface ActivityProvider {
    fun getActivity(): FragmentActivity?
}
