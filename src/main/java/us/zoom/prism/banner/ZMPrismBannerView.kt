/*
 * Builds a banner from an inflated layout of icon, title, message, checkbox, close and action
 * views on a rounded background, set up through chainable setters that return the banner. Text
 * setters hide their view when given null or empty text, so an unused part takes no space. The
 * sentiment and type setters restyle the ZMPrismRoundedDrawable made in init; if the background
 * has been replaced, they only log a warning. Closing ends in dismiss, which hides or detaches the
 * banner and then tells dismissListener. reset clears the texts, the action and the close button
 * for reuse.
 */
package us.zoom.prism.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.checkbox.ZMPrismCheckBox
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.log.PrismLogger
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismBannerLayoutBinding

class ZMPrismBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "ZMPrismBannerView"

        // Banner type
        const val TYPE_FLAT = 0
        const val TYPE_ROUNDED = 1

        // Sentiments
        const val SENTIMENT_NEUTRAL = 0
        const val SENTIMENT_SUCCESS = 1
        const val SENTIMENT_WARNING = 2
        const val SENTIMENT_DANGER = 3

    }

    private val iconView: ZMPrismImageView
    private val titleView: ZMPrismTextView
    private val messageView: ZMPrismTextView
    private val closeButton: ZMPrismButton
    private val checkBox: ZMPrismCheckBox
    private val actionButton: ZMPrismButton

    /**
     * Holds the last value given to setBannerType once the background check passes. That includes
     * values outside the two types, which leave the corner radius as it was.
     */
    @BannerType
    var bannerType: Int = TYPE_FLAT
        private set

    /**
     * Told after every dismiss, whether the banner was hidden or detached.
     */
    var dismissListener: DismissListener? = null

    init {
        val layoutBinding = ZmPrismBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        iconView = layoutBinding.prismIcon
        titleView = layoutBinding.prismTitle
        messageView = layoutBinding.prismMessage
        closeButton = layoutBinding.prismClose
        checkBox = layoutBinding.prismCheckBox
        actionButton = layoutBinding.prismAction
        // Starts with the neutral fill that SENTIMENT_NEUTRAL also uses; the sentiment and type
        // setters work only while the background is still this drawable.
        val background = ZMPrismRoundedDrawable()
        background.setFillColorValue(DynamicTheme.getInstance().getColor(
            context,
            R.color.fill_fill_subtler_neutral))
        setBackground(background)

        // make the view clickable, for accessibility reason
        isClickable = true
    }

    fun dismiss() {
        // Hides rather than detaches, so show can bring the banner back.
        dismiss(false)
    }

    fun setTitle(title: CharSequence?): ZMPrismBannerView {
        // Null or empty text collapses the title with GONE, so it leaves no gap in the layout.
        titleView.setVisibility(if (title == null || title.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        titleView.text = title
        return this
    }

    fun setTitle(@StringRes resId: Int): ZMPrismBannerView {
        return setTitle(context.getText(resId))
    }

    fun setMessage(message: CharSequence?): ZMPrismBannerView {
        messageView.setVisibility(
            if (message == null || message.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        messageView.text = message
        return this
    }

    fun setMessage(@StringRes resId: Int): ZMPrismBannerView {
        return setMessage(context.getText(resId))
    }

    /**
     * Each sentiment sets an icon and a matching subtle fill color together. Any other number,
     * such as 7, falls back to the information icon on the neutral fill, the same as
     * SENTIMENT_NEUTRAL.
     */
    fun setBannerSentiment(@BannerSentiment sentiment: Int): ZMPrismBannerView {
        val background = getBackground()
        if (background !is ZMPrismRoundedDrawable) {
            PrismLogger.warn(TAG,
                "[setBannerSentiment] The container background should be ZMPrismRoundedDrawable.")
            return this
        }
        when (sentiment) {
            SENTIMENT_NEUTRAL -> {
                iconView.setImageResource(R.drawable.zm_prism_banner_information_icon)
                background.setFillColorValue(DynamicTheme.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_neutral))
            }
            SENTIMENT_SUCCESS -> {
                iconView.setImageResource(R.drawable.zm_prism_banner_success_icon)
                background.setFillColorValue(DynamicTheme.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_success))
            }
            SENTIMENT_WARNING -> {
                iconView.setImageResource(R.drawable.zm_prism_banner_warning_icon)
                background.setFillColorValue(DynamicTheme.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_warning))
            }
            SENTIMENT_DANGER -> {
                iconView.setImageResource(R.drawable.zm_prism_banner_danger_icon)
                background.setFillColorValue(DynamicTheme.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_error))
            }
            else -> {
                iconView.setImageResource(R.drawable.zm_prism_banner_information_icon)
                background.setFillColorValue(DynamicTheme.getInstance().getColor(
                    context,
                    R.color.fill_fill_subtler_neutral))
            }
        }
        return this
    }

    /**
     * With no listener, a click hides the banner through dismiss(false), which also notifies
     * dismissListener. A given listener replaces that handling, so it must dismiss the banner
     * itself if that is wanted. The annotation gives Java a no-argument overload.
     */
    @JvmOverloads
    fun showCloseButton(listener: OnClickListener? = null): ZMPrismBannerView {
        closeButton.setVisibility(View.VISIBLE)
        if (listener != null) {
            closeButton.setOnClickListener(listener)
        } else {
            closeButton.setOnClickListener { v ->
                dismiss(false)
            }
        }
        return this
    }

    fun hideCloseButton(): ZMPrismBannerView {
        closeButton.setVisibility(View.GONE)
        return this
    }

    fun reset() {
        // The casts pick the CharSequence overloads over the @StringRes Int ones; sentiment, type,
        // visibility and dismissListener are left unchanged.
        setTitle(null as? CharSequence?)
        setMessage(null as? CharSequence?)
        setCheckBoxText(null as? CharSequence?)
        setAction(null as? CharSequence?, null as? View.OnClickListener?)
        hideCloseButton()
    }

    fun setAction(@StringRes resId: Int, listener: View.OnClickListener?): ZMPrismBannerView {
        return setAction(context.getText(resId), listener)
    }

    fun setAction(text: CharSequence?, listener: View.OnClickListener?): ZMPrismBannerView {
        // Hiding also clears the listener, so a gone button keeps no old handler; a visible button
        // may still get a null listener.
        if (text == null || text.isEmpty()) {
            actionButton.setVisibility(View.GONE)
            actionButton.setOnClickListener(null)
        } else {
            actionButton.setVisibility(View.VISIBLE)
            actionButton.text = text
            actionButton.setOnClickListener(listener)
        }
        return this
    }

    fun show() {
        // After dismiss(true) the banner has been removed from its parent, so this alone does not
        // bring it back.
        setVisibility(View.VISIBLE)
    }

    fun setCheckBoxText(text: CharSequence?): ZMPrismBannerView {
        checkBox.text = text
        checkBox.setVisibility(
            if (text == null || text.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        // Every call unchecks the box, even with the same text, so isCheckBoxChecked reads false
        // until the user ticks it again.
        checkBox.isChecked = false
        return this
    }

    fun setCheckBoxText(@StringRes resId: Int): ZMPrismBannerView {
        return setCheckBoxText(context.getText(resId))
    }

    fun setBannerType(@BannerType type: Int): ZMPrismBannerView {
        val background = getBackground()
        if (background !is ZMPrismRoundedDrawable) {
            PrismLogger.warn(TAG,
                "[setBannerType] The container background should be ZMPrismRoundedDrawable.")
            return this
        }
        bannerType = type
        when (type) {
            // Flat means square corners with radius 0; rounded takes the large control radius from
            // resources.
            TYPE_FLAT -> background.setCornerRadius(0f)
            TYPE_ROUNDED -> background.setCornerRadius(
                context.getResources().getDimension(R.dimen.dimension_control_radius_lg))
            else -> {}
        }
        return this
    }

    fun dismiss(remove: Boolean) {
        // Removal needs a ViewGroup parent; without one the banner stays as it is, yet the
        // listener below still runs.
        if (remove) {
            val parent = getParent()
            if (parent is ViewGroup) {
                parent.removeView(this)
            }
        } else {
            setVisibility(View.GONE)
        }
        // Copied to a local, so the null check and the call use the same listener.
        val listener = dismissListener
        listener?.onDismiss(this)
    }

    /**
     * A hidden checkbox counts as unchecked even if its own state is checked; JvmName keeps the
     * Java getter as getIsCheckBoxChecked.
     */
    @get:JvmName("getIsCheckBoxChecked")
    val isCheckBoxChecked: Boolean
        get() = checkBox.getVisibility() == View.VISIBLE
                && checkBox.isChecked()

    /**
     * isClickable from init makes the node report the banner as clickable. When no click listener
     * is set, this withdraws both the flag and the click action, so accessibility services offer
     * no click that does nothing.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val infoCompat = AccessibilityNodeInfoCompat.wrap(info)
        // make sure we hid the clickable info when there is no click listener
        if (!hasOnClickListeners()) {
            infoCompat.setClickable(false)
            infoCompat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    }

    @IntDef(
        value = [SENTIMENT_NEUTRAL, SENTIMENT_SUCCESS,
            SENTIMENT_WARNING, SENTIMENT_DANGER]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerSentiment

    @IntDef(value = [TYPE_FLAT, TYPE_ROUNDED])
    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerType

    /**
     * A fun interface, so Kotlin callers can pass a lambda; dismiss always passes this banner,
     * although the parameter is nullable.
     */
    fun interface DismissListener {
        fun onDismiss(banner: ZMPrismBannerView?)
    }
}
