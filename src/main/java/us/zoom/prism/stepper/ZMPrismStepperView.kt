/*
 * A two-button stepper that keeps an integer count: each enabled click moves currentStep by one,
 * calls the matching listener, then re-derives both buttons' enabled state from optional min and
 * max bounds. A bound only takes effect after setMinValue or setMaxValue has been called, which
 * the two flags record; reset clears the flags, sets the count to 0 and re-enables both buttons.
 * setInitialStep does not re-check the bounds, so it should be called before the bound setters,
 * which compute the enabled state from the current step.
 */
package us.zoom.prism.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismStepprtLayoutBinding

class ZMPrismStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismStepperViewStyle
) : ZMPrismFrameLayout(context, attrs, defStyleAttr) {
    private val btnDecrement: ZMPrismButton
    private val btnIncrement: ZMPrismButton
    var currentStep: Int = 0
        private set
    private var maxValue = 0
    private var minValue = 0
    /**
     * False until setMaxValue runs; while false, updateButtons ignores maxValue and leaves the
     * increment button's enabled state as it was.
     */
    private var maxValueSet = false
    private var minValueSet = false
    private var incrementListener: (() -> Unit)? = null
    private var decrementListener: (() -> Unit)? = null

    init {
        val binding = ZmPrismStepprtLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        btnDecrement = binding.btnDecrement
        btnIncrement = binding.btnIncrement
        btnDecrement.setOnClickListener { v: View -> onDecrementClick(v) }
        btnIncrement.setOnClickListener { v: View -> onIncrementClick(v) }
    }

    private fun onDecrementClick(v: View) {
        // The count and the listener change only while the button is enabled, but updateButtons
        // runs either way.
        if (btnDecrement.isEnabled) {
            currentStep -= 1
            decrementListener?.also { it() }
        }
        updateButtons()
    }

    private fun onIncrementClick(v: View) {
        if (btnIncrement.isEnabled) {
            currentStep += 1
            incrementListener?.also { it() }
        }
        updateButtons()
    }

    /**
     * With max 3, moving from step 2 to step 3 disables increment; going back down to 2 enables it
     * again.
     */
    private fun updateButtons() {
        if (maxValueSet) {
            btnIncrement.isEnabled = currentStep < maxValue
        }
        if (minValueSet) {
            btnDecrement.isEnabled = currentStep > minValue
        }
    }

    fun reset() {
        currentStep = 0
        btnDecrement.isEnabled = true
        btnIncrement.isEnabled = true
        maxValueSet = false
        minValueSet = false
    }

    fun setIncrementEnabled(enable: Boolean) {
        btnIncrement.isEnabled = enable
    }

    fun setDecrementEnabled(enable: Boolean) {
        btnDecrement.isEnabled = enable
    }

    fun setInitialStep(value: Int) {
        currentStep = value
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        maxValueSet = true
        btnIncrement.isEnabled = currentStep < value
    }

    fun setMinValue(value: Int) {
        minValue = value
        minValueSet = true
        btnDecrement.isEnabled = currentStep > value
    }

    fun setOnDecrementBtnClickedListener(listener: () -> Unit) {
        decrementListener = listener
    }

    fun setOnIncrementBtnClickedListener(listener: () -> Unit) {
        incrementListener = listener
    }
}
