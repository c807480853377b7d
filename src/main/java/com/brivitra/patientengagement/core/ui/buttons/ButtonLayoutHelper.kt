package com.brivitra.patientengagement.core.ui.buttons

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

/**
 * The layout steps that the [ButtonContract] delegates share: icon and text placement, the gap
 * between them, the loading indicator, and the log of settings a delegate does not support.
 */
internal object ButtonLayoutHelper {

    private const val TAG = "CoreButton"

    /** Logs a setting the button type does not support, unless the delegate's lock is on. */
    fun logInvalidConfig(logStatementLock: Boolean, message: String) {
        if (!logStatementLock) {
            Log.d(TAG, message)
        }
    }

    /** An indeterminate spinner, centred and hidden until the button is loading. */
    fun initializeLoadingIndicator(loadingIndicator: ProgressBar) {
        loadingIndicator.isIndeterminate = true
        loadingIndicator.visibility = View.GONE
        loadingIndicator.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }

    /** Sizes the spinner to the height of the content it stands in for. */
    fun layoutLoadingIndicator(loadingIndicator: ProgressBar, content: View) {
        val size = content.height
        if (size > 0) {
            val params = loadingIndicator.layoutParams
            params.width = size
            params.height = size
            loadingIndicator.layoutParams = params
        }
    }

    /** Lays icon and text side by side or one above the other. */
    fun applyOrientation(
        container: LinearLayout,
        orientation: ButtonOrientation,
        textView: TextView,
        hasIcon: Boolean,
        putIconAfterText: Boolean,
        padding: Int
    ) {
        container.orientation = if (orientation == ButtonOrientation.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        applyInnerPadding(orientation, textView, putIconAfterText, if (hasIcon) padding else 0)
    }

    /** Puts the icon before or after the text in the container. */
    fun applyIcon(
        iconView: ImageLoaderImageView,
        container: LinearLayout,
        orientation: ButtonOrientation,
        textView: TextView,
        putIconAfterText: Boolean,
        padding: Int
    ) {
        container.removeView(iconView)
        if (putIconAfterText) {
            container.addView(iconView, container.indexOfChild(textView) + 1)
        } else {
            container.addView(iconView, container.indexOfChild(textView))
        }
        applyInnerPadding(orientation, textView, putIconAfterText, if (iconView.drawable != null) padding else 0)
    }

    /** Leaves the gap between icon and text on the text's side that faces the icon. */
    fun applyInnerPadding(orientation: ButtonOrientation, textView: TextView, putIconAfterText: Boolean, padding: Int) {
        if (orientation == ButtonOrientation.VERTICAL) {
            val top = if (putIconAfterText) 0 else padding
            val bottom = if (putIconAfterText) padding else 0
            textView.setPaddingRelative(0, top, 0, bottom)
        } else {
            val start = if (putIconAfterText) 0 else padding
            val end = if (putIconAfterText) padding else 0
            textView.setPaddingRelative(start, 0, end, 0)
        }
    }
}
