/*
 * Presents the bookmark list as a tablet dialog for one chat session. `show` refuses a null or
 * empty session ID and passes the ID in the arguments under "sessionID". Clicking a bookmarked
 * message first lets the parent handle it, then closes this dialog and the chat info dialog. A
 * `DismissDialogEvent` delivered to `onMessageEvent` closes this dialog on tablets.
 * `onViewCreated` attaches the view to the `AlertDialog` and resizes it as the layout changes.
 */
package us.zoom.zimmsg.chats.tablet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.google.common.eventbus.Subscribe
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chats.MMBookmarkFragment
import us.zoom.zmsg.eventbus.DismissDialogEvent
import us.zoom.zmsg.view.mm.MMMessageItem

class MMBookmarkDialogFragment() : MMBookmarkFragment() {

    companion object {
        private const val TAG = "MMBookmarkDialogFragment"

        /**
         * @param fragmentManager the fragment manager for this fragment
         */
        fun show(fragmentManager: FragmentManager?, sessionID: String?) {
            // A null or empty session ID shows nothing at all.
            if (StringUtils2.isEmptyOrNull(sessionID)) return
            if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
                val bundle = Bundle()
                bundle.putString("sessionID", sessionID)

                val fragment = MMBookmarkDialogFragment()
                fragment.arguments = bundle
                fragment.showNow(fragmentManager!!, TAG)
            }
        }
    }

    private fun dismissChatInfoDialog() {
        // Uses the manager that `getFragmentManagerByType(1)` returns; if there is none, nothing
        // is dismissed.
        val f = getFragmentManagerByType(1) ?: return
        // Only the first `MMChatInfoDialogFragment` found is dismissed.
        for (fragment in f.fragments) {
            if (fragment is MMChatInfoDialogFragment) {
                fragment.dismiss()
                break
            }
        }
    }

    override fun closeFragment() {
        finishFragment(true)
    }

    /**
     * The order matters: the parent handles the click before this dialog closes, and only then
     * does the chat info dialog beneath it go.
     */
    override fun onMessageClick(msg: MMMessageItem) {
        super.onMessageClick(msg)
        closeFragment()
        dismissChatInfoDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
    }

    @Subscribe
    fun onMessageEvent(event: DismissDialogEvent) {
        // Both conditions must hold: the device is a tablet and the event asks for dismissal. On
        // phones the event is ignored.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext()) && event.shouldDismiss()) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.zm_padding_small_size))

        val dialog = dialog
        // The dialog wiring applies only when the fragment is shown as an `AlertDialog`.
        if ((dialog is AlertDialog) && (showsDialog)) {
            dialog.setView(view)

            // The dialog is resized on every layout pass so that it tracks the bookmark list's
            // size.
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                adjustDialogSize(dialog)
            }
        }
    }

}
