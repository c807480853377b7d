/*
 * Renders an HTML string into a TextView with tappable links and the primary text color.
 */
package com.belrozo.videobox.billing

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import us.zoom.videomeetings.R

internal class PrivacyTextStyler(private val privacyHtml: String) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.text = HtmlCompat
            .fromHtml(privacyHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without LinkMovementMethod, links parsed from the HTML would show but not respond to
        // taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setTextColor(textView.resources.getColor(R.color.zm_v2_txt_primary))
    }
}
