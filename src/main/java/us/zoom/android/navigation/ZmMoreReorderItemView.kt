/*
 * Builds a vertical item with an icon on a rounded, raised background above a one-line scrolling
 * label, and can rock the icon back and forth. All child views are created and styled in init, and
 * setIcon and setText fill them in later. setShakeEnabled starts or stops an endless rotation
 * animator held in shakeAnimator. Detaching the view stops that animator and drops the focus
 * listener.
 */
package us.zoom.android.navigation

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import us.zoom.videomeetings.R

class ZmMoreReorderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    companion object {
        private const val CORNER_RADIUS_DP = 8

        private const val SHAKE_DURATION = 150L   // ms per swing
        private const val SHAKE_ANGLE = 3f        // degrees
    }

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    init {
        orientation = VERTICAL
        gravity = android.view.Gravity.CENTER_HORIZONTAL
        val iconContainerHeight = dpToPx(32)
        // The icon box is 32 dp high and 1.8 times as wide. At density 2, 32 dp is 64 px, so the
        // width is (64 * 1.8).toInt() = 115 px.
        iconView.layoutParams = LayoutParams(
            0.8f.let { offset ->
                (iconContainerHeight.toFloat() * (1 + offset)).toInt()
            },
            iconContainerHeight
        )

        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE

            setColor(ContextCompat.getColor(context, R.color.fill_fill_default))
            cornerRadius = dpToPx(CORNER_RADIUS_DP).toFloat()
        }
        iconView.background = background
        // Clips the drawable to the background's outline so it follows the 8 dp rounded corners.
        iconView.clipToOutline = true
        iconView.elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, iconView.resources.displayMetrics
        )
        val verticalPadding = dpToPx(4)
        iconView.setPadding(0, verticalPadding, 0, verticalPadding)

        textView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        textView.gravity = android.view.Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_text_neutral))
        textView.setTextSize(12f)
        textView.isSingleLine = true
        textView.maxLines = 1
        // A marquee only scrolls while the view is selected, and a repeat limit of -1 makes it
        // scroll forever.
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
        textView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            selectOnFocus(textView, v, hasFocus)
        }

        val spacing = dpToPx(4)
        setPadding(spacing, 0, spacing, 0)

        addView(iconView)
        addView(textView)
    }

    /**
     * Non-null only while a shake runs; stopShake always sets it back to null.
     */
    private var shakeAnimator: ObjectAnimator? = null

    private fun startShake(target: View) {
        // Because stopShake leaves shakeAnimator null, the hardware layer below is set on every
        // start.
        stopShake(target) // Cancel any previous animation

        // Enable layer if no animator was running
        if (shakeAnimator == null) {
            target.setLayerType(LAYER_TYPE_HARDWARE, null)
        }

        // Swings between -3 and 3 degrees over 150 ms and reverses on each repeat, so one full
        // cycle takes 300 ms and never ends on its own.
        shakeAnimator = ObjectAnimator.ofFloat(
            target,
            "rotation",
            -SHAKE_ANGLE, SHAKE_ANGLE
        ).apply {
            duration = SHAKE_DURATION
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()

            // Cancel other animators on the same target and property when this one starts
            setAutoCancel(true)

            start()
        }
    }

    private fun stopShake(target: View) {
        shakeAnimator?.removeAllListeners()
        shakeAnimator?.removeAllUpdateListeners()
        shakeAnimator?.cancel()

        // Cancelling leaves the icon at whatever angle it had reached, so the rotation is reset
        // explicitly.
        target.rotation = 0f
        shakeAnimator = null

        // Turn off layer when the shake stops
        target.setLayerType(LAYER_TYPE_NONE, null)
    }

    /**
     * Rounds to the nearest pixel; for example, 4 dp at density 2.625 gives 10.5 + 0.5, which
     * becomes 11 px.
     */
    private fun dpToPx(dp: Int) =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textView.onFocusChangeListener = null
        // Stops the infinite animator so it does not keep running after the view leaves the
        // window.
        stopShake(iconView)
    }

    fun setShakeEnabled(enabled: Boolean) = if (enabled) {
        startShake(iconView)
    } else {
        stopShake(iconView)
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    /**
     * Ignores the focus state and keeps the label selected, so the marquee keeps running after
     * focus moves away.
     */
    private fun selectOnFocus(textView: TextView, view: View, hasFocus: Boolean) {
        textView.isSelected = true
    }
}
