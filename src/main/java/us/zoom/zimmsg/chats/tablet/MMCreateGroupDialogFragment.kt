package us.zoom.zimmsg.chats.tablet

import androidx.fragment.app.FragmentManager
import us.zoom.zimmsg.view.mm.MMCreateGroupFragment

/**
 * The create-channel page as a tablet dialog. It sends no result yet, so the caller's result key
 * and request code are not used.
 */
class MMCreateGroupDialogFragment : MMCreateGroupFragment() {

    companion object {
        /** Shows the dialog in [fragmentManager]; [resultKey] and [requestCode] are not used yet. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, resultKey: String?, requestCode: Int) {
            fragmentManager ?: return
            val fragment = MMCreateGroupDialogFragment()
            fragment.show(fragmentManager, MMCreateGroupDialogFragment::class.java.name)
        }
    }
}
