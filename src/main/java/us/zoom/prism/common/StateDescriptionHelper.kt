package us.zoom.prism.common

import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R

/**
 * The state text of a checkable Prism view: prismCheckedStateDescription and
 * prismUncheckedStateDescription from its attributes, else "Checked" / "Not checked"; a strategy
 * set later takes their place.
 */
class StateDescriptionHelper(view: View, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {

    private var strategy: StateDescriptionStrategy

    init {
        val context = view.context
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismStateDescription, defStyleAttr, defStyleRes)
        val checkedText = ta.getText(R.styleable.ZMPrismStateDescription_prismCheckedStateDescription)
            ?: context.getText(R.string.zm_prism_state_checked)
        val uncheckedText = ta.getText(R.styleable.ZMPrismStateDescription_prismUncheckedStateDescription)
            ?: context.getText(R.string.zm_prism_state_unchecked)
        ta.recycle()
        strategy = StateDescriptionStrategy { checked -> if (checked) checkedText else uncheckedText }
    }

    fun setStrategy(strategy: StateDescriptionStrategy) {
        this.strategy = strategy
    }

    fun getStateDescription(checked: Boolean): CharSequence? = strategy.describe(checked)
}
