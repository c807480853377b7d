/*
 * Wraps caller content in an inflated layout that holds a drag handle, a top bar and a content
 * container, then manages the sheet's height, peek height, bottom padding and accessibility
 * announcements. Window insets arriving on the decor view update the behavior's max height first
 * and the sheet height second. Both read the decor view height, so they do nothing until the
 * window has been laid out. Layout listeners added on attach capture the sheet background once for
 * tinting and keep the peek height equal to the content root height.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.setPadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import us.zoom.prism.extension.ExtensionViewHelper
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.prism.utils.StatusBarUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismBottomSheetLayoutBinding

open class ZMPrismBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes themeResId: Int = 0,
) : BottomSheetDialog(context, resolveThemeId(context, themeResId)) {
    interface InsetsListener {
        fun onInsetsChanged(insets: WindowInsetsCompat)
    }

    companion object {
        private val DEFAULT_THEME_ATTR = R.attr.ZMPrismBottomSheetDialogTheme
        private val DEFAULT_THEME_STYLE = R.style.ZMPrismBottomSheetDialog_Modal_EdgeToEdge
        const val WRAP_CONTENT_HEIGHT: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * In the Android framework FILL_PARENT and MATCH_PARENT share the same value, so both take
         * the full-height branch in updateSheetHeight.
         */
        const val FILL_PARENT_HEIGHT: Int = ViewGroup.LayoutParams.FILL_PARENT
        const val MATCH_PARENT_HEIGHT: Int = ViewGroup.LayoutParams.MATCH_PARENT

        /**
         * A nonzero explicit theme wins. Otherwise the context theme's attribute is used, and the
         * fixed style is the fallback when that attribute is not defined.
         */
        private fun resolveThemeId(
            context: Context,
            @StyleRes themeResId: Int,
        ): Int {
            if (themeResId != 0) {
                return themeResId
            }

            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(DEFAULT_THEME_ATTR, typedValue, true)) {
                typedValue.resourceId
            } else {
                DEFAULT_THEME_STYLE
            }
        }
    }

    private val dragHandle: ZMPrismBottomSheetDragHandleView
    private val contentRoot: ZMPrismLinearLayout
    private val contentContainer: ZMPrismFrameLayout

    /**
     * Holds the last insets from the decor view listener. It stays null until the first dispatch,
     * and while null no system bar adjustment is made.
     */
    private var windowInsets: WindowInsetsCompat? = null
    /**
     * Captured once from the sheet view by windowLayoutListener. A tint set before that is kept in
     * tintColorList and applied when the background is captured.
     */
    private var backgroundDrawable: Drawable? = null
    private var tintColorList: ColorStateList? = null

    var insetsListener: InsetsListener? = null

    val topBar: ZMPrismDefaultTopBar

    /**
     * Setting this to false makes the drag handle INVISIBLE, so the handle keeps its layout space.
     */
    var contentVisible: Boolean = true
        set(value) {
            field = value
            sheetVisibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * Takes WRAP_CONTENT_HEIGHT, MATCH_PARENT_HEIGHT or a pixel height. The change has no effect
     * until contentRoot has layout params, which happens once setContentView has attached it.
     */
    var sheetHeight: Int = WRAP_CONTENT_HEIGHT
        set(value) {
            field = value
            updateSheetHeight()
        }

    private val accessibilityManager: AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

    var sheetVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            dragHandle.visibility = field
        }

    /**
     * Runs on each decor layout pass until the sheet background is captured, then unregisters
     * itself.
     */
    private val windowLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (backgroundDrawable != null) {
                window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                return
            }
            // Returns without unregistering, so the lookup is retried on the next layout pass if
            // the sheet view is not present yet.
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            backgroundDrawable = bottomSheet.background
            tintColorList?.let { backgroundDrawable?.setTintList(it) }
            window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    var accessibilityStrings: SheetStateAnnouncer = ContextSheetStateAnnouncer(context)

    var peekEnabled: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value

            // Posting defers the read until after layout, when contentRoot.height has been
            // measured rather than 0. This also runs when peek is turned off.
            contentRoot.post {
                setPeekHeightFromLayout()
            }

            if (value) {
                // A disabled handle drops its expand, collapse and click accessibility actions.
                // Turning peek off does not re-enable the handle.
                setDragHandleEnabled(false)
            }
        }

    /**
     * Gap kept above the sheet. It is subtracted from the decor height in updateMaxHeight.
     */
    var topMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.zm_prism_bottom_sheet_default_top_margin)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateMaxHeight()
        }

    /**
     * Fires on every layout of contentRoot between attach and detach.
     */
    private val peekHeightListener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePeekHeight()
    }

    init {
        val binding = ZmPrismBottomSheetLayoutBinding.inflate(layoutInflater)
        // This root is what inflateContent hands to the superclass, so caller content always sits
        // inside the container below the handle and top bar.
        contentRoot = binding.root
        dragHandle = binding.dragHandleView
        contentContainer = binding.contentContainer
        topBar = binding.topBar

        dragHandle.visibility = sheetVisibility

        setupWindowInsetsListener()
        behavior.addBottomSheetCallback(createBottomSheetCallback())
        if (edgeToEdgeEnabled) {
            window?.apply {
                navigationBarColor = Color.TRANSPARENT
                StatusBarUtils.applyNavigationBarEdge(context, this)
            }
        }
        // The property starts as false, so this assignment passes the equality guard and the
        // setter body runs.
        peekEnabled = true
        setTitle(" ")
    }

    /**
     * Every overload places the content in contentContainer, passes the wrapper root up, then
     * reapplies sheetHeight now that the root has layout params.
     */
    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(inflateContent(layoutResId, null, null))
        updateSheetHeight()
    }

    override fun setContentView(view: View) {
        super.setContentView(inflateContent(0, view, null))
        updateSheetHeight()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(inflateContent(0, view, params))
        updateSheetHeight()
    }

    fun setDragHandleEnabled(enable: Boolean) {
        dragHandle.isEnabled = enable
    }

    fun setTintColor(@ColorInt tintColor: Int) {
        setTintList(ColorStateList.valueOf(tintColor))
    }

    /**
     * A null list clears the tint and is also stored for a background captured later.
     */
    fun setTintList(tintList: ColorStateList?) {
        tintColorList = tintList
        backgroundDrawable?.setTintList(tintList)
    }

    private fun setupWindowInsetsListener() {
        // Max height is updated before sheet height because updateEdgeToEdgePadding sizes
        // contentRoot from behavior.maxHeight.
        window?.decorView?.let { decorView ->
            ExtensionViewHelper.setWindowInsetsListener(decorView) { _, insets, _ ->
                windowInsets = insets
                updateMaxHeight()
                updateSheetHeight()
                insetsListener?.onInsetsChanged(insets)
            }
        }
    }

    private fun createBottomSheetCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Hidden is skipped here because dismiss announces it itself.
            if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                announceState(newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Example: a decor height of 2000, maxHeight of 1900, and top and bottom insets of 150 and 60
     * give topOffset 100 and topInset 50, so the bottom padding is 110. If the gap covers the
     * whole top inset, topInset goes negative and is clamped to 0. Without edge-to-edge the
     * padding is cleared, because maxHeight already excludes the bars.
     */
    private fun updateEdgeToEdgePadding() {
        val parentHeight = window?.decorView?.height ?: return
        val layoutParams = contentRoot.layoutParams ?: return

        val systemBarInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
        if (edgeToEdgeEnabled) {
            if (systemBarInsets != null) {
                // Part of the top inset not already covered by the gap above the sheet
                val topOffset = parentHeight - behavior.maxHeight
                val topInset = systemBarInsets.top - topOffset

                contentRoot.setPadding(
                    0,
                    0,
                    0,
                    topInset.coerceAtLeast(0) + systemBarInsets.bottom
                )
            }
        } else {
            contentRoot.setPadding(0)
        }
        layoutParams.height = behavior.maxHeight
        contentRoot.layoutParams = layoutParams
    }

    /**
     * Unlike updatePeekHeight, this ignores peekEnabled.
     */
    private fun setPeekHeightFromLayout() {
        behavior.setPeekHeight(contentRoot.height)
    }

    private fun updatePeekHeight() {
        if (peekEnabled) {
            behavior.setPeekHeight(contentRoot.height)
        }
    }

    private fun inflateContent(
        layoutResId: Int,
        view: View?,
        params: ViewGroup.LayoutParams?,
    ): View {
        // Clearing the container first makes repeated setContentView calls replace the content
        // rather than stack it. A null view with id 0 leaves the container empty.
        contentContainer.removeAllViews()
        // The resource id is used only when no view is passed.
        val inflatedView = if (layoutResId != 0 && view == null) {
            layoutInflater.inflate(layoutResId, contentContainer, false)
        } else view

        inflatedView?.let { contentView ->
            params?.let {
                contentContainer.addView(contentView, params)
            } ?: run {
                contentContainer.addView(contentView)
            }
        }
        return contentRoot
    }

    private fun announceState(newState: Int) {
        // dismiss calls this before super.dismiss, while isShowing is still true.
        if (!isShowing) {
            return
        }

        val mgr = accessibilityManager ?: return
        if (!mgr.isEnabled) {
            return
        }

        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> accessibilityStrings.expandedDescription()
                BottomSheetBehavior.STATE_COLLAPSED -> accessibilityStrings.collapsedDescription()
                BottomSheetBehavior.STATE_HIDDEN -> accessibilityStrings.hiddenDescription()
                BottomSheetBehavior.STATE_HALF_EXPANDED -> accessibilityStrings.halfExpandedDescription()
                else -> return
            }
        )
        mgr.sendAccessibilityEvent(event)
    }

    private fun updateSheetHeight() {
        val layoutParams = contentRoot.layoutParams ?: return
        // Full height sizes the root to maxHeight and adds inset padding. Wrap or fixed heights
        // use sheetHeight directly with zero padding.
        if (sheetHeight == MATCH_PARENT_HEIGHT) {
            updateEdgeToEdgePadding()
        } else {
            layoutParams.apply {
                height = sheetHeight
            }
            contentRoot.apply {
                this.layoutParams = layoutParams
                setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun updateMaxHeight() {
        // Example: a decor height of 2000 with topMargin 100 gives 1900. Without edge-to-edge,
        // insets of 60 and 40 reduce it to 1800. A height of 0 or less is skipped.
        val parentHeight = window?.decorView?.height ?: return
        if (parentHeight <= 0) return

        val availableHeight = parentHeight - topMargin
        val systemBarInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
        val adjustedHeight = if (!edgeToEdgeEnabled && systemBarInsets != null) {
            availableHeight - (systemBarInsets.top + systemBarInsets.bottom)
        } else {
            availableHeight
        }
        behavior.maxHeight = adjustedHeight
    }

    override fun dismiss() {
        // The announcement comes first so that the dialog is still showing when announceState
        // checks it.
        announceState(BottomSheetBehavior.STATE_HIDDEN)
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both listeners are removed in onDetachedFromWindow.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(windowLayoutListener)
        contentRoot.viewTreeObserver.addOnGlobalLayoutListener(peekHeightListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(windowLayoutListener)
        contentRoot.viewTreeObserver.removeOnGlobalLayoutListener(peekHeightListener)
    }

    override fun setTitle(title: CharSequence?) {
        // Null or empty titles become a single space.
        super.setTitle(if (title.isNullOrEmpty()) " " else title)
    }
}
