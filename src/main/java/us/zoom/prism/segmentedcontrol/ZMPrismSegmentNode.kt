/*
 * Reads an id, a text and a checked flag from this view's XML attributes once at construction into
 * read-only properties, defaulting to -1, null and false when absent; the view draws nothing of
 * its own.
 */
package us.zoom.prism.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View

import us.zoom.videomeetings.R

/**
 * This component is used to set style for segment node in segmentedcontrol
 */
class ZMPrismSegmentNode @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val segmentId: Int
    val text: CharSequence?
    val checked: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismSegmentNode,
                0,
                0
        )
        segmentId = typedArray.getInt(R.styleable.ZMPrismSegmentNode_prismId, -1)
        text = typedArray.getString(R.styleable.ZMPrismSegmentNode_android_text)
        checked = typedArray.getBoolean(R.styleable.ZMPrismSegmentNode_android_checked, false)
        // The attribute values are copied out above, so the typed array is no longer needed and is
        // recycled.
        typedArray.recycle()
    }
}
