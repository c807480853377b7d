package us.zoom.prism.chip

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.Checkable
import androidx.core.content.ContextCompat
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R

/**
 * One chip of a [ZMPrismChipLayout]: a rounded pill with a label, filled in the primary colour
 * while checked.
 */
open class ChipView(context: Context) : ZMPrismLinearLayout(context), Checkable {

    protected val labelView = ZMPrismTextView(context)
    private val pill = GradientDrawable()
    private var checked = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val horizontal = (12 * density).toInt()
        val vertical = (6 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        pill.cornerRadius = 16 * density
        background = pill
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        isClickable = true
        updateColors()
    }

    /** Shows [icon] before the label (none when null). */
    open fun setIcon(icon: Drawable?) {
        labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    open fun setText(text: CharSequence?) {
        labelView.text = text
        contentDescription = text
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        isSelected = checked
        updateColors()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    private fun updateColors() {
        pill.setColor(ContextCompat.getColor(context, if (checked) R.color.fill_fill_primary else R.color.fill_fill_subtle_neutral))
        labelView.setTextColor(
            ContextCompat.getColor(context, if (checked) R.color.inverse_inverse_global_default else R.color.text_text_strong_neutral)
        )
    }
}
