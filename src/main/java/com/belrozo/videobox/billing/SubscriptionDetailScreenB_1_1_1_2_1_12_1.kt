/*
 * Update block that renders privacyHtml into a TextView as styled text with tappable links and
 * sets a text color from a resource.
 */
package com.belrozo.videobox.billing

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import us.zoom.videomeetings.R

internal class SubscriptionDetailScreenB_1_1_1_2_1_12_1(
  private val privacyHtml: String,
) : Function1<TextView, kotlin.Unit> {
  override fun invoke(textView: TextView) {
      // FROM_HTML_MODE_COMPACT separates block-level elements with single newlines rather than
      // blank lines.
      textView.text = HtmlCompat.fromHtml(
          privacyHtml, HtmlCompat.FROM_HTML_MODE_COMPACT,
      )
      // Without LinkMovementMethod, link spans from the parsed HTML would display but would not
      // respond to taps.
      textView.movementMethod = LinkMovementMethod.getInstance()
      textView.setTextColor(
          textView.resources.getColor(
              R.color.zm_v2_txt_primary,
          ),
      )
  }
}
