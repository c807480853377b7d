/*
 * Runs when the remove dialog is confirmed: a selected count above zero, fixed when the listener
 * is made, removes only the selected trash; zero or less removes all trash through the fragment's
 * presenter.
 */
package us.zoom.zphone.zpbx.ui.history

import us.zoom.core.helper.Logger2
import us.zoom.uicommon.interfaces.OnPositiveClickListener

internal class RemoveTrashConfirmListener(
    private val selectedCount: Int,
    private val fragment: PhonePBXHistoryNewFragment,
) : OnPositiveClickListener {
    override fun onPositiveClick() {
        Logger2.e("PhonePBXHistoryNewFragment", "removeTrashInSelectModeEvent")
        if (selectedCount > 0) {
            fragment.getPresenter().removeSelectedTrash()
        } else {
            fragment.getPresenter().removeAllTrash()
        }
    }
}
