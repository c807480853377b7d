package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import us.zoom.libtools.utils.DensityUtils

/** Sets the rows of the fax's file list apart by a small gap under each row but the last. */
class AttachmentItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = DensityUtils.dpToPx(context, 8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.bottom = if (position in 0 until count - 1) gap else 0
    }
}
