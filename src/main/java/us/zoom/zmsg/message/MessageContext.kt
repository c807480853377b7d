package us.zoom.zmsg.message

import androidx.fragment.app.FragmentActivity
import us.zoom.zmsg.DeepLinkHost

/**
 * The screen a message list's handlers act for: its messenger, chat options and navigation, and the
 * activity that shows it (none once it is detached).
 */
interface MessageContext : DeepLinkHost {
    fun getActivity(): FragmentActivity?
}
