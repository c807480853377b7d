/*
 * Shows a fixed list of emoji, read from a string-array resource, in an eight-column grid and
 * passes the tapped one to a listener. The init block adds one RecyclerView filling the frame, and
 * its inner adapter reads the panel's emojis by position, so the row count and the row contents
 * come from the same list. The listener and the touch flag may be set at any time, because the
 * click lambda reads the listener on each tap and the flag is checked on each touch-down.
 */
package us.zoom.zmsg.view.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.core.interfaces.emoji.EmojiPanelListener
import us.zoom.videomeetings.R

/**
 * The emoji panel of the chat input: the common emoji set (the string array zm_common_emoji_set)
 * in a grid; a tap hands the emoji to the listener. While the activity's own touch handling is
 * disallowed, a touch on the panel keeps the parents from taking the gesture.
 */
open class CommonIEmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var listener: EmojiPanelListener? = null
    private var disallowControlActivityTouch = false

    /**
     * One CommonEmoji per resource string, in resource order, which is also the grid order.
     */
    val emojis: List<CommonEmoji> =
        context.resources.getStringArray(R.array.zm_common_emoji_set).map { CommonEmoji(it) }

    init {
        addView(RecyclerView(context).apply {
            id = R.id.panelEmojiRecyclerView
            layoutManager = GridLayoutManager(context, COLUMNS)
            adapter = EmojiAdapter()
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnCommonEmojiClickListener(listener: EmojiPanelListener?) {
        this.listener = listener
    }

    fun setDisallowControlActivityTouch(disallow: Boolean) {
        disallowControlActivityTouch = disallow
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down makes the request, which holds for the rest of that gesture, and
        // returning the superclass result still lets the grid's rows receive the events.
        if (disallowControlActivityTouch && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    private inner class EmojiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                // Set in scaled pixels, so it follows the user's font size.
                textSize = 24f
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val emoji = emojis[position]
            (holder.itemView as TextView).text = emoji.output
            holder.itemView.setOnClickListener { listener?.onCommonEmojiClick(emoji) }
        }

        override fun getItemCount(): Int = emojis.size
    }

    private companion object {
        const val COLUMNS = 8
    }
}
