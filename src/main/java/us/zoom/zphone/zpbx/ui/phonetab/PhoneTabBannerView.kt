/*
 * Renders a banner from a PhoneTabBannerBean by inflating its own layout once and refilling it on
 * every bind call. bind sets the text fields and their visibility, measures the content text at
 * the parent's inner width to cap its height, rebuilds the row of action views, then requests
 * layout. The checkbox is unchecked on each bind, so isCheckboxChecked reflects only what the user
 * ticked since the last bind.
 */
package us.zoom.zphone.zpbx.ui.phonetab

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPhoneTabBannerBinding

class PhoneTabBannerView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "PhoneTabBannerView"
    }

    /**
     * Inflated with attachToParent true, so the banner layout becomes this frame's child at
     * construction.
     */
    private val binding = ZmPhoneTabBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A hidden checkbox reads as unchecked even if its checked flag is set.
     */
    fun isCheckboxChecked(): Boolean {
        return binding.checkbox.isVisible && binding.checkbox.isChecked
    }

    fun bind(bean: PhoneTabBannerBean) {
        binding.content.apply {
            binding.content.text = bean.content
            requestLayout()
            // Lets the text scroll inside the view once its height is capped below.
            movementMethod = ScrollingMovementMethod()
        }

        binding.title.apply {
            // Only null hides the title; an empty string leaves a visible, blank view.
            isVisible = bean.title != null
            text = bean.title ?: ""
        }

        binding.subContent.apply {
            isVisible = bean.subContent != null
            text = bean.subContent ?: ""
        }

        binding.checkbox.apply {
            binding.checkbox.isChecked = false
            // Unlike the title, the checkbox is hidden for both null and empty text.
            isVisible = bean.checkboxText.isNullOrEmpty().not()
            text = bean.checkboxText ?: ""
        }

        binding.pageCount.apply {
            isVisible = bean.pageCount != null
            text = bean.pageCount ?: ""
        }

        // Parent's inner width: for example, measuredWidth 1080 minus 32 and 32 padding gives
        // 1016. Without a ViewGroup parent it falls back to the content's current width, which is
        // 0 before first layout.
        val maxWidth = (parent as? ViewGroup)?.run {
            measuredWidth - paddingLeft - paddingRight
        } ?: binding.content.width

        // measure content
        binding.content.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        // Caps height at 100dp: at density 3 that is 300 px, so content measuring 450 px gets 300
        // and scrolls.
        binding.content.layoutParams.height = minOf(binding.content.measuredHeight, DensityUtils.dip2px(context, 100f))

        // Cleared first so repeated binds don't stack duplicate action views.
        binding.actions.removeAllViews()
        // Actions that are neither TextAction nor IconAction add nothing.
        bean.actions.forEach { action ->
            if (action is TextAction) {
                binding.actions.addView(
                    TextView(context).apply {
                        text = action.text
                        textSize = 14f
                        contentDescription = resources.getString(R.string.zm_accessibility_button_99142, action.text)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(36, 0, 0, 0)
                        }
                        setTextColor(resources.getColor(R.color.zm_v1_blue_B400))
                        setOnClickListener(action.clickListener)
                    }
                )
            } else if (action is IconAction) {
                binding.actions.addView(
                    ImageView(context).apply {
                        setImageResource(action.iconRes)
                        contentDescription = action.contentDescription
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(36, 0, 0, 0)
                        }
                        setOnClickListener(action.clickListener)
                    }
                )
            }
        }

        if (bean.shouldLayout) {
            ZmDeviceUtils2.relayout(binding.root)
        }

        requestLayout()
    }
}
