/*
 * Fills the pop-up's grid with a PopupItemAdapter over sStampList; a tap marks that stamp and
 * hands its type, icon and description to the listener from setListener. selectStamp and
 * selectedStampType set and read the mark the adapter holds.
 */
package us.zoom.feature.annotate.toolbar.popup.toolbarpopup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAnnoMenuPopupCommonBinding

/** The stamp pop-up: the stamps in a grid of [spanCount] columns; a tap picks one. */
class StampPopup(context: Context, spanCount: Int) : PopupWindow(
    ZmAnnoMenuPopupCommonBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    companion object {
        /** Each stamp: {tool type, icon, description}. The tree names only the check mark (26). */
        @JvmField
        val sStampList: List<IntArray> = listOf(
            intArrayOf(26, R.drawable.zm_ic_anno_toolbar_checkmark, R.string.zm_anno_accessibility_stamp_toolbar_484713)
        )

        /**
         * Returns -1 for a type not in sStampList: getIconRes(1) gives -1, while 26 gives the
         * check mark's icon.
         */
        fun getIconRes(type: Int): Int = sStampList.firstOrNull { it[0] == type }?.get(1) ?: -1

        fun getDescRes(type: Int): Int = sStampList.firstOrNull { it[0] == type }?.get(2) ?: -1
    }

    private val binding = ZmAnnoMenuPopupCommonBinding.bind(contentView)
    private val adapter = PopupItemAdapter(sStampList, false)
    private var listener: ((type: Int, iconRes: Int, contentResId: Int) -> Unit)? = null

    init {
        // With no listener set, a tap is dropped, though the adapter has already marked that stamp
        // as selected.
        adapter.showIn(binding.rvList, GridLayoutManager(context, spanCount)) { stamp ->
            listener?.invoke(stamp[0], stamp[1], stamp[2])
        }
    }

    /**
     * The cast holds because init gave rvList a GridLayoutManager; the new count applies to that
     * same manager.
     */
    fun setSpanCount(spanCount: Int) {
        (binding.rvList.layoutManager as GridLayoutManager).spanCount = spanCount
    }

    fun setListener(listener: (type: Int, iconRes: Int, contentResId: Int) -> Unit) {
        this.listener = listener
    }

    /** The selected stamp's type, -1 for none. */
    fun selectedStampType(): Int = adapter.selectedValue

    fun selectStamp(type: Int) {
        adapter.selectedValue = type
    }
}
