package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import us.zoom.videomeetings.R

/**
 * Prism linear layout that holds the rows of a list: its children stack vertically.
 */
open class ZMPrismListLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        orientation = VERTICAL
    }
}
