package com.belrozo.videobox.conference.ui.share.source

import androidx.fragment.app.FragmentActivity

/** An activity bound to the share source part, and whether it is the active one. */
class AttachedActivityInfo(val activity: FragmentActivity, var isActive: Boolean)
