/*
 * Shows the content-file chat list as a tablet dialog rather than a full screen. `show` packs the
 * file id and the share data into the fragment's arguments, then attaches it synchronously.
 * `onCreateDialog` supplies a tablet-sized dialog at 0.7f. `onViewCreated` puts the fragment's
 * view into that dialog and resizes the dialog whenever the view's layout changes. `dismiss` is
 * routed through `finishFragment(true)`.
 */
package us.zoom.zimmsg.chats.tablet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import us.zoom.libtools.ZmBaseApplication
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.view.mm.contentfile.ContentFileChatListFragment
import us.zoom.zmsg.model.MMZoomShareAction

class ContentFileChatListDialogFragment : ContentFileChatListFragment() {

    companion object {
        private const val TAG = "ContentFileChatListDialogFragment"

        /**
         * @param fragmentManager the fragment manager for this fragment
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager?, fileId: String, fileShareSessionIds: ArrayList<MMZoomShareAction>, fileShareOperatorSessionIds: ArrayList<String>) {
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                val fragment = ContentFileChatListDialogFragment()
                val bundle = Bundle()
                bundle.putString("file_id", fileId)
                // The count lets a reader rebuild the list from indexed keys. For example, two
                // share actions are stored under "file_share_session_id_0" and
                // "file_share_session_id_1".
                bundle.putInt("file_share_session_size", fileShareSessionIds.size)
                for (i in fileShareSessionIds.indices) {
                    bundle.putSerializable("file_share_session_id_$i", fileShareSessionIds[i])
                }
                bundle.putStringArrayList("file_share_operator_session_id_list", fileShareOperatorSessionIds)
                fragment.arguments = bundle
                // `showNow` commits the transaction immediately instead of queuing it.
                fragment.showNow(fragmentManager!!, TAG)
            }
        }
    }

    override fun dismiss() {
        finishFragment(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding and dialog wiring only happen when the application context is non-null.
        ZmBaseApplication.getAppContext()?.let {
            view.setPadding(0, 0, 0, it.resources.getDimensionPixelSize(
                R.dimen.zm_padding_small_size))

            val dialog = dialog
            // This runs only when the fragment is shown as an `AlertDialog`; when it is embedded,
            // the view is left alone.
            if ((dialog is AlertDialog) && (showsDialog)) {
                dialog.setView(view)
                // `adjustDialogSize` runs again on every layout change, so the dialog keeps
                // following the size of its content.
                view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    adjustDialogSize(dialog)
                }
            }
        }
    }
}
