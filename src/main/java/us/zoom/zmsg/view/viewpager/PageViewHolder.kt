package us.zoom.zmsg.view.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * One page slot of a fragment pager: an empty frame that the page's fragment view is put into.
 */
class PageViewHolder private constructor(val containerView: FrameLayout) : RecyclerView.ViewHolder(containerView) {

    companion object {
        /**
         * Each frame gets an id of its own, as a fragment container needs, and keeps no view state
         * of its own (the pages' fragments keep theirs).
         */
        @JvmStatic
        fun create(parent: ViewGroup): PageViewHolder {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            frame.id = View.generateViewId()
            frame.isSaveEnabled = false
            return PageViewHolder(frame)
        }
    }
}
