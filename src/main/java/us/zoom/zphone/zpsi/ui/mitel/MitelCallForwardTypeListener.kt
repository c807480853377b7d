/*
 * Handles the confirmation from the forward-type dropdown for one forward row. It updates that
 * row's CallerItem and then asks the fragment to rebind the row from the updated data. The
 * listener holds every view of the row, so the rebind needs no further view lookups.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.view.View
import us.zoom.ktx.isViewVisible
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.zphone.zpsi.server.mitel.CallerItem

class MitelCallForwardTypeListener(
    internal val fragment: MitelCallForwardFragment,
    internal val callerData: CallerItem,
    internal val errorView: ZMPrismTextView,
    internal val index: Int,
    internal val rowKey: String,
    internal val row: View,
    internal val labelView: ZMPrismTextView,
    internal val valueView: ZMPrismTextView?,
    internal val statusView: ZMPrismTextView,
    internal val iconView: ZMPrismImageView,
    internal val enableSwitch: ZMPrismSwitch,
    internal val containerView: View,
    internal val inputViewDivider: View,
    internal val inputField: ZMPrismEditText,
    internal val inputViewTitle: ZMPrismTextView,
    internal val inputViewTitleSwitch: ZMPrismSwitch
) : MitelCallForwardDropdownContextMenuDialog.ActionListener {

    /**
     * Only a real change of type clears the error and the number, so confirming the same type
     * keeps the number already entered. The enabled flag is applied in either case.
     */
    override fun onSelectionConfirmed(selectedType: String, isForwardEnabled: Boolean) {
        fragment.onConfigUpdated()

        // A new forward type invalidates the number entered for the old one.
        if (selectedType != callerData.getSelectedType()) {

            if (isViewVisible(errorView)) {
                errorView.visibility = View.GONE
            }

            callerData.setSelectedType(selectedType)
            callerData.setNumber(null)
        }

        callerData.setChecked(isForwardEnabled)

        // The row is rebound last, once callerData holds the new type, number and checked state,
        // so the views show the confirmed selection.
        fragment.bindForwardRow(index, callerData, rowKey, row, labelView, errorView, valueView, statusView, iconView, enableSwitch, containerView, inputViewDivider, inputField, inputViewTitle, inputViewTitleSwitch)
    }

}
