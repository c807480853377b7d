/*
 * Same as the rounded linear layout, but built on the prism list layout: it turns on outline
 * clipping so a rounded background shape also cuts the children's corners.
 */
package com.belrozo.videobox.view

import android.content.Context
import android.util.AttributeSet
import us.zoom.prism.layout.ZMPrismListLinearLayout

class RoundedPrismListLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): ZMPrismListLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        clipToOutline = true
    }
}
