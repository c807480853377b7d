/*
 * Search field built from an inflated layout: an edit text between a back button and a trailing
 * button. Focus on the edit text enters search mode, which shows the back button and turns the
 * trailing icon into a clear action. Back or an explicit call exits search mode, clearing the
 * text, focus and keyboard and restoring the default icon. searchModeActive makes each transition
 * run once, so SearchModeStateListener hears each change only once, and focus changes are also
 * forwarded to searchFocusChangeListener.
 */
package us.zoom.prism.searchbar

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.utils.KeyboardUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismSearchBarLayoutBinding

class ZMPrismSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismSearchBarStyle,
    @StyleRes defStyleRes: Int = 0,
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Guard for enterSearchMode and exitSearchMode, also read by restoreAccessibility.
     */
    private var searchModeActive = false

    internal val editText: ZMPrismEditText
    private val backButton: ZMPrismButton
    private val trailingButton: ZMPrismButton

    /**
     * Trailing icon for the inactive state, set at construction and restored on exit.
     */
    @DrawableRes
    private var defaultTrailingIcon = 0

    var searchModeStateListener: SearchModeStateListener? = null

    init {
        setFocusableInTouchMode(true)
        setFocusable(true)

        // Passing this as the parent attaches the inflated views to the bar.
        val binding = ZmPrismSearchBarLayoutBinding.inflate(LayoutInflater.from(context), this)
        editText = binding.editText
        backButton = binding.btnBack
        trailingButton = binding.btnTrailing

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismSearchBar,
            defStyleAttr,
            defStyleRes
        ).apply {
            // An unset attribute gives null, which leaves the field empty.
            editText.setText(getText(R.styleable.ZMPrismSearchBar_android_text))
            editText.hint = getText(R.styleable.ZMPrismSearchBar_android_hint)

            val appearance = getResourceId(R.styleable.ZMPrismSearchBar_android_textAppearance, 0)
            if (appearance != 0) {
                editText.setTextAppearance(appearance)
            }

            // The hasValue checks keep the edit text's own defaults when an attribute is absent;
            // the fallback arguments are then never used.
            if (hasValue(R.styleable.ZMPrismSearchBar_android_singleLine)) {
                editText.isSingleLine =
                    getBoolean(R.styleable.ZMPrismSearchBar_android_singleLine, false)
            }

            if (hasValue(R.styleable.ZMPrismSearchBar_android_inputType)) {
                editText.inputType =
                    getInt(R.styleable.ZMPrismSearchBar_android_inputType, InputType.TYPE_CLASS_TEXT)
            }

            if (hasValue(R.styleable.ZMPrismSearchBar_android_maxLines)) {
                editText.maxLines =
                    getInt(R.styleable.ZMPrismSearchBar_android_maxLines, Int.MAX_VALUE)
            }

            isEnabled = getBoolean(R.styleable.ZMPrismSearchBar_android_enabled, true)

            // Falls back to the search icon when prismIcon is not given.
            defaultTrailingIcon = getResourceId(
                R.styleable.ZMPrismSearchBar_prismIcon,
                R.drawable.zm_prism_search_bar_search_icon
            )

            // The typed array must be recycled after the last read.
            recycle()
        }

        backButton.setOnClickListener(this::onBackClick)
        // Starts in the inactive state; the trailing button has no click listener until search
        // mode is entered.
        trailingButton.setIconResource(defaultTrailingIcon)
        editText.setOnFocusChangeListener(this::onFocusChange)
    }

    private fun onBackClick(view: View) {
        // Back is always exiting search mode
        exitSearchMode()
    }

    private fun onClearClick(view: View) {
        // Clear is clearing input field text
        editText.setText(null)
    }


    /**
     * Losing focus only hides the keyboard and does not leave search mode; the external listener
     * runs after the bar's own handling.
     */
    private fun onFocusChange(view: View, hasFocus: Boolean) {

        if (hasFocus) {
            enterSearchMode()
        } else {
            KeyboardUtils.hideKeyboard(editText)
        }

        searchFocusChangeListener?.onFocusChange(view, hasFocus)
    }

    fun hideFromAccessibility() {
        editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        backButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        trailingButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    fun restoreAccessibility() {
        editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        backButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)

        // The trailing button stays hidden while inactive, matching what exitSearchMode set.
        trailingButton.setImportantForAccessibility(if (!searchModeActive) IMPORTANT_FOR_ACCESSIBILITY_NO else IMPORTANT_FOR_ACCESSIBILITY_AUTO)
    }

    fun enterSearchMode() {
        if (searchModeActive) {
            return
        }
        searchModeActive = true
        backButton.setVisibility(View.VISIBLE)
        // The trailing button becomes a clear button that empties the text while search mode stays
        // on.
        trailingButton.setIconResource(R.drawable.zm_prism_icon_close_medium_fill)
        trailingButton.setOnClickListener(this::onClearClick)
        trailingButton.contentDescription = context.getString(R.string.zm_prism_acc_clear)
        trailingButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
        searchModeStateListener?.onSearchModeEntered()
    }

    fun exitSearchMode() {
        if (!searchModeActive) {
            return
        }
        searchModeActive = false
        // Clearing focus can invoke onFocusChange with false, which hides the keyboard and
        // notifies searchFocusChangeListener.
        editText.setText(null)
        editText.clearFocus()
        backButton.setVisibility(View.GONE)

        // Show default icon (in inactive state)
        trailingButton.setIconResource(defaultTrailingIcon)
        trailingButton.setOnClickListener(null)
        // Setting a null listener does not reset clickability on a View, so clicking is turned off
        // separately.
        trailingButton.setClickable(false)
        trailingButton.setContentDescription(null)
        trailingButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        KeyboardUtils.hideKeyboard(editText)
        searchModeStateListener?.onSearchModeExited()
    }

    var searchFocusChangeListener: View.OnFocusChangeListener? = null

    interface SearchModeStateListener {

        fun onSearchModeEntered()

        fun onSearchModeExited()
    }

    /**
     * Public getter, since the editText property is internal.
     */
    fun getEditText(): ZMPrismEditText {

        return editText
    }

}
