package us.zoom.zimmsg.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.annotation.ZmRoute
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.zimmsg.view.mm.MMJoinPublicGroupFragment

/**
 * Opens the new-chat options' pages as dialogs on tablets; routed, so the router makes it for the
 * jump service.
 */
@ZmRoute(group = "videobox", name = "IMNewChatOptionHelper", path = "/zmsg/IMNewChatOptionHelper")
class IMNewChatOptionHelper {

    /** Shows the add-contacts page, with [args], as a dialog in [fragmentManager]. */
    fun openAddBuddySearchDialogFragment(fragmentManager: FragmentManager?, args: Bundle) {
        fragmentManager ?: return
        MMAddBuddySearchFragment().apply { arguments = args }.show(fragmentManager, MMAddBuddySearchFragment::class.java.name)
    }

    /** Shows the join-channel page as a dialog in [fragmentManager]; [resultKey] is the caller's, whom the page answers nothing yet. */
    fun openJoinPublicGroupDialogFragment(fragmentManager: FragmentManager?, resultKey: String?) {
        fragmentManager ?: return
        MMJoinPublicGroupFragment().show(fragmentManager, MMJoinPublicGroupFragment::class.java.name)
    }
}
