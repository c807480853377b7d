package us.zoom.zimmsg.chats.tablet

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.zimmsg.chats.session.SelectCustomGroupFragment

/**
 * The custom-group picker as a tablet dialog; its result goes to the caller named by the result key.
 */
class SelectCustomGroupDialogFragment : SelectCustomGroupFragment() {

    companion object {
        /** Shows the picker titled [title] for the chat [sessionId], with [bundle], answering [resultKey] under [requestCode]. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: String, bundle: Bundle, sessionId: String, resultKey: String?, requestCode: Int) {
            val fragment = SelectCustomGroupDialogFragment()
            fragment.arguments = args(title, bundle, sessionId).apply { FragmentResultHelper.putResultTarget(this, resultKey, requestCode) }
            fragment.show(fragmentManager, SelectCustomGroupDialogFragment::class.java.name)
        }
    }
}
