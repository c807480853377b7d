package us.zoom.zimmsg.chats.tablet

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.zimmsg.view.mm.MMCreateGroupFragment

/**
 * The create-channel page as a tablet dialog; its result goes to the caller named by the result key.
 */
class MMCreateGroupDialogFragment : MMCreateGroupFragment() {

    companion object {
        /** Shows the dialog in [fragmentManager], answering [resultKey] under [requestCode]. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, resultKey: String?, requestCode: Int) {
            fragmentManager ?: return
            val fragment = MMCreateGroupDialogFragment()
            fragment.arguments = Bundle().apply { FragmentResultHelper.putResultTarget(this, resultKey, requestCode) }
            fragment.show(fragmentManager, MMCreateGroupDialogFragment::class.java.name)
        }
    }
}
