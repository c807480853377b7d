/*
 * Runs when the recover dialog is confirmed: a selected count above zero, fixed when the listener
 * is made, recovers only the selected trash; zero or less recovers all trash through the
 * fragment's presenter.
 */
package us.zoom.zphone.zpbx.ui.history

import us.zoom.core.helper.Logger2
import us.zoom.uicommon.interfaces.OnPositiveClickListener

internal class RecoverTrashConfirmListener(
    private val selectedCount: Int,
    private val fragment: PhonePBXHistoryNewFragment,
) : OnPositiveClickListener {
    override fun onPositiveClick() {
        Logger2.e("PhonePBXHistoryNewFragment", "recoverTrashInSelectModeEvent")
        if (selectedCount > 0) {
            fragment.getPresenter().recoverSelectedTrash()
        } else {
            fragment.getPresenter().recoverAllTrash()
        }
    }
}
