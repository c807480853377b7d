/*
 * Adds nothing to ZMPrismSwitch; it is the same themed switch, with the same default style
 * attribute, under another name.
 */
package us.zoom.prism.prismswitch

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import us.zoom.videomeetings.R

class ZMPrismToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismSwitchStyle,
) : ZMPrismSwitch(context, attrs, defStyleAttr)
