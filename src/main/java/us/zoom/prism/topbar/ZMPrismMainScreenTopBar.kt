/*
 * Builds a main-screen app bar from a title bar, an icon row laid out by a ConstraintLayout Flow,
 * a banner slot, an avatar and two search variants: a clickable placeholder or a real search bar.
 * The addView and remove overrides send children whose layout params mark them as icons into the
 * title bar and the Flow, and keep all other children in this layout. Search visibility decides
 * scrollFlags, so each method that changes it, and the hide-on-scroll setter, calls
 * applyScrollFlags afterwards. On AppBarLayout offset changes, the bar is shifted by the negated
 * offset and the search views by the offset itself, so the two shifts cancel for the search views;
 * those views stay visible to accessibility only while the bar is fully expanded.
 */
package us.zoom.prism.topbar

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.appbar.AppBarLayout
import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.banner.ZMPrismBannerView
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.extension.withStyle
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.log.PrismLogger
import us.zoom.prism.searchbar.ZMPrismSearchBar
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismMainScreenTopBarLayoutBinding

/**
 * Prism style main screen top bar.
 */
class ZMPrismMainScreenTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismMainScreenTopBarStyle,
    defStyleRes: Int = 0
) : ZMPrismBaseTopBar(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the title and the icon buttons; its height becomes this bar's minimum height, and its
     * background copies this bar's color background.
     */
    private val titleBar: ZMPrismConstraintLayout
    private val titleView: ZMPrismTextView
    private val iconFlow: Flow
    private val bannerContainer: ZMPrismFrameLayout
    /**
     * Placeholder search row that only reports onFakeSearchClick; it is shown in place of the real
     * search bar whenever the real one is hidden by setSearchBarVisible.
     */
    private val fakeSearchBar: ZMPrismConstraintLayout
    private val fakeSearchText: ZMPrismTextView

    val searchBar: ZMPrismSearchBar
    val avatarView: ZMPrismAvatarView

    /**
     * Listener for click actions on the component
     */
    var actionListener: ActionListener? = null

    /**
     * Whether to hide search bar when scrolling. default is true.
     */
    var searchBarHideOnScroll: Boolean = true
        set(value) {
            // scrollFlags reads this field, so the flags must be reapplied whenever it changes.
            field = value
            applyScrollFlags()
        }

    init {
        // Inflating with this as parent sends each inflated child through the overridden addView;
        // children without an icon element type are added directly to this layout.
        val binding = ZmPrismMainScreenTopBarLayoutBinding.inflate(LayoutInflater.from(context), this)
        titleBar = binding.titleBar
        titleView = binding.title
        iconFlow = binding.iconFlow
        bannerContainer = binding.prismBannerContainer
        searchBar = binding.prismSearchBar
        fakeSearchBar = binding.prismFakeSearchBar.root
        fakeSearchText = binding.prismFakeSearchBar.prismText
        avatarView = binding.prismAvatar


        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismMainScreenTopBar,
            defStyleAttr,
            defStyleRes
        )


        setTitle(a.getText(R.styleable.ZMPrismMainScreenTopBar_android_text))
        // A missing attribute falls back to NONE, which hides both search views and leaves
        // scrollFlags at 0.
        when (a.getInt(R.styleable.ZMPrismMainScreenTopBar_prismTopSearchBarState, NONE)) {
            NONE -> hideSearchViews()
            FAKE_SEARCH -> setSearchBarVisible(false)
            REAL_SEARCH -> setSearchBarVisible(true)
        }

        // The same hint goes to both search variants so switching between them keeps the text;
        // both become null when the attribute is absent.
        fakeSearchText.text = a.getText(R.styleable.ZMPrismMainScreenTopBar_prismSearchHint)
        searchBar.editText.hint =
            a.getText(R.styleable.ZMPrismMainScreenTopBar_prismSearchHint)

        a.recycle()

        fakeSearchBar.setOnClickListener {
            actionListener?.onFakeSearchClick()
        }

        avatarView.setOnClickListener {
            actionListener?.onAvatarClick()
        }

        // Only a ColorDrawable background is copied to the title bar; any other drawable leaves
        // the title bar's inflated background untouched.
        val background = background
        if (background is ColorDrawable) {
            titleBar.setBackgroundColor(background.color)
        }

        // update the toolbar height according to the bar height
        titleBar.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            minimumHeight = titleBar.height
        }


        // Runs last so the delegate is attached to the final title view.
        setupAccessibility()
    }

    /**
     * Example: hide-on-scroll on and the placeholder visible gives SCROLL | EXIT_UNTIL_COLLAPSED |
     * SNAP; with both search views gone, or hide-on-scroll off, it is 0 and the bar does not
     * scroll.
     */
    override val scrollFlags: Int
        get() {
            return if (searchBarHideOnScroll && (searchBar.visibility == VISIBLE || fakeSearchBar.visibility == VISIBLE)) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                0
            }
        }

    /**
     * Null unless the background is a plain color.
     */
    override val immersiveStatusBarColor: Int?
        get() = (background as? ColorDrawable)?.color


    fun setSearchHint(hint: CharSequence?) {
        fakeSearchText.text = hint
        searchBar.editText.hint = hint
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        // An empty or null title makes the view non-focusable, so accessibility focus does not
        // stop on a blank heading.
        titleView.isFocusable = !title.isNullOrEmpty()
        titleView.tooltipText = title
    }

    /**
     * Banner views go to setBannerView for margin handling; any other view replaces the current
     * content, and null just clears it.
     */
    fun setBanner(view: View?) {
        if (view is ZMPrismBannerView) {
            setBannerView(view)
            return
        }

        // Clearing first keeps at most one banner in the container.
        bannerContainer.removeAllViews()

        if (view != null) {
            // Existing params are converted to the container's type; a view without params fills
            // the width and wraps its height.
            val lp = view.layoutParams?.let { bannerContainer.generateLayoutParams(it) }
                ?: ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            bannerContainer.addView(view, lp)
        }
    }

    fun setBannerView(view: ZMPrismBannerView?) {
        bannerContainer.removeAllViews()

        if (view != null) {
            val lp = view.layoutParams?.let { bannerContainer.generateLayoutParams(it) }
                ?: ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // Type 0 drops horizontal margins, type 1 applies the default inline margin on both
            // sides, and any other type keeps the margins from the view's own params.
            when (view.bannerType) {
                // full width banner
                0 -> {
                    lp.leftMargin = 0
                    lp.rightMargin = 0
                }

                // inline banner with horizontal margins
                1 -> {
                    val margin =
                        resources.getDimensionPixelSize(R.dimen.zm_prism_banner_inline_default_horizontal_margin)
                    lp.leftMargin = margin
                    lp.rightMargin = margin
                }
            }

            bannerContainer.addView(view, lp)
        }
    }

    /**
     * true shows the real search bar and hides the placeholder; the default false does the
     * reverse.
     */
    fun setSearchBarVisible(real: Boolean = false) {
        fakeSearchBar.visibility = if (real) GONE else VISIBLE
        searchBar.visibility = if (real) VISIBLE else GONE

        applyScrollFlags()
    }

    fun hideSearchViews() {
        fakeSearchBar.visibility = GONE
        searchBar.visibility = GONE

        applyScrollFlags()
    }

    private fun createIconButton(): ZMPrismButton {
        return ZMPrismButton(context.withStyle(R.style.ZMPrismMainScreenTopBarIcon), null, 0)
    }

    /**
     * A missing drawable only logs a warning; a button with no icon is still added and returned.
     */
    @JvmOverloads
    fun addIcon(@DrawableRes drawableResId: Int, contentDescription: CharSequence? = null): ZMPrismButton {
        val drawable = DynamicTheme.colorResolver().resolveDrawable(context, drawableResId)
        if (drawable == null) {
            PrismLogger.warning(TAG, "[addIcon] drawable not found.")
        }
        return addDrawableIcon(drawable, contentDescription)
    }

    @JvmOverloads
    fun addDrawableIcon(drawable: Drawable?, contentDescription: CharSequence? = null): ZMPrismButton {
        // Each call adds a new button, marked as an icon so the addView override places it in the
        // title bar and the Flow; the caller receives it to attach a click listener.
        val button = createIconButton()
        button.icon = drawable

        addView(
            button,
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParams.ELEMENT_TYPE_ICON
            )
        )
        button.contentDescription = contentDescription

        return button
    }

    /**
     * Each id in the Flow is looked up in this view's tree; ids with no matching view are skipped.
     */
    fun removeIconViews() {
        iconFlow.referencedIds.forEach { id ->
            findViewById<View?>(id)?.let {
                iconFlow.removeView(it)
                titleBar.removeView(it)
            }
        }
    }

    /**
     * Calls setSearchBarVisible with its default false, so the placeholder is shown and the real
     * search bar hidden.
     */
    fun hideSearchBar() {
        setSearchBarVisible()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The inflater uses this for XML children, so their element type comes from the
     * prismTopBarElement attribute.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * The other ViewGroup.addView overloads end here, so this single override covers every way of
     * adding a child.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The Flow refers to children by id, so each child needs one before it can be added as an
        // icon.
        if (child.id == View.NO_ID) {
            child.id = View.generateViewId()
        }

        // The converted params are used only to check the type; the child keeps the params it was
        // passed.
        val lp = params as? LayoutParams ?: LayoutParams(params)

        if (lp.elementType == LayoutParams.ELEMENT_TYPE_ICON) {
            // Icons ignore the requested index; their order follows the order in which they are
            // added to the Flow.
            titleBar.addView(child, params)
            iconFlow.addView(child)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Mirrors the icon routing in addView, so an icon is removed from both the title bar and the
     * Flow instead of from this layout.
     */
    override fun removeViewInLayout(view: View) {
        val lp = view.layoutParams
        if (lp is LayoutParams && lp.elementType == LayoutParams.ELEMENT_TYPE_ICON) {
            titleBar.removeViewInLayout(view)
            iconFlow.removeView(view)
        } else {
            super.removeViewInLayout(view)
        }
    }

    override fun removeView(view: View) {
        val lp = view.layoutParams
        if (lp is LayoutParams && lp.elementType == LayoutParams.ELEMENT_TYPE_ICON) {
            titleBar.removeView(view)
            iconFlow.removeView(view)
        } else {
            super.removeView(view)
        }
    }

    /**
     * Gives the title a heading role description for screen readers.
     */
    private fun setupAccessibility() {
        titleView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Indicate that this view acts as a heading
                AccessibilityNodeInfoCompat.wrap(info).roleDescription =
                    context.getString(R.string.zm_prism_acc_role_heading)
            }
        }
    }

    /**
     * Both callbacks have empty default bodies, so implementers override only the ones they need.
     */
    interface ActionListener {

        /**
         * Called when the fake search bar is clicked.
         */
        fun onFakeSearchClick() { }

        /**
         * Called when the avatar view is clicked.
         */
        fun onAvatarClick() { }
    }

    /**
     * After the base attach, replaces the app bar's state list animator with the elevation
     * animator used by this bar.
     */
    override fun attachToAppBar(appBar: AppBarLayout) {
        super.attachToAppBar(appBar)
        appBar.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.zm_prism_main_screen_top_bar_elevation
        )
    }

    /**
     * verticalOffset is 0 when fully expanded and negative while scrolling; for example -40 gives
     * this bar a translationY of 40 and the search views -40.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        translationY = -verticalOffset.toFloat()
        searchBar.translationY = verticalOffset.toFloat()
        fakeSearchBar.translationY = verticalOffset.toFloat()

        // Search controls are reachable by accessibility only at offset 0, while they are fully in
        // view.
        if (verticalOffset == 0) {
            searchBar.restoreAccessibility()
            fakeSearchBar.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            fakeSearchText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            searchBar.hideFromAccessibility()
            fakeSearchBar.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            fakeSearchText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

    }

    class LayoutParams : ZMPrismConstraintLayout.LayoutParams {
        /**
         * Whether the view should be added as an icon to the title bar or as a normal child view.
         */
        @ElementType
        var elementType = 0

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Creates a new set of layout parameters with the specified width, height
         * and element type.
         *
         * @param width the width, either [ViewGroup.LayoutParams.MATCH_PARENT],
         * [ViewGroup.LayoutParams.WRAP_CONTENT] or a fixed size in pixels
         *
         * @param height the height, either [ViewGroup.LayoutParams.MATCH_PARENT],
         * [ViewGroup.LayoutParams.WRAP_CONTENT] or a fixed size in pixels
         * @param elementType the element type, either [ELEMENT_TYPE_ICON]
         * or [ELEMENT_TYPE_DEFAULT]
         */
        constructor(width: Int, height: Int, elementType: Int) : super(
            width,
            height
        ) {
            this.elementType = elementType
        }

        /**
         * A missing prismTopBarElement gives ELEMENT_TYPE_DEFAULT; the typed array is recycled
         * right after the read.
         */
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(attrs, R.styleable.ZMPrismMainScreenTopBar_Layout).apply {
                elementType = getInt(
                    R.styleable.ZMPrismMainScreenTopBar_Layout_prismTopBarElement,
                    ELEMENT_TYPE_DEFAULT
                )
            }.recycle()
        }

        /**
         * Generic params carry no element type, so it stays ELEMENT_TYPE_DEFAULT.
         */
        constructor(source: ViewGroup.LayoutParams) : super(
            source
        )

        /**
         * Copying from this type keeps the element type, so icons stay icons after a copy.
         */
        constructor(source: LayoutParams) : super(source) {
            elementType = source.elementType
        }

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            LayoutParams.ELEMENT_TYPE_DEFAULT,
            LayoutParams.ELEMENT_TYPE_ICON
        )
        annotation class ElementType

        companion object {
            /**
             * The default view element type, the view is added to this layout directly.
             */
            const val ELEMENT_TYPE_DEFAULT = 0

            /**
             * The icon view element type, the view is added to the title bar's icon flow.
             */
            const val ELEMENT_TYPE_ICON = 1
        }
    }

    companion object {
        private const val TAG = "ZMPrismMainScreenTopBar"

        /**
         * These values are the ones read from prismTopSearchBarState in init.
         */
        private const val NONE = 0
        private const val FAKE_SEARCH = 1
        private const val REAL_SEARCH = 2
    }
}
