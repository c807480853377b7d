/*
 * A frame layout that combines a progress indicator view and a title text view, inflated from its
 * binding into this layout at construction. Its public methods pass the stop indicator, the
 * progress value and the title text on to those inner views, so callers never handle the inner
 * views directly.
 */
package us.zoom.prism.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.databinding.ZmPrismProgressToolbarLayoutBinding

/**
 * Custom toolbarView with progress indicator
 */
class ZMPrismProgressToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {

    private val progressIndicator: ZMPrismProgressIndicatorView
    private val toolbarTitle: ZMPrismTextView

    init {
        val binding = ZmPrismProgressToolbarLayoutBinding.inflate(LayoutInflater.from(context),
            this, true)
        progressIndicator = binding.progressIndicator
        toolbarTitle = binding.toolbarTitle
    }

    fun showStopIndicator() {
        progressIndicator.showStopIndicator()
    }

    fun setProgress(value: Int) {
        progressIndicator.setProgress(value)
    }

    fun setTitle(title: String) {
        toolbarTitle.text = title
    }
}
