package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAnnoToolbarPopupDrawBinding
import us.zoom.videomeetings.databinding.ZmAnnoToolbarPopupShapeChildBinding

/**
 * The draw pop-up: a row of pens, one of shapes and one of line widths; a tap on a pen or shape
 * picks that draw tool, a tap on a width picks it.
 */
class PenPopup(context: Context, callback: UiCallback?) : PopupWindow(
    ZmAnnoToolbarPopupDrawBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    interface Listener {
        fun onDrawToolChange(toolType: Int, contentResId: Int)
        fun onDrawThinnessChange(thickness: Int, contentResId: Int)
    }

    companion object {
        /** Each pen: {tool type, icon, description}. The tree names only the pen (1). */
        @JvmField
        val sPenMap: List<IntArray> = listOf(
            intArrayOf(1, R.drawable.zm_ic_anno_toolbar_pen, R.string.zm_whiteboard_accessibility_draw_289013)
        )

        /** Each shape, as the pens. The tree names no shape tool. */
        @JvmField
        val sShapeMap: List<IntArray> = emptyList()

        /** Each line width: {width, icon, description}. The tree tells no widths; these are three. */
        @JvmField
        val sThicknessList: List<IntArray> = listOf(
            intArrayOf(2, R.drawable.zm_ic_anno_toolbar_pen, R.string.zm_anno_thickness_thin_s30),
            intArrayOf(4, R.drawable.zm_ic_anno_toolbar_pen, R.string.zm_anno_thickness_medium_s30),
            intArrayOf(8, R.drawable.zm_ic_anno_toolbar_pen, R.string.zm_anno_thickness_thick_s30)
        )

        private fun find(type: Int): IntArray? = (sPenMap + sShapeMap).firstOrNull { it[0] == type }

        fun getIconRes(toolType: Int): Int = find(toolType)?.get(1) ?: -1

        /** The draw tool's description, -1 for a type that is no pen or shape. */
        fun getToolDescRes(toolType: Int): Int = find(toolType)?.get(2) ?: -1

        /** The width's description; a width not in the list is told as the nearest one. */
        fun getThicknessDescRes(thickness: Int): Int =
            sThicknessList.minByOrNull { kotlin.math.abs(it[0] - thickness) }!![2]
    }

    private val binding = ZmAnnoToolbarPopupDrawBinding.bind(contentView)
    private val toolAdapter = PopupItemAdapter(sPenMap + sShapeMap, false)
    private val thicknessAdapter = PopupItemAdapter(sThicknessList, false)
    private var listener: Listener? = null

    init {
        val inflater = LayoutInflater.from(context)
        ZmAnnoToolbarPopupShapeChildBinding.inflate(inflater, binding.mPenView).apply {
            tvName.setText(R.string.zm_whiteboard_accessibility_draw_289013)
            toolAdapter.showIn(rvShapes, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)) { tool ->
                listener?.onDrawToolChange(tool[0], tool[2])
            }
        }
        binding.mShapesView.visibility = View.GONE
        ZmAnnoToolbarPopupShapeChildBinding.inflate(inflater, binding.mWidthView).apply {
            tvName.setText(R.string.zm_anno_thickness_s30)
            thicknessAdapter.showIn(rvShapes, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)) { width ->
                listener?.onDrawThinnessChange(width[0], width[2])
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** The selected draw tool, -1 for none. */
    fun selectedToolType(): Int = toolAdapter.selectedValue

    fun selectTool(toolType: Int) {
        toolAdapter.selectedValue = toolType
    }

    fun setThickness(thickness: Int) {
        thicknessAdapter.selectedValue = thickness
    }
}
