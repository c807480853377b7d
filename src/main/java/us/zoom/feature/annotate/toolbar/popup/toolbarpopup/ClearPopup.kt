package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.videomeetings.databinding.ZmAnnoToolbarPopupClearBinding

/**
 * The clear menu: clear all (1, the tool bar's plain clear), clear mine (2) or clear the viewers'
 * drawings (3); a tap reports its kind.
 */
class ClearPopup(context: Context, callback: UiCallback?) : PopupWindow(
    ZmAnnoToolbarPopupClearBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    private val binding = ZmAnnoToolbarPopupClearBinding.bind(contentView)
    private var onClear: ((Int) -> Unit)? = null

    init {
        binding.tvClearAll.setOnClickListener { onClear?.invoke(1) }
        binding.tvClearMine.setOnClickListener { onClear?.invoke(2) }
        binding.tvClearViewer.setOnClickListener { onClear?.invoke(3) }
    }

    fun setOnClearListener(listener: (Int) -> Unit) {
        onClear = listener
    }
}
