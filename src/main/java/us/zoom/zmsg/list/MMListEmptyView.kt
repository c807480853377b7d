/*
 * Builds an empty-state panel by inflating a bound layout into itself and caching its icon and
 * three text views. bindContent then fills the icon and main tip, and shows or hides the sub-tip
 * and action text depending on whether their resource ids are zero.
 */
package us.zoom.zmsg.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.databinding.LayoutZmListEmptyViewBinding

class MMListEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon: ZMPrismImageView
    private val tips: ZMPrismTextView
    private val subTips: ZMPrismTextView
    private val react: ZMPrismTextView

    init {
        // Passing this with true adds the inflated layout as a child of this LinearLayout, so the
        // cached views live inside it.
        val binding = LayoutZmListEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
        icon = binding.ivIcon
        tips = binding.tvTips
        subTips = binding.tvSubTips
        react = binding.tvReact
    }

    fun bindContent(@DrawableRes iconRes: Int,
                    @StringRes tipsRes: Int,
                    @StringRes subTipsRes: Int,
                    @StringRes rectRes: Int = 0,
                    listener: OnClickListener? = null) {

        icon.setImageResource(iconRes)
        tips.setText(tipsRes)
        // A zero sub-tip id hides the line instead of loading a resource; e.g. bindContent(i, t,
        // 0) shows only the icon and tip.
        if (subTipsRes != 0) {
            subTips.text = context.getString(subTipsRes)
            subTips.visibility = View.VISIBLE
        } else subTips.visibility = View.GONE
        // The action text is shown only for a non-zero rectRes, and the listener, possibly null,
        // is set only then, so hiding the action leaves any earlier listener on it.
        if (rectRes != 0) {
            react.text = context.getString(rectRes)
            react.visibility = View.VISIBLE
            react.setOnClickListener(listener)
        } else react.visibility = View.GONE
    }
}
