/*
 * Shows an empty-state panel: an image, a title, a body text and a confirm button, inflated from a
 * bound layout into this linear layout. The constructor fixes the background and text styling
 * once. The setters only forward content and the click listener to the cached child views.
 */
package us.zoom.prism.emptystate

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismEmptyStateLayoutBinding

class ZMPrismEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ZMPrismLinearLayout(context, attrs, defStyle, defStyleRes) {

    private val imageView: ZMPrismImageView
    private val titleView: ZMPrismTextView
    private val contentView: ZMPrismTextView
    private val confirmButton: ZMPrismButton

    init {
        // attachToRoot is true, so the inflated children become children of this view and the
        // binding fields point at them.
        val binding = ZmPrismEmptyStateLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(resources.getColor(R.color.background_bg_darker_neutral, null))
        this.imageView = binding.ivImage
        this.titleView = binding.tvTitle
        this.contentView = binding.tvContent
        this.confirmButton = binding.btnConfirm

        // Each text appearance is applied before its color, so the explicit color overrides any
        // color the style sets.
        titleView.setTextAppearance(R.style.Body1_Emphsis)
        titleView.setTextColor(resources.getColor(R.color.text_text_stronger_neutral, null))
        contentView.setTextAppearance(R.style.Body2)
        contentView.setTextColor(resources.getColor(R.color.text_text_neutral, null))
    }

    /**
     * A View holds one click listener, so this replaces any listener set earlier on the button.
     */
    fun setButtonClickListener(listener: View.OnClickListener) {
        confirmButton.setOnClickListener(listener)
    }

    fun setButtonText(buttonText: CharSequence) {
        confirmButton.text = buttonText
    }

    fun setCopy(content: CharSequence) {
        contentView.text = content
    }

    fun setImageDrawable(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

}
