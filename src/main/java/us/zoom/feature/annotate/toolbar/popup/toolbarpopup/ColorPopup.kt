package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import us.zoom.feature.annotate.toolbar.textbox.ToolbarTextBox
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAnnoToolbarPopupColorBinding

/**
 * The colour pop-up: the colours as swatches in a grid of [spanCount] columns, the current one
 * marked; a tap picks one. The tool bar hands it its text-box settings and the session's callback.
 */
class ColorPopup(
    context: Context,
    spanCount: Int,
    configSaver: ToolbarTextBox?,
    callback: UiCallback?
) : PopupWindow(
    ZmAnnoToolbarPopupColorBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    companion object {
        /** Each colour: {colour, colour, description}. The tree tells no palette; these are the basic colours. */
        @JvmField
        val sColorList: List<IntArray> = listOf(
            intArrayOf(Color.RED, Color.RED, R.string.zm_anno_color_red_s30),
            intArrayOf(Color.YELLOW, Color.YELLOW, R.string.zm_anno_color_yellow_s30),
            intArrayOf(Color.GREEN, Color.GREEN, R.string.zm_anno_color_green_s30),
            intArrayOf(Color.BLUE, Color.BLUE, R.string.zm_anno_color_blue_s30),
            intArrayOf(Color.BLACK, Color.BLACK, R.string.zm_anno_color_black_s30),
            intArrayOf(Color.WHITE, Color.WHITE, R.string.zm_anno_color_white_s30)
        )

        /** The colour's description, -1 for a colour not in the palette. */
        fun getDescRes(color: Int): Int = sColorList.firstOrNull { it[0] == color }?.get(2) ?: -1
    }

    private val binding = ZmAnnoToolbarPopupColorBinding.bind(contentView)
    private val adapter = PopupItemAdapter(sColorList, true)
    private var listener: ((color: Int, position: Int, contentResId: Int) -> Unit)? = null

    init {
        adapter.showIn(binding.rvList, GridLayoutManager(context, spanCount)) { color ->
            listener?.invoke(color[0], sColorList.indexOf(color), color[2])
        }
    }

    fun setSpanCount(spanCount: Int) {
        (binding.rvList.layoutManager as GridLayoutManager).spanCount = spanCount
    }

    fun setListener(listener: (color: Int, position: Int, contentResId: Int) -> Unit) {
        this.listener = listener
    }

    fun setSelectedColor(color: Int) {
        adapter.selectedValue = color
    }
}
