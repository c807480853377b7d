/*
 * A frame layout that wraps a linear progress bar and an optional stop dot, inflated from a
 * binding attached to this layout. Construction hides the dot and sets fixed indicator and track
 * colors from resources. It then reads enableStopIndicator from XML and shows the dot only when
 * that value is true. Progress values pass straight to the inner bar.
 */
package us.zoom.prism.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.progressindicator.LinearProgressIndicator
import us.zoom.prism.baseview.ZMPrismView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismProgressIndicatorLayoutBinding

/**
 * Custom progress indicatorView
 */
class ZMPrismProgressIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ZMPrismFrameLayout(context, attrs) {

    private val progressIndicator: LinearProgressIndicator
    private val stopDot: ZMPrismView
    /**
     * Set from XML in init. Assigning it later does not show or hide the dot; only
     * showStopIndicator does.
     */
    var enableStopIndicator: Boolean = false

    init {
        val binding = ZmPrismProgressIndicatorLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        progressIndicator = binding.progressBar
        stopDot = binding.stopDot
        stopDot.visibility = GONE
        progressIndicator.setIndicatorColor(resources.getColor(R.color.fill_fill_primary, null))
        progressIndicator.trackColor = resources.getColor(R.color.fill_fill_contrary_subtler_transparent, null)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismProgressIndicatorView)
        // The flag changes only when the attribute is present; otherwise it keeps its default of
        // false and the dot stays hidden.
        if (attributes.hasValue(R.styleable.ZMPrismProgressIndicatorView_enableStopIndicator)) {
            enableStopIndicator =  attributes.getBoolean(
                R.styleable.ZMPrismProgressIndicatorView_enableStopIndicator, false
            )
            if (enableStopIndicator) {
                showStopIndicator()
            }
        }
        attributes.recycle()
    }

    fun showStopIndicator() {
        stopDot.visibility = VISIBLE
    }

    fun setProgress(value: Int) {
        progressIndicator.progress = value
    }
}
