package us.zoom.aicplus.pt.ui

import androidx.fragment.app.DialogFragment
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.aicplus.conf.ui.BottomSheetLogic
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog

/**
 * What an AI Companion sheet outside meetings hands its dialog and lifecycle to: the meeting
 * sheet's [BottomSheetLogic] (its view is the binder's page view, and it keeps the sheet's dialog),
 * with the dialog handed in through [bindDialog].
 */
class SheetDelegate<T : DialogFragment>(
    fragment: T,
    binder: UiLayerBinder,
    option: Boolean
) : BottomSheetLogic(fragment, binder, option) {

    fun bindDialog(dialog: ZMPrismBottomSheetDialog) = initialize(dialog)
}
