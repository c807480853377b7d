package us.zoom.prism.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.appbar.AppBarLayout
import us.zoom.prism.extension.findWindow
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.utils.StatusBarUtils
import us.zoom.videomeetings.R

abstract class ZMPrismBaseTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes), AppBarLayout.OnOffsetChangedListener {

    private var appBar: AppBarLayout? = null
        private set

    /**
     * Determines whether this top bar should paint the system-bar (status-bar) background to match
     * [immersiveStatusBarColor].
     *
     * When enabled, the status bar color is applied only while the top bar is visible and attached
     * to a window. Previous status bar color is restored when hidden or detached.
     */
    var immersiveStatusBar: Boolean = true
        set(immersive) {
            field = immersive
            if (immersive) {
                applyImmersiveStatusBar()
            } else {
                restoreStatusBarColor()
            }
        }

    /**
     * Base color used to paint the system bars (status bar) behind this top bar, or null to leave
     * the status bar unchanged.
     */
    @get:ColorInt
    abstract val immersiveStatusBarColor: Int?

    /**
     * AppBarLayout scroll flags for the concrete top bar.
     */
    abstract val scrollFlags: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismBaseTopBar, defStyleAttr, defStyleRes)
        // The setter runs before the view is attached, so applyImmersiveStatusBar returns early
        // and the abstract color is not read yet. savedStatusBarColor is declared below this block
        // and is still null here.
        immersiveStatusBar = a.getBoolean(R.styleable.ZMPrismBaseTopBar_prismImmersiveStatusBar, true)
        a.recycle()
    }

    /**
     * Register this bar to [appBar] so it participates in scroll callbacks.
     */
    open fun attachToAppBar(appBar: AppBarLayout) {
        this.appBar = appBar
        // Paired with detachFromAppBar, which removes the listener when the view leaves the
        // window.
        appBar.addOnOffsetChangedListener(this)
    }

    private fun detachFromAppBar() {
        appBar?.removeOnOffsetChangedListener(this)
        appBar = null
    }

    private fun restoreStatusBarColor() {
        // Clearing the saved color lets the next apply save the then-current status bar color.
        savedStatusBarColor?.let { c -> StatusBarUtils.setStatusBarColor(context, c) }
        savedStatusBarColor = null
    }

    private fun attachToAppBarParent() {
        val p = parent
        val lp = layoutParams
        // Only a direct AppBarLayout parent with its own params is wired up; otherwise nothing
        // happens.
        if (p is AppBarLayout && lp is AppBarLayout.LayoutParams) {
            lp.scrollFlags = scrollFlags
            attachToAppBar(p)
        }
    }

    /**
     * Sync [scrollFlags] to the current layout params.
     */
    fun applyScrollFlags() {
        val lp = layoutParams
        if (lp is AppBarLayout.LayoutParams) {
            lp.scrollFlags = scrollFlags
            // Setting the params again requests a layout so the AppBarLayout picks up the new
            // flags.
            layoutParams = lp
        }
    }

    private var savedStatusBarColor: Int? = null

    private fun applyImmersiveStatusBar() {
        // The color is painted only when the feature is on, the bar is attached and the bar itself
        // is visible.
        if (!immersiveStatusBar || !isAttachedToWindow || visibility != VISIBLE) return

        // Keep the first saved color; it is the one to restore later.
        if (savedStatusBarColor != null) return
        // A null color leaves the status bar alone and saves nothing.
        val targetColor = immersiveStatusBarColor ?: return

        val window = context.findWindow()
        // With no window found nothing is saved, so a later restore leaves the status bar as it
        // is.
        savedStatusBarColor = window?.statusBarColor
        StatusBarUtils.setStatusBarColor(context, targetColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If hosted in AppBarLayout, auto-register the scroll callback.
        attachToAppBarParent()
        applyImmersiveStatusBar()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachFromAppBar()
        restoreStatusBarColor()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This parameter is the new visibility of changedView, which may be an ancestor;
        // applyImmersiveStatusBar still checks this bar's own visibility.
        if (visibility == VISIBLE) {
            applyImmersiveStatusBar()
        } else {
            restoreStatusBarColor()
        }
    }

    /**
     * @see [AppBarLayout.OnOffsetChangedListener]
     */
    abstract override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)

    companion object {
        const val STYLE_NONE = 0

        const val STYLE_LOW = 1

        const val STYLE_HIGH = 2

    }
}
