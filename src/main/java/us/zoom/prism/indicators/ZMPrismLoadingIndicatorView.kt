/*
 * A circular progress indicator with a themed background and its own default style attribute. It
 * starts out determinate, and every setProgress call becomes an animated setProgressCompat update.
 */
package us.zoom.prism.indicators

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.progressindicator.CircularProgressIndicator
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.videomeetings.R

class ZMPrismLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLoadingIndicatorStyle
) : CircularProgressIndicator(context, attrs, defStyleAttr) {

    private val backgroundHelper = BackgroundThemeHelper(this)

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        isIndeterminate = false
    }

    override fun setProgress(progress: Int) {
        setProgressCompat(progress, true)
    }
}
