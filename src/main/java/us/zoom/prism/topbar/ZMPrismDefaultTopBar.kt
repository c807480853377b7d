/*
 * Builds a top bar with a navigation button, a heading title, trailing text and icon buttons
 * arranged by a Flow, and an optional search area that is either a tappable placeholder or a real
 * search bar. Construction reads styled attributes for the title, two background colors, the
 * search state, the hint and the navigation action, then wires clicks to an ActionListener.
 * Trailing buttons pass through the addView override into the title bar and are registered with
 * the Flow, and the removal overrides undo both steps. As the enclosing AppBarLayout scrolls,
 * onOffsetChanged repositions views, blends the title-bar color and adjusts accessibility, while
 * scroll flags follow search visibility.
 */
package us.zoom.prism.topbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.graphics.ColorUtils
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.appbar.AppBarLayout
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.extension.withStyle
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.log.PrismLogger
import us.zoom.prism.searchbar.ZMPrismSearchBar
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.prism.utils.StatusBarUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismDefaultTopBarLayoutBinding

/**
 * When no style attribute is passed, values come from the theme's ZMPrismDefaultTopBarStyle, so
 * XML only needs to override what differs.
 */
public class ZMPrismDefaultTopBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.ZMPrismDefaultTopBarStyle, defStyleRes: Int = 0
) : ZMPrismBaseTopBar(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inner layout that holds the navigation button, the title and every trailing button; it is
     * the view whose background is recolored while scrolling.
     */
    private val titleBar: ZMPrismConstraintLayout
    private val navigationButton: ZMPrismButton
    private val titleView: ZMPrismTextView
    /**
     * Knows trailing buttons only by view id, which is why addView gives an id to any child that
     * has none.
     */
    private val trailingFlow: Flow
    public val searchBar: ZMPrismSearchBar
    /**
     * Looks like a search bar but takes no input; a tap reports onSearch. setSearchMode shows
     * exactly one of this and searchBar.
     */
    private val fakeSearchBar: ZMPrismConstraintLayout
    private val fakeSearchText: ZMPrismTextView

    @NavigationAction
    private var navigationAction: Int = NAVIGATION_BACK
    private var actionListener: ActionListener? = null

    /**
     * 0 when the app bar is fully expanded, 1 when fully collapsed; written only by
     * onOffsetChanged and read by immersiveStatusBarColor.
     */
    private var scrollFraction: Float = 0f
    private var expansionColor: Int = Color.TRANSPARENT
    private var collapseColor: Int = Color.TRANSPARENT

    init {
        // With exit-until-collapsed scrolling, AppBarLayout collapses the bar down to this minimum
        // height.
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.zm_prism_default_top_bar_min_height)
        val binding = ZmPrismDefaultTopBarLayoutBinding.inflate(LayoutInflater.from(context), this)
        titleBar = binding.titleBar
        navigationButton = binding.navigation
        titleView = binding.title
        trailingFlow = binding.trailingFlow
        searchBar = binding.prismSearchBar
        fakeSearchBar = binding.prismFakeSearchBar.root
        fakeSearchText = binding.prismFakeSearchBar.prismText

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ZMPrismDefaultTopBar, defStyleAttr, defStyleRes)

        setTitle(attributes.getText(R.styleable.ZMPrismDefaultTopBar_android_text))
        expansionColor = DynamicTheme.get().getColor(
            context,
            attributes,
            R.styleable.ZMPrismDefaultTopBar_prismExpansionBackgroundColor,
            R.color.background_bg_darker_neutral
        )
        collapseColor = DynamicTheme.get().getColor(
            context,
            attributes,
            R.styleable.ZMPrismDefaultTopBar_prismCollapseBackgroundColor,
            R.color.background_bg_default
        )

        // 0 hides both search views, 1 shows the placeholder, 2 shows the real search bar; any
        // other value leaves visibility as inflated.
        val searchMode =
            attributes.getInt(R.styleable.ZMPrismDefaultTopBar_prismTopSearchBarState, 0)

        when (searchMode) {
            0 -> {
                this.hideSearchBar()
            }

            1 -> {
                this.setSearchMode(false)
            }

            2 -> {
                this.setSearchMode(true)
            }

            else -> {
                // not supported
            }
        }
        // The same hint goes to both search views, so whichever one is shown displays it.
        fakeSearchText.text =
            attributes.getText(R.styleable.ZMPrismDefaultTopBar_prismSearchHint)
        searchBar.getEditText().hint = attributes.getText(R.styleable.ZMPrismDefaultTopBar_prismSearchHint)
        navigationAction = attributes.getInt(
            R.styleable.ZMPrismDefaultTopBar_prismTopBarNavigationAction,
            NAVIGATION_BACK
        )

        // Every styled value has been read by this point; nothing below touches attributes.
        attributes.recycle()

        // set navigation
        updateNavigation(navigationAction)

        //set listeners
        navigationButton.setOnClickListener(this::onNavigationClick)
        // Neither click handler checks the listener at set time, so a listener set later still
        // receives the events.
        fakeSearchBar.setOnClickListener(this::onFakeSearchClick)

        //set background color
        titleBar.setBackgroundColor(expansionColor)

        initTitleAccessibility()
    }

    /**
     * The default shows the placeholder. Scroll flags are re-applied because snapping depends on
     * whether a search view is visible.
     */
    public fun setSearchMode(real: Boolean = false) {
        fakeSearchBar.visibility = if (real) GONE else VISIBLE
        searchBar.visibility = if (real) VISIBLE else GONE
        applyScrollFlags()
    }

    /**
     * The ELEMENT_TEXT params make addView route the button into the title bar and the Flow; the
     * button is returned so the caller can attach a click listener.
     */
    public fun addText(text: CharSequence): ZMPrismButton {
        return this.createTextButton().apply {
            this.text = text
            this@ZMPrismDefaultTopBar.addView(this, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.ELEMENT_TEXT))
        }
    }

    public fun addText(@StringRes res: Int): ZMPrismButton {
        val text = context.getString(res)
        return this.addText(text)
    }

    public fun addIcon(drawable: Drawable?): ZMPrismButton {
        return this.addIcon(drawable, null)
    }

    /**
     * Uses the icon-styled button and ELEMENT_ICON params, so removeIconElements can later pick it
     * out.
     */
    public fun addIcon(drawable: Drawable?, contentDescription: CharSequence?): ZMPrismButton {
        return this.createIconButton().apply {
            this.icon = drawable
            this@ZMPrismDefaultTopBar.addView(this, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.ELEMENT_ICON))
            this.contentDescription = contentDescription
        }
    }

    public fun addIcon(@DrawableRes res: Int): ZMPrismButton {
        return this.addIcon(res, null)
    }

    /**
     * A missing drawable is only logged; a button with a null icon is still added and returned.
     */
    public fun addIcon(@DrawableRes res: Int, contentDescription: CharSequence?): ZMPrismButton {
        val drawable = DynamicTheme.get().getDrawable(context, res)
        if (drawable == null) {
            PrismLogger.e(TAG, "[addIcon] drawable not found.")
        }
        return this.addIcon(drawable, contentDescription)
    }

    /**
     * The button takes its look from the style carried by the themed context, with no default
     * style attribute of its own.
     */
    private fun createTextButton(): ZMPrismButton {
        val themeContext = context.withStyle(R.style.ZMPrismDefaultTopBarButton)
        return ZMPrismButton(themeContext, null, 0)
    }

    private fun createIconButton(): ZMPrismButton {
        val themeContext = context.withStyle(R.style.ZMPrismDefaultTopBarIcon)
        return ZMPrismButton(themeContext, null, 0)
    }

    public fun getActionListener(): ActionListener? {
        return this.actionListener
    }

    public fun setActionListener(listener: ActionListener?) {
        this.actionListener = listener
    }

    /**
     * Setting the current value again is a no-op; any other value updates the button immediately.
     */
    public fun setNavigationAction(@NavigationAction action: Int) {
        if (this.navigationAction == action) {
            return
        }
        this.navigationAction = action
        this.updateNavigation(action)
    }

    /**
     * With no listener set, a click does nothing; NAVIGATION_NONE needs no branch because the
     * button is hidden then.
     */
    private fun onNavigationClick(view: View) {
        when (navigationAction) {
            NAVIGATION_BACK -> {
                this.actionListener?.onBack()
            }

            NAVIGATION_CANCEL -> {
                this.actionListener?.onCancel()
            }
        }
    }

    private fun onFakeSearchClick(view: View) {
        this.actionListener?.onSearch()
    }

    /**
     * Element type stays 0, so views added without params go to the base layout rather than the
     * trailing area.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * XML children read prismTopBarElement here, which decides in addView whether they become
     * trailing elements.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Unknown values leave the button in whatever state it had.
     */
    private fun updateNavigation(@NavigationAction action: Int) {
        when (action) {
            NAVIGATION_NONE -> {
                navigationButton.visibility = GONE
                navigationButton.contentDescription = null
            }

            NAVIGATION_BACK -> {
                navigationButton.setIconResource(R.drawable.zm_prism_icon_arrow_left_small)
                navigationButton.visibility = VISIBLE
                navigationButton.contentDescription = context.getString(R.string.zm_prism_acc_back)
            }

            NAVIGATION_CANCEL -> {
                navigationButton.setIconResource(R.drawable.zm_prism_icon_close_medium_fill)
                navigationButton.visibility = VISIBLE
                navigationButton.contentDescription = null
                navigationButton.contentDescription = context.getString(R.string.zm_prism_acc_cancel)
            }

            else -> {
                // not support
            }
        }
    }

    /**
     * Screen readers announce the title with a heading role description in place of the default
     * text-view role.
     */
    private fun initTitleAccessibility() {
        titleView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                AccessibilityNodeInfoCompat.wrap(info)
                    .setRoleDescription(context.getString(R.string.zm_prism_acc_role_heading))
            }
        }
    }

    /**
     * The index is ignored for trailing elements; they appear in the order they were added to the
     * Flow. Params of any other class are wrapped with element type 0 and go to the base layout.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child.id == NO_ID) {
            child.id = generateViewId()
        }
        val lp = params as? LayoutParams ?: LayoutParams(params)
        when (lp.elementType) {
            LayoutParams.ELEMENT_ICON, LayoutParams.ELEMENT_TEXT -> {
                titleBar.addView(child, params)
                this.trailingFlow.addView(child)
            }

            else -> {
                super.addView(child, index, params)
            }
        }
    }

    /**
     * Example: expansion 0xFF000000, collapse 0xFFFFFFFF and fraction 0.5 blend each channel to
     * 127, giving 0xFF7F7F7F. The endpoints skip blending.
     */
    override val immersiveStatusBarColor: Int? get() {
        if (scrollFraction == 0f) {
            return this.expansionColor
        }
        if (scrollFraction == 1f) {
            return this.collapseColor
        }

        return if (this.expansionColor != this.collapseColor) {
            ColorUtils.blendARGB(this.expansionColor, this.collapseColor, scrollFraction)
        } else {
            this.expansionColor
        }
    }

    /**
     * Both variants scroll and exit until collapsed; snapping is added only while a search view is
     * visible.
     */
    override val scrollFlags: Int get() {
        return if (searchBar.visibility == View.VISIBLE || fakeSearchBar.visibility == View.VISIBLE) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }

    public fun hideSearchBar() {
        fakeSearchBar.visibility = GONE
        searchBar.visibility = GONE
        applyScrollFlags()
    }

    /**
     * Only views found in the title bar whose params mark them as text are removed from both the
     * Flow and the title bar; icons stay.
     */
    public fun removeTextElements() {
        this.trailingFlow.referencedIds.forEach {
            this.titleBar.findViewById<View>(it)?.let { view ->
                val viewParam = view.layoutParams
                if (viewParam is LayoutParams && viewParam.elementType == LayoutParams.ELEMENT_TEXT) {
                    this.trailingFlow.removeView(view)
                    this.titleBar.removeView(view)
                }
            }
        }
    }

    /**
     * Mirror of removeTextElements for icon elements.
     */
    public fun removeIconElements() {
        this.trailingFlow.referencedIds.forEach {
            this.titleBar.findViewById<View>(it)?.let { view ->
                val viewParam = view.layoutParams
                if (viewParam is LayoutParams && viewParam.elementType == LayoutParams.ELEMENT_ICON) {
                    this.trailingFlow.removeView(view)
                    this.titleBar.removeView(view)
                }
            }
        }
    }

    /**
     * Removes every view the Flow references, whatever its element type.
     */
    public fun removeAllElements() {
        this.trailingFlow.referencedIds.forEach {
            this.titleBar.findViewById<View>(it)?.let { view ->
                this.trailingFlow.removeView(view)
                this.titleBar.removeView(view)
            }
        }
    }

    /**
     * Returns to the placeholder rather than hiding search entirely.
     */
    public fun collapseSearch() {
        setSearchMode()
    }

    /**
     * verticalOffset is 0 when expanded and negative while collapsing. Example: totalScrollRange
     * 200 and offset -50 give fraction 0.25; a range of 0 keeps the fraction at 0. The bar is
     * shifted down by the scrolled distance while both search views are shifted up by the same
     * amount.
     */
    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        this.translationY = -verticalOffset.toFloat()
        searchBar.translationY = verticalOffset.toFloat()
        fakeSearchBar.translationY = verticalOffset.toFloat()
        scrollFraction = if (appBar.totalScrollRange > 0) -verticalOffset.toFloat() / appBar.totalScrollRange else 0f
        // Equal colors need no recoloring. The status bar follows the blended color only when the
        // bar is immersive.
        if (this.expansionColor != this.collapseColor) {
            ColorUtils.blendARGB(this.expansionColor, this.collapseColor, scrollFraction).also {
                this.titleBar.setBackgroundColor(it)
                if (immersiveStatusBar) {
                    StatusBarUtils.setStatusBarColor(context, it)
                }
            }
        }

        // The search views stay reachable by accessibility only while fully expanded; any scroll
        // hides them from screen readers.
        if (verticalOffset == 0) {
            searchBar.restoreAccessibility()
            fakeSearchBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            fakeSearchText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            searchBar.hideFromAccessibility()
            fakeSearchBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            fakeSearchText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Trailing elements live in the title bar, not in this layout, so they must be removed there
     * and dropped from the Flow.
     */
    override fun removeView(view: View) {
        val params = view.layoutParams
        if (params is LayoutParams) {
            if (params.elementType == LayoutParams.ELEMENT_ICON || params.elementType == LayoutParams.ELEMENT_TEXT) {
                this.titleBar.removeView(view)
                this.trailingFlow.removeView(view)
                return
            }
        }
        super.removeView(view)
    }

    /**
     * Same routing as removeView, but the title bar removes the view without requesting a new
     * layout.
     */
    override fun removeViewInLayout(view: View) {
        val params = view.layoutParams
        if (params is LayoutParams) {
            if (params.elementType == LayoutParams.ELEMENT_ICON || params.elementType == LayoutParams.ELEMENT_TEXT) {
                this.titleBar.removeViewInLayout(view)
                this.trailingFlow.removeView(view)
                return
            }
        }
        super.removeViewInLayout(view)
    }

    public fun setSearchHint(hint: CharSequence?) {
        this.fakeSearchText.text = hint
        this.searchBar.getEditText().hint = hint
    }

    /**
     * A null or empty title is not focusable, so accessibility focus does not stop on a blank
     * heading; the tooltip mirrors the text.
     */
    public fun setTitle(title: CharSequence?) {
        this.titleView.text = title
        this.titleView.isFocusable = !title.isNullOrEmpty()
        this.titleView.tooltipText = title
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
    @IntDef(NAVIGATION_NONE, NAVIGATION_BACK, NAVIGATION_CANCEL)
    public annotation class NavigationAction

    /**
     * Every callback has an empty default, so implementers override only the events they need.
     */
    public interface ActionListener {
        public fun onBack() {
            // nop
        }

        public fun onCancel() {
            // nop
        }

        public fun onSearch() {
            // nop
        }
    }

    public class LayoutParams : ZMPrismConstraintLayout.LayoutParams {

        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.LOCAL_VARIABLE)
        @IntDef(ELEMENT_DEFAULT, ELEMENT_ICON, ELEMENT_TEXT)
        public annotation class ElementType

        /**
         * 0 (ELEMENT_DEFAULT) sends a child to the base layout; ELEMENT_ICON or ELEMENT_TEXT send
         * it to the title bar and Flow.
         */
        @ElementType
        public var elementType: Int = 0

        public constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val attributes = c.obtainStyledAttributes(attrs, R.styleable.ZMPrismDefaultTopBar_Layout)
            this.elementType = attributes.getInt(R.styleable.ZMPrismDefaultTopBar_Layout_prismTopBarElement, ELEMENT_DEFAULT)
            attributes.recycle()
        }

        /**
         * Copying from generic params keeps element type 0.
         */
        public constructor(source: ViewGroup.LayoutParams) : super(source)

        public constructor(width: Int, height: Int) : super(width, height) {
            this.elementType = 0
        }

        public constructor(width: Int, height: Int, @ElementType elementType: Int) : super(width, height) {
            this.elementType = elementType
        }

        /**
         * Copies the element type so a copied trailing element keeps its routing.
         */
        public constructor(source: LayoutParams) : super(source) {
            this.elementType = source.elementType
        }

        public companion object {
            public const val ELEMENT_DEFAULT: Int = 0
            public const val ELEMENT_ICON: Int = 1
            public const val ELEMENT_TEXT: Int = 2
        }

    }

    public companion object {
        private const val TAG = "ZMPrismDefaultTopBar"

        public const val NAVIGATION_NONE: Int = 0
        public const val NAVIGATION_BACK: Int = 1
        public const val NAVIGATION_CANCEL: Int = 2
    }
}
