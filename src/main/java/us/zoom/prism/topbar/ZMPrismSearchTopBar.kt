/*
 * Provides a search app bar with an edit field, a back button and a clear button, which always
 * scrolls and exits until collapsed. As the AppBarLayout scrolls, onOffsetChanged turns the offset
 * into a 0-to-1 progress, blends the background between the expanded and collapsed colors, and
 * stores that progress for immersiveStatusBarColor. Back clicks go to the listener, while clear
 * only empties the field.
 */
package us.zoom.prism.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.utils.StatusBarUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismSearchTopBarLayoutBinding

/**
 * Prism style search top bar.
 */
class ZMPrismSearchTopBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismBaseTopBar(context, attrs, defStyleAttr, defStyleRes) {

    val edtSearch: ZMPrismEditText
    private val backButton: ZMPrismButton
    private val clearButton: ZMPrismButton
    private val expandedColor: Int
    private val collapsedColor: Int

    var actionListener: ActionListener? = null

    /**
     * Empty string when the field has no editable text.
     */
    val text: String
        get() = edtSearch.text?.toString() ?: ""

    /**
     * Always scrolling, independent of content; the collapsed height is the minimum height set in
     * init.
     */
    override val scrollFlags: Int
        get() {
            return AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }

    init {
        // Set before inflation so the bar never collapses below the search row height.
        val minHeight = context.resources.getDimensionPixelSize(R.dimen.zm_prism_search_top_bar_min_height)
        minimumHeight = minHeight


        val binding = ZmPrismSearchTopBarLayoutBinding.inflate(LayoutInflater.from(context), this)
        edtSearch = binding.editText
        backButton = binding.btnBack
        clearButton = binding.btnClear

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSearchTopBar,
            defStyleAttr,
            defStyleRes
        )
        // Falls back to an empty hint when the attribute is absent.
        edtSearch.hint = ta.getText(R.styleable.ZMPrismSearchTopBar_android_hint) ?: ""
        // Theme resource colors are used when the attributes are not set.
        expandedColor = DynamicTheme.colorResolver().resolveColor(
            context, ta,
            R.styleable.ZMPrismSearchTopBar_prismExpansionBackgroundColor,
            R.color.background_bg_darker_neutral
        )
        collapsedColor = DynamicTheme.colorResolver().resolveColor(
            context, ta,
            R.styleable.ZMPrismSearchTopBar_prismCollapseBackgroundColor,
            R.color.background_bg_default
        )
        ta.recycle()

        backButton.setOnClickListener { handleBackClick() }
        clearButton.setOnClickListener { handleClearClick() }

        // Paints the status bar with the expanded color at construction, whether or not
        // immersiveStatusBar is set.
        StatusBarUtils.setStatusBarColor(context, expandedColor)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollAmount = -verticalOffset.toFloat()
        translationY = scrollAmount

        // Example: totalScrollRange 200 and offset -50 give 0.25; a zero range gives 0 and avoids
        // dividing by zero.
        scrollProgress = if (appBarLayout.totalScrollRange > 0) scrollAmount / appBarLayout.totalScrollRange else 0f

        // Equal colors make blending pointless, so the background is left as it is.
        if (expandedColor != collapsedColor) {
            val newColor = ColorUtils.blendARGB(expandedColor, collapsedColor, scrollProgress)
            setBackgroundColor(newColor)
            if (immersiveStatusBar) {
                StatusBarUtils.setStatusBarColor(context, newColor)
            }
        }
    }


    private fun handleBackClick() {
        actionListener?.onBack()
    }

    private fun handleClearClick() {
        // Only empties the field; the listener is not told.
        edtSearch.text = null
    }

    /**
     * Exact 0 and 1 return the end colors directly; for example 0.5 returns an even blend of both.
     */
    override val immersiveStatusBarColor: Int?
        get() {
            return when (scrollProgress) {
                0f -> expandedColor
                1f -> collapsedColor
                else -> {
                    if (expandedColor != collapsedColor) {
                        ColorUtils.blendARGB(expandedColor, collapsedColor, scrollProgress)
                    } else {
                        expandedColor
                    }
                }
            }
        }

    /**
     * Last scroll fraction, 0 when expanded and 1 when collapsed, written by onOffsetChanged.
     */
    private var scrollProgress = 0f

    /**
     * onBack has an empty default body, so implementing it is optional.
     */
    interface ActionListener {

        /**
         * Called when the back button is clicked.
         */
        fun onBack() {

        }
    }
}
