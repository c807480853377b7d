package us.zoom.uicommon.widget.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R

/**
 * A prism text view whose text that does not fit ends in an ellipsis.
 */
open class EllipsisPrismTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextViewStyle
) : ZMPrismTextView(context, attrs, defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
