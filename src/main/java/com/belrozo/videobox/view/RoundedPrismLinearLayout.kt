/*
 * Extends the prism linear layout so its content is clipped to the view's outline, which lets a
 * rounded background trim the children's corners.
 */
package com.belrozo.videobox.view

import android.content.Context
import android.util.AttributeSet
import us.zoom.prism.layout.ZMPrismLinearLayout

class RoundedPrismLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        clipToOutline = true
    }

}
