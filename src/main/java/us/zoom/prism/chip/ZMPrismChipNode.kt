/*
 * A View that reads an integer id (prismId, default -1) and text from its XML attributes once, at
 * construction, and exposes them read-only.
 */
package us.zoom.prism.chip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R

abstract class ZMPrismChipNode : View {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // No default style attribute or resource is passed, so theme defaults are not consulted
        // for these values.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismChipNode, 0, 0
        )
        chipId = ta.getInt(R.styleable.ZMPrismChipNode_prismId, -1)
        text = ta.getString(R.styleable.ZMPrismChipNode_android_text)
        ta.recycle()
    }

    private val chipId: Int
    private val text: CharSequence?

    fun getChipId(): Int = chipId
    fun getText(): CharSequence? = text
}
