package us.zoom.zimmsg.teamchat.comm

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The team chat lists' divider: [divider] is drawn below each row of a vertical list and the row
 * gets its height as bottom offset. A list that divides only some rows overrides [getItemOffsets]
 * and [drawVertical]; [bounds] holds a row's decorated bounds while drawing.
 */
open class TeamChatItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = null

    protected val bounds = Rect()

    /** The drawable set by [setDivider]; null: no divider is drawn and no space is kept. */
    val divider: Drawable?
        get() = mDivider

    fun setDivider(drawable: Drawable?) {
        mDivider = drawable
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.set(0, 0, 0, mDivider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        drawVertical(c, parent)
    }

    open fun drawVertical(c: Canvas, parent: RecyclerView) {
        val drawable = mDivider ?: return
        c.save()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + Math.round(child.translationY)
            drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
            drawable.draw(c)
        }
        c.restore()
    }
}
