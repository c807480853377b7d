package com.belrozo.videobox.fragment.profile

/** Refreshes the profile page's presence row when the presence menu changed the presence. */
class PresenceChangedListener(private val fragment: MainProfileFragment) : PresenceHelper.OnPresenceChangedListener {
    override fun onPresenceChanged() {
        fragment.refreshPresence()
    }
}
