/*
 * Extends ZMRichTextToolbar in two ways: it watches touch events to turn off the hosting
 * activity's gesture finish while a finger is down, and it reports left and right scroll
 * availability to one registered listener. Edge state is pushed after every over-scroll and every
 * size change. Nothing is reported until setCallback has been called.
 */
package us.zoom.zmsg.fragment.textmenu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar

/**
 * The rich text toolbar added with gesture handling of its own scrolling
 *
 *  1. report whether more content can be scrolled to on the left and right
 *  2. disable the activity's finish-by-gesture while the toolbar is touched
 */
class ShadowRichTextToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZMRichTextToolbar(context, attrs, defStyleAttr) {

    private var callback: OnScrollEdgeListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // ACTION_DOWN turns the gesture off, and UP or CANCEL turns it back on. Every other
            // action returns straight through super without touching the activity. The raw action
            // is compared, so pointer actions also take the else branch.
            val disable = when (ev.action) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false

                else -> return super.dispatchTouchEvent(ev)
            }
            val ctx = context
            // If the context is not directly a ZMActivity, for example a wrapped context, the
            // gesture setting stays unchanged.
            if (ctx is ZMActivity) {
                (ctx as? ZMActivity)?.disableFinishActivityByGesture(disable)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // At scrollX 0, left is false and right depends on whether content remains to the right.
        // At scrollX 50 and not clamped, both are true. When clamped at the far end, right becomes
        // false.
        callback?.onScrollEdgeChanged(
            leftEnable = scrollX != 0,
            rightEnable = (scrollX != 0 && !clampedX) || (scrollX == 0 && canScrollHorizontally(1)),
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For scrollX 0 the left flag is false, because 0f > -0f is false. Any positive offset
        // gives true.
        callback?.onScrollEdgeChanged(
            leftEnable = scrollX.toFloat() > -0f,
            rightEnable = canScrollHorizontally(1),
        )
    }

    fun setCallback(callback: OnScrollEdgeListener?) {
        this.callback = callback
    }

    interface OnScrollEdgeListener {
        fun onScrollEdgeChanged(leftEnable: Boolean, rightEnable: Boolean)
    }
}
