/*
 * A bottom sheet dialog fragment that shows the progress toolbar layout and cannot be cancelled by
 * back press or by a touch outside. The views exist only after onCreateView, so progress and stop
 * indicator calls made before then are dropped. A title set early is kept in pendingTitle and
 * applied when the view is built. When the dialog is shown, the companion helper sizes the sheet
 * to sheetHeight and locks it expanded and undraggable.
 */
package us.zoom.prism.indicators

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismProgressToolbarLayoutBinding

open class ZMPrismProgressToolbarDialog : BottomSheetDialogFragment() {

    companion object {
        // Sizes the sheet to the configured height and keeps it expanded and fixed.
        private fun applyBottomSheetLayout(
            sheet: BottomSheetDialog, dialog: ZMPrismProgressToolbarDialog, di: DialogInterface
        ) {
            // The sheet container is found by the Material bottom sheet id; if it is missing, the
            // layout and behavior are left unchanged.
            val bottomSheet =
                sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<View>
            if (bottomSheet != null) {
                val params = bottomSheet.layoutParams
                params.height = dialog.sheetHeight
                bottomSheet.layoutParams = params
                behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
            }
        }
    }

    private var progressIndicator: ZMPrismProgressIndicatorView? = null
    private var titleView: ZMPrismTextView? = null
    /**
     * Holds a title set before the title view exists; onCreateView copies it into the view.
     */
    private var pendingTitle: String? = null
    private var sheetHeight = 0

    fun setProgress(value: Int) {
        progressIndicator?.setProgress(value)
    }

    fun setTitle(title: String) {
        titleView?.let {
            it.text = title
        } ?: run {
            pendingTitle = title
        }
    }

    fun showStopIndicator() {
        progressIndicator?.showStopIndicator()
    }

    fun setSheetHeight(height: Int) {
        // The height is stored only while the fragment has a context; otherwise the call is
        // ignored.
        if (context != null) {
            sheetHeight = height
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Both the fragment and its dialog are made non-cancelable, and touches outside the
            // sheet do not dismiss it.
            isCancelable = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnShowListener {
                applyBottomSheetLayout(
                    this, this@ZMPrismProgressToolbarDialog, it
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ZmPrismProgressToolbarLayoutBinding.inflate(layoutInflater)
        progressIndicator = binding.progressIndicator
        titleView = binding.toolbarTitle
        val title = pendingTitle
        if (title != null) {
            binding.toolbarTitle?.text = title
        }
        // Each time the view is created, the stored height is reset to the minimum toolbar height
        // from resources, and the show listener later applies this value.
        sheetHeight = resources.getDimensionPixelSize(R.dimen.zm_prism_progress_toolbar_min_height)
        return binding.root
    }
}
