/*
 * A composite input field that wraps a ZMPrismEditText with an optional label, prefix, suffix,
 * trailing icon, character counter and error message. The edit text is always inflated. Every
 * other piece sits behind a ViewStub and is inflated on first use by its inflate helper; after
 * that its nullable view field is set and later calls reuse it. XML attributes are read once in
 * init and passed through the same public setters callers use. Prefix and suffix each hold a list
 * of choices, and with more than one choice a tap opens a PrismMenu that replaces the shown text.
 */
package us.zoom.prism.text.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import us.zoom.prism.common.Icon
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismTextFieldLayoutBinding

/**
 * JvmOverloads generates the constructors that layout inflation calls, and defStyleAttr defaults
 * to the ZMPrismTextFieldStyle theme attribute so themes can style every field.
 */
open class ZMPrismTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextFieldStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Exposed so callers can attach listeners or change properties the wrapper does not forward.
     */
    val editText: ZMPrismEditText

    /**
     * Each stub is replaced by its layout on first inflate; the matching view field below stays
     * null until then, so getters backed by those views return null beforehand.
     */
    private val labelStub: ViewStub
    private val trailingIconStub: ViewStub
    private val prefixStub: ViewStub
    private val suffixStub: ViewStub
    private val counterStub: ViewStub
    private val errorMsgStub: ViewStub
    private var labelView: ZMPrismTextView? = null
    private var trailingIconView: ZMPrismImageView? = null
    private var prefixView: ZMPrismTextView? = null
    private var suffixView: ZMPrismTextView? = null
    private var counterView: ZMPrismTextView? = null
    private var errorMsgView: ZMPrismTextView? = null

    /**
     * Choices backing the selection menus; the first element is what the view shows when the list
     * is set.
     */
    private var prefixList: List<CharSequence>? = null
    private var suffixList: List<CharSequence>? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with this view as parent, so the edit text and all stubs become children of
        // this layout.
        val binding = ZmPrismTextFieldLayoutBinding.inflate(inflater, this)
        editText = binding.editText
        labelStub = binding.stubLabel
        trailingIconStub = binding.stubTrailingIcon
        prefixStub = binding.stubPrefix
        suffixStub = binding.stubSuffix
        counterStub = binding.stubCounter
        errorMsgStub = binding.stubErrorMsg

        // Optional attributes are guarded by hasValue so the edit text keeps its own defaults when
        // an attribute is absent from both XML and style.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismTextField,
            defStyleAttr,
            0,
        ).apply {
            // Missing attributes give null, which clears text and hint.
            text = getString(R.styleable.ZMPrismTextField_android_text)
            hint = getString(R.styleable.ZMPrismTextField_android_hint)

            // 0 means no appearance was given, so the call is skipped.
            val tAppearance = getResourceId(R.styleable.ZMPrismTextField_android_textAppearance, 0)
            if (tAppearance != 0) {
                editText.setTextAppearance(tAppearance)
            }

            if (hasValue(R.styleable.ZMPrismTextField_android_singleLine)) {
                editText.isSingleLine =
                    getBoolean(R.styleable.ZMPrismTextField_android_singleLine, false)
            }
            if (hasValue(R.styleable.ZMPrismTextField_android_inputType)) {
                editText.inputType = getInt(
                    R.styleable.ZMPrismTextField_android_inputType,
                    InputType.TYPE_CLASS_TEXT
                )
            }
            if (hasValue(R.styleable.ZMPrismTextField_android_maxLines)) {
                editText.maxLines =
                    getInt(R.styleable.ZMPrismTextField_android_maxLines, Integer.MAX_VALUE)
            }

            if (hasValue(R.styleable.ZMPrismTextField_android_textAlignment)) {
                editText.textAlignment = getInt(
                    R.styleable.ZMPrismTextField_android_textAlignment,
                    TEXT_ALIGNMENT_TEXT_START
                )
            }

            if (hasValue(R.styleable.ZMPrismTextField_android_maxLength)) {
                // The default of -1 and any negative value leave the filters untouched; otherwise
                // all existing filters are replaced by a single LengthFilter, so maxLength 50
                // makes the counter read "0/50".
                val maxLength = getInt(R.styleable.ZMPrismTextField_android_maxLength, -1)
                if (maxLength >= 0) {
                    editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }
            }

            isEnabled = getBoolean(R.styleable.ZMPrismTextField_android_enabled, true)

            if (hasValue(R.styleable.ZMPrismTextField_prismLabelText)) {
                labelText = getString(R.styleable.ZMPrismTextField_prismLabelText)
            }

            if (hasValue(R.styleable.ZMPrismTextField_prismLabelMinWidth)) {
                val pxDefaultLabelMinWidth =
                    context.resources.getDimensionPixelSize(R.dimen.zm_prism_text_field_default_label_min_width)
                setLabelMinWidth(
                    getDimensionPixelSize(
                        R.styleable.ZMPrismTextField_prismLabelMinWidth,
                        pxDefaultLabelMinWidth,
                    )
                )
            }

            if (hasValue(R.styleable.ZMPrismTextField_prismInputFieldHeight)) {
                // getLayoutDimension also accepts the match_parent and wrap_content keywords,
                // returning their negative LayoutParams constants instead of pixels.
                setInputFieldHeight(
                    getLayoutDimension(
                        R.styleable.ZMPrismTextField_prismInputFieldHeight,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            // Runs after the maxLength filter is installed, so the first counter text already
            // shows the real limit.
            if (getBoolean(R.styleable.ZMPrismTextField_prismShowCounter, false)) {
                showCounter()
            }

            // Always called, so the false default explicitly makes the edit text focusable.
            setReadOnly(getBoolean(R.styleable.ZMPrismTextField_prismReadOnly, false))

        }.recycle()

        orientation = VERTICAL

        // Added after attributes are applied, so the initial text set above does not pass through
        // this watcher; showCounter computes its text directly.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Refreshed only while the counter is visible, so a hidden counter keeps stale
                // text until showCounter recomputes it.
                counterView?.takeIf { it.isVisible }?.text = getCounterText()
            }

        })
    }

    /**
     * ViewStub.inflate can run only once because the stub removes itself from its parent; the null
     * check keeps each of these helpers safe to call repeatedly.
     */
    private fun inflateLabel() {
        if (labelView != null) {
            return
        }
        labelView = labelStub.inflate().findViewById(R.id.tvLabel)
    }

    private fun inflateTrailingIcon() {
        if (trailingIconView != null) {
            return
        }
        trailingIconView = trailingIconStub.inflate().findViewById(R.id.ivTrailingIcon)
    }

    private fun inflatePrefix() {
        if (prefixView != null) {
            return
        }
        prefixView = prefixStub.inflate().findViewById(R.id.tvPrefix)
    }

    private fun inflateSuffix() {
        if (suffixView != null) {
            return
        }
        suffixView = suffixStub.inflate().findViewById(R.id.tvSuffix)

    }

    private fun inflateCounter() {
        if (counterView != null) {
            return
        }
        counterView = counterStub.inflate().findViewById(R.id.tvCounter)
    }

    private fun inflateErrorMsg() {
        if (errorMsgView != null) {
            return
        }
        errorMsgView = errorMsgStub.inflate().findViewById(R.id.tvErrorMsg)
    }

    var labelText: CharSequence?
        get() = labelView?.text
        set(value) {
            // Inflates even for null or empty values, so clearing a label that was never shown
            // still creates the view, left GONE.
            inflateLabel()
            labelView?.let {
                it.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                it.text = value
            }
        }

    var errorMessage: CharSequence?
        get() = errorMsgView?.text
        set(value) {
            // Same pattern as labelText: empty or null hides the message but still inflates the
            // view.
            inflateErrorMsg()
            errorMsgView?.let {
                it.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                it.text = value
            }
        }

    var text: CharSequence?
        get() = editText.text
        set(value) {
            editText.setText(value)
        }

    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    /**
     * Only focusability changes, so text set through code still updates the field.
     */
    fun setReadOnly(readOnly: Boolean) {
        editText.isFocusable = !readOnly
        editText.isFocusableInTouchMode = !readOnly
    }

    var prefix: CharSequence?
        get() = prefixView?.text
        set(value) {
            // Empty or null hides an already inflated view without inflating one and without
            // clearing prefixList; any other value becomes a one-element list.
            if (value.isNullOrEmpty()) {
                prefixView?.isVisible = false
            } else {
                setPrefixList(listOf(value))
            }
        }

    /**
     * For example, ["+1", "+44"] shows "+1" with the stepper icon and a tap opens the menu, while
     * ["+1"] shows plain text with no click handling.
     */
    fun setPrefixList(values: List<CharSequence>?) {
        inflatePrefix()
        prefixView?.let {
            prefixList = values
            if (values.isNullOrEmpty()) {
                it.isVisible = false
            } else {
                it.isVisible = true
                it.text = values[0]

                if (values.size == 1) {
                    // Clears the stepper drawable and click listener a previous multi-value list
                    // may have installed.
                    it.setCompoundDrawablesRelative(null, null, null, null)
                    it.setOnClickListener(null)
                } else {
                    // Relative end position places the stepper after the text in both LTR and RTL
                    // layouts, and intrinsic bounds size it from the drawable itself.
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.zm_prism_text_field_stepper_icon,
                        0
                    )
                    it.setOnClickListener {
                        // prefix menu
                        showPrefixSelectionMenu()
                    }
                }
            }
        }
    }

    fun setSuffixList(values: List<CharSequence>?) {
        inflateSuffix()
        suffixView?.let {
            // Mirrors setPrefixList; the same single-versus-multiple rule decides whether the menu
            // opens.
            suffixList = values
            if (values.isNullOrEmpty()) {
                it.isVisible = false
            } else {
                it.isVisible = true
                it.text = values[0]

                if (values.size == 1) {
                    it.setCompoundDrawablesRelative(null, null, null, null)
                    it.setOnClickListener(null)
                } else {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.zm_prism_text_field_stepper_icon,
                        0
                    )
                    it.setOnClickListener {
                        // suffix menu
                        showSuffixSelectionMenu()
                    }
                }
            }
        }
    }

    var suffix: CharSequence?
        get() = suffixView?.text
        set(value) {
            // Same rules as the prefix setter, routed to setSuffixList.
            if (value.isNullOrEmpty()) {
                suffixView?.isVisible = false
            } else {
                setSuffixList(listOf(value))
            }
        }


    /**
     * Passes no action, so any click listener set earlier through applyTrailingIcon is removed.
     */
    fun setTrailingIcon(icon: Icon?) {
        applyTrailingIcon(icon)
    }


    fun applyTrailingIcon(icon: Icon?, action: Runnable? = null) {
        inflateTrailingIcon()
        val tf = this
        // A null icon, or an icon that yields no drawable, hides the view below.
        val drawable = icon?.let { it.getDrawable(tf.getContext()) }
        trailingIconView?.let {
            it.visibility = if (drawable != null) VISIBLE else GONE
            it.setImageDrawable(drawable)
            it.contentDescription = icon?.contentDescription
            if (action == null) {
                it.setOnClickListener(null)
            } else {
                it.setOnClickListener {
                    action.run()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCounter() {
        // Inflates on first call and recomputes the text each time, which refreshes any value that
        // went stale while hidden.
        inflateCounter()
        counterView?.let {
            it.visibility = View.VISIBLE
            it.text = getCounterText()
        }
    }

    private fun getCounterText(): String {
        // With 12 characters and a 50 limit this gives "12/50"; without a LengthFilter it gives
        // "12/2147483647".
        return "${editText.length()}/${getEditTextMaxLength()}"
    }

    fun hideCounter() {
        // Does not inflate, so it does nothing before the first showCounter.
        counterView?.visibility = GONE
    }

    private fun getEditTextMaxLength(): Int {
        val filters = editText.filters
        // The first LengthFilter found decides the limit; later ones are ignored.
        for (i in filters.indices) {
            if (filters[i] is InputFilter.LengthFilter) {
                return (filters[i] as InputFilter.LengthFilter).max
            }
        }
        return Integer.MAX_VALUE
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent has no state, nothing of this view is saved either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            // toString drops any spans, so only plain text survives a restore.
            text2 = text?.toString()
            labelText2 = labelText?.toString()
            errorMessage2 = errorMessage?.toString()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // The parent gets its own nested state back before the setters run; the labelText and
        // errorMessage setters then inflate their stubs even when the restored value is null.
        super.onRestoreInstanceState(state.superState)
        text = state.text2
        labelText = state.labelText2
        errorMessage = state.errorMessage2
    }

    /**
     * Carries the three strings alongside the parent's state; the numeric suffixes keep them apart
     * from the view's own properties.
     */
    class SavedState : AbsSavedState {

        var text2: String? = null
        var labelText2: String? = null
        var errorMessage2: String? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : this(source, null)

        /**
         * Reads must follow the same order as writeToParcel, since the parcel holds the strings
         * positionally after the parent's data.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            text2 = source.readString()
            labelText2 = source.readString()
            errorMessage2 = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text2)
            out.writeString(labelText2)
            out.writeString(errorMessage2)
        }

        companion object {

            /**
             * A ClassLoaderCreator lets the platform pass the loader through to AbsSavedState when
             * rebuilding nested state.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {

                    override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }


    /**
     * Takes pixels or a LayoutParams constant; when the edit text has no layout params nothing
     * changes, otherwise reassigning them makes the new height take effect on the next layout.
     */
    fun setInputFieldHeight(value:Int) {
        editText.layoutParams?.apply {
            height = value
            editText.layoutParams = this
        }
    }

    /**
     * Inflates the label even when no label text was set, leaving its visibility as the stub
     * layout defines it.
     */
    fun setLabelMinWidth(value: Int) {
        inflateLabel()
        labelView?.minimumWidth = value
    }

    /**
     * Opens only for a non-empty list; choosing an item replaces the shown text but leaves
     * prefixList unchanged, so the prefix getter returns the chosen value.
     */
    private fun showPrefixSelectionMenu() {
        prefixView?.let { tv ->
            prefixList?.takeIf { v ->
                v.isNotEmpty()
            }?.let {
                PrismMenu.show(context, tv) {
                     setGravity(Gravity.START)
                     val items = it.map { st ->
                        PrismMenuItem(st).apply {
                            config.isCheckable = true
                            // The item equal to the currently shown text starts checked, marking
                            // the active choice.
                            config.isChecked = st == tv.text
                            trailingIcon = Icon(R.drawable.zm_prism_icon_checkmark_fill)
                        }
                     }
                     setItems(items)
                     setOnMenuItemClickListener { menuItem ->
                         tv.text = menuItem.title
                         tv.contentDescription = this@ZMPrismTextField.context.getString(R.string.zm_prism_acc_button_suffix, tv.text)
                     }
                 }
            }
        }
    }

    private fun showSuffixSelectionMenu() {
        suffixView?.let { tv ->
            suffixList?.takeIf { v ->
                v.isNotEmpty()
            }?.let {
                PrismMenu.show(context, tv) {
                    // Unlike the prefix menu, this one is anchored at the end and capped at a
                    // fixed maximum height from resources.
                    setGravity(Gravity.END)
                    val items = it.map { st ->
                        PrismMenuItem(st).apply {
                            config.isCheckable = true
                            config.isChecked = st == tv.text
                            trailingIcon = Icon(R.drawable.zm_prism_icon_checkmark_fill)
                        }
                    }
                    setItems(items)
                    setMaxHeight(this@ZMPrismTextField.context.resources.getDimensionPixelSize(R.dimen.zm_prism_text_field_affix_menu_max_height))
                    setOnMenuItemClickListener { menuItem ->
                        tv.text = menuItem.title
                        tv.contentDescription = this@ZMPrismTextField.context.getString(R.string.zm_prism_acc_button_suffix, tv.text)
                    }
                }
            }
        }
    }
}
