/*
 * URLSpan that applies the parent's link styling first, then removes the underline and, when the
 * constructor flag is true, switches to bold.
 */
package org.kp.tpmg.ttg.dmc.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

open class URLSpanNoUnderline(pUrl: String?, isAppRefresh: Boolean) : URLSpan(pUrl) {
    private val bold: Boolean = isAppRefresh
    override fun updateDrawState(pDrawState: TextPaint) {
        super.updateDrawState(pDrawState)
        pDrawState.isUnderlineText = false
        if (bold) {
            pDrawState.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
}
