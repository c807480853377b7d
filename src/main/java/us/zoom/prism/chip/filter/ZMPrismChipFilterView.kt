/*
 * A filter chip made of a label and a dismiss button, inflated into this linear layout. The init
 * block reads the initial text and the dismissible flag from the XML attributes or the style.
 * setText, setDismissible and setOnClickCloseListener change these at runtime.
 */
package us.zoom.prism.chip.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismChipFilterItemViewLayoutBinding

class ZMPrismChipFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismChipFilterStyle,
    defStyleRes: Int = 0,
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val label: ZMPrismTextView
    private val dismissButton: ZMPrismButton

    init {
        // Inflating with this as the parent attaches the views. label and dismissButton must be
        // assigned before the attributes are applied, because setText and setDismissible use them.
        ZmPrismChipFilterItemViewLayoutBinding.inflate(LayoutInflater.from(context), this)
            .apply {
                label = tvLabel
                dismissButton = btnDismiss
            }
        context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismChipFilterView, defStyleAttr, defStyleRes
        ).apply {
            setText(getString(R.styleable.ZMPrismChipFilterView_android_text))
            // The flag defaults to false, so the close button stays hidden unless the attribute is
            // set.
            setDismissible(getBoolean(R.styleable.ZMPrismChipFilterView_prismDismissible, false))
            // The TypedArray must not be read after it is recycled.
            recycle()
        }
    }

    fun setDismissible(dismissible: Boolean) {
        dismissButton.apply {
            // A false value sets the view to GONE, so the hidden button takes no space.
            isVisible = dismissible
        }
    }

    /**
     * Passing null removes the close listener.
     */
    fun setOnClickCloseListener(listener: OnClickListener?) {
        dismissButton.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

}
