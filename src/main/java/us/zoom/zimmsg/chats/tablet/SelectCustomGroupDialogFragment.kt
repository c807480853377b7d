package us.zoom.zimmsg.chats.tablet

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.zimmsg.chats.session.SelectCustomGroupFragment

/**
 * The custom-group picker as a tablet dialog. It sends no result yet, so the caller's result key
 * and request code are not used.
 */
class SelectCustomGroupDialogFragment : SelectCustomGroupFragment() {

    companion object {
        /** Shows the picker titled [title], with [bundle]; [sessionId], [resultKey] and [requestCode] are not used yet. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, bundle: Bundle, sessionId: String, resultKey: String?, requestCode: Int) {
            val fragment = SelectCustomGroupDialogFragment()
            fragment.arguments = args(title, bundle)
            fragment.show(fragmentManager, SelectCustomGroupDialogFragment::class.java.name)
        }
    }
}
