/*
 * Builds and shows a themed, snackbar-based toast attached to an activity's decor view, with an
 * icon, optional title, message, action, link and close button. All the companion's make and show
 * factories lead into makeInternal, which creates a ToastContentView, wraps it in the toast and
 * applies a per-activity base bottom margin from a shared map. Chained setters then fill the
 * content view, and the action and link setters also refresh the shared buttons row. Vertical
 * placement uses two margins, a base one and a current one, recomputed from window insets on API
 * 30+ or from global layout passes on older versions.
 */
package us.zoom.prism.toast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.extension.ActivityExtensions
import us.zoom.prism.extension.ExtensionViewHelper
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.log.PrismLogger
import us.zoom.prism.snackbar.ZMPrismSnackbar
import us.zoom.prism.utils.KeyboardUtils
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.videomeetings.R

/**
 * The content view is passed twice, as the bar's content and as its ContentViewCallback, so the
 * same ToastContentView both holds the widgets and receives the bar's content animation calls.
 */
@SuppressLint("RestrictedApi")
class ZMPrismToast private constructor(
    context: Context,
    parent: ViewGroup,
    private val contentView: ToastContentView,
    contentViewCallback: ContentViewCallback,
) : ZMPrismSnackbar(
    context,
    parent,
    contentView,
    contentViewCallback,
) {

    /**
     * Deprecated icon types, accepted only by setIconType; their values match the sentiment
     * constants one for one.
     */
    @IntDef(TYPE_INFO, TYPE_SUCCESS, TYPE_WARNING, TYPE_DANGER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ToastType

    @IntDef(SENTIMENT_INFO, SENTIMENT_SUCCESS, SENTIMENT_WARNING, SENTIMENT_DANGER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ToastSentiment

    companion object {
        @ToastType
        const val TYPE_INFO = 0
        @ToastType
        const val TYPE_SUCCESS = 1
        @ToastType
        const val TYPE_WARNING = 2
        @ToastType
        const val TYPE_DANGER = 3

        /**
         * Same 0..3 values as the TYPE_ constants, so both icon setters map equal numbers to the
         * same drawable.
         */
        const val SENTIMENT_INFO = 0
        const val SENTIMENT_SUCCESS = 1
        const val SENTIMENT_WARNING = 2
        const val SENTIMENT_DANGER = 3

        /**
         * Margin sentinels: -2 means default margin plus navigation bar height, -1 means the
         * default margin, and any other value, including MARGIN_NONE, is taken as pixels. The USE_
         * pairs repeat these values for setBottomMargin.
         */
        const val MARGIN_NAVIGATION_BAR = -2
        const val MARGIN_DEFAULT = -1
        const val MARGIN_NONE = 0
        const val MARGIN_USE_DEFAULT = -1
        const val MARGIN_USE_NAVIGATION = -2

        private const val TAG = "ZMPrismToast"

        // Base bottom margin registered per activity class.
        private val activityMargins = hashMapOf<Class<*>, Int>()

        /**
         * Registers a base margin for every toast later made with a context of exactly this class,
         * including the sentinels. The entry stays in the shared map until removeActivityMargin is
         * called.
         */
        @JvmStatic
        fun setActivityMargin(activity: Class<out Activity>, margin: Int) {
            activityMargins[activity] = margin
        }

        @JvmStatic
        fun removeActivityMargin(activity: Class<out Activity>) {
            activityMargins.remove(activity)
        }

        /**
         * Resolves the string and delegates, so string and text overloads end in the same
         * makeInternal path.
         */
        @JvmStatic
        @JvmOverloads
        fun make(
            context: Context,
            @StringRes resId: Int,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        ): ZMPrismToast {
            val text = context.getText(resId)
            return make(context, text, duration)
        }

        @JvmStatic
        @JvmOverloads
        fun make(
            context: Context,
            text: CharSequence,
            duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        ): ZMPrismToast {
            return makeInternal(context, text, duration)
        }

        /**
         * Creates and shows at once; the toast is not returned, so it can't be configured further.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            @StringRes resId: Int,
            @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        ) {
            val toast = context.getText(resId)
            make(context, toast, duration).show()
        }

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            text: CharSequence,
            @BaseTransientBottomBar.Duration duration: Int = BaseTransientBottomBar.LENGTH_LONG,
        ) {
            make(context, text, duration).show()
        }

        /**
         * Lookup in activityMargins uses context.javaClass, so a wrapped context never matches a
         * registered activity and gets MARGIN_DEFAULT. Example: after
         * setActivityMargin(MainActivity, MARGIN_NAVIGATION_BAR), a toast made from that activity
         * gets navigationBottomMargin as its base.
         */
        private fun makeInternal(
            context: Context,
            text: CharSequence,
            duration: Int,
        ): ZMPrismToast {
            // Without a decor view the toast is parented to a new, unattached frame layout, with a
            // warning logged.
            val root = ActivityExtensions.getDecorView(context) ?: run {
                PrismLogger.logWarning(TAG, "[makeInternal] cannot find decor view.")
                ZMPrismFrameLayout(context)
            }
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            val contentView = ToastContentView(context).apply {
                layoutParams = params
            }
            val toast = ZMPrismToast(
                context = context,
                parent = root,
                contentView = contentView,
                contentViewCallback = contentView
            ).apply {
                setMessage(text)
                setDuration(duration)
                // Runs inside apply, after the constructor has set the default and navigation
                // margins, so the -1 and -2 sentinels resolve here.
                setBaseBottomMargin(
                    activityMargins.getOrDefault(context.javaClass, MARGIN_DEFAULT)
                )
            }

            return toast
        }
    }

    /**
     * Pixel margin used for both base and current margins unless replaced.
     */
    private val defaultBottomMargin = context.resources.getDimensionPixelSize(R.dimen.zm_prism_toast_bottom_margin)
    /**
     * Example: a 16px default plus a 48px navigation bar height gives 64px.
     */
    private val navigationBottomMargin =
        defaultBottomMargin + context.resources.getDimensionPixelSize(R.dimen.zm_prism_navigation_bar_height)
    /**
     * Base is used when there is no bottom inset (API 30+) or no visible keyboard (older); current
     * is used otherwise. Both start at the default.
     */
    private var baseBottomMargin = defaultBottomMargin
    private var currentBottomMargin = defaultBottomMargin

    init {
        // Rounded background with corner radius, fill and stroke colours resolved from the dynamic
        // theme for this context.
        view.background = ZMPrismRoundedDrawable().apply {
            setCornerRadius(context.resources.getDimension(R.dimen.dimension_control_radius_lg))
            setFillColorValue(DynamicTheme.getInstance().resolveColor(context, R.color.fill_fill_default))
            setStrokeColorValue(DynamicTheme.getInstance().resolveColor(context, R.color.border_border_subtle_neutral))
            strokeWidth = context.resources.getDimension(R.dimen.dimension_control_stroke_md)
        }
        // Padding is zeroed and clipping turned off on the bar view, so nothing drawn past its
        // bounds or padding is cut.
        view.setPadding(0, 0, 0, 0)
        view.clipChildren = false
        view.clipToOutline = false
        view.clipToPadding = false
        // Only horizontal margins are set here; top and bottom become 0 until the inset or layout
        // logic below sets the bottom margin.
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.zm_prism_toast_horizontal_margin)
            setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
        // Close dismisses with DISMISS_EVENT_MANUAL through onCloseClick.
        contentView.close.setOnClickListener { onCloseClick() }

        // API 30+ places the toast from window insets; older versions recompute on every global
        // layout pass instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            applyWindowInsets()
        } else {
            // Older versions track layout changes to follow the navigation bar and keyboard.
            val listener = createGlobalLayoutListener()
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            addCallback(object : BaseTransientBottomBar.BaseCallback<ZMPrismSnackbar>() {
                override fun onDismissed(transientBottomBar: ZMPrismSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Unregisters on dismissal so the listener stops adjusting a view that is
                    // gone.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }

                // Removing before adding keeps one registration on the observer the view has once
                // shown, instead of a duplicate.
                override fun onShown(transientBottomBar: ZMPrismSnackbar?) {
                    super.onShown(transientBottomBar)
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            })
        }
    }

    /**
     * Any value other than success, warning or danger, including SENTIMENT_INFO, gets the
     * information icon.
     */
    @ToastSentiment
    fun setIconSentiment(@ToastSentiment sentiment: Int): ZMPrismToast {
        contentView.icon.setImageDrawable(
            DynamicTheme.getInstance().resolveDrawable(
                context,

                when (sentiment) {
                    SENTIMENT_SUCCESS -> R.drawable.zm_prism_toast_success_icon
                    SENTIMENT_WARNING -> R.drawable.zm_prism_toast_warning_icon
                    SENTIMENT_DANGER -> R.drawable.zm_prism_toast_danger_icon
                    else -> R.drawable.zm_prism_toast_information_icon
                }
            )
        )
        return this
    }

    /**
     * Same mapping as setIconSentiment, kept for the TYPE_ constants.
     */
    @Deprecated("Use setIconSentiment instead.")
    @ToastType
    fun setIconType(@ToastType type: Int): ZMPrismToast {
        contentView.icon.setImageDrawable(
            DynamicTheme.getInstance().resolveDrawable(
                context,

                when (type) {
                    TYPE_SUCCESS -> R.drawable.zm_prism_toast_success_icon
                    TYPE_WARNING -> R.drawable.zm_prism_toast_warning_icon
                    TYPE_DANGER -> R.drawable.zm_prism_toast_danger_icon
                    else -> R.drawable.zm_prism_toast_information_icon
                }
            )
        )
        return this
    }

    fun setTitle(title: CharSequence?): ZMPrismToast {
        contentView.title.apply {
            // Null or empty hides the title; the previous text is left on the hidden view.
            if (title.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }
        return this
    }

    fun setTitle(@StringRes resId: Int): ZMPrismToast {
        return setTitle(context.getText(resId))
    }

    fun setMessage(message: CharSequence): ZMPrismToast {
        contentView.message.text = message
        return this
    }

    fun setMessage(@StringRes resId: Int): ZMPrismToast {
        return setMessage(context.getText(resId))
    }

    fun setMessageTextColor(@ColorInt color: Int): ZMPrismToast {
        contentView.message.setTextColor(color)
        return this
    }

    fun setMessageTextColor(colors: ColorStateList): ZMPrismToast {
        contentView.message.setTextColor(colors)
        return this
    }

    fun setMaxLines(lineCount: Int): ZMPrismToast {
        contentView.message.maxLines = lineCount
        return this
    }

    fun setAction(@StringRes resId: Int, listener: OnClickListener?): ZMPrismToast {
        return setAction(context.getText(resId), listener)
    }

    /**
     * Empty text hides the action and clears its listener. A null listener with text still shows
     * the action, and clicking it only dismisses.
     */
    fun setAction(actionText: CharSequence?, listener: OnClickListener?): ZMPrismToast {
        contentView.action.apply {
            if (actionText.isNullOrEmpty()) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                text = actionText
                // Clicks go through onActionClick, so the toast dismisses after the caller's
                // listener runs.
                setOnClickListener { clickedView -> onActionClick(listener, clickedView) }
            }
        }
        // Must follow any visibility change of action or link, so the buttons row reflects both.
        updateButtonsVisibility()
        return this
    }

    fun setActionTextColor(@ColorInt color: Int): ZMPrismToast {
        contentView.action.apply {
            setTextColor(color)
        }
        return this
    }

    fun setActionTextColor(colors: ColorStateList): ZMPrismToast {
        contentView.action.apply {
            setTextColor(colors)
        }
        return this
    }

    fun setLink(@StringRes resId: Int, listener: OnClickListener): ZMPrismToast {
        return setLink(context.getText(resId), listener)
    }

    fun setLink(linkText: CharSequence?, listener: OnClickListener?): ZMPrismToast {
        contentView.link.apply {
            // The link needs both text and a listener; missing either hides it.
            if (linkText.isNullOrEmpty() || listener == null) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                text = linkText
                setOnClickListener { clickedView -> onLinkClick(listener, clickedView) }
            }
        }
        updateButtonsVisibility()
        return this
    }

    /**
     * Visibility only; the click handler set in init stays attached.
     */
    fun setCloseVisible(visible: Boolean): ZMPrismToast {
        contentView.close.apply {
            visibility = when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        return this
    }

    /**
     * The buttons row shows if either the action or the link is visible and hides only when both
     * are gone.
     */
    private fun updateButtonsVisibility() {
        contentView.link.apply {
            contentView.setButtonsVisible(
                (contentView.action.visibility == View.VISIBLE) || (visibility == View.VISIBLE)
            )
        }
    }

    /**
     * Set the base bottom margin of the toast.
     *
     * @param bottomMargin bottom margin in pixels, or [MARGIN_NAVIGATION_BAR] / [MARGIN_DEFAULT].
     */
    fun setBaseBottomMargin(bottomMargin: Int) {
        // Example: MARGIN_NAVIGATION_BAR stores navigationBottomMargin, 0 stores 0, 40 stores
        // 40px.
        baseBottomMargin = when (bottomMargin) {
            MARGIN_NAVIGATION_BAR -> navigationBottomMargin
            MARGIN_DEFAULT -> defaultBottomMargin
            else -> bottomMargin
        }
        // A shown toast is re-placed at once, by re-requesting insets on API 30+ or a layout pass
        // on older versions. Before show, the value is just stored and used on first placement.
        if (isShown) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.requestApplyInsets()
            } else {
                view.requestLayout()
            }
        }
    }

    fun setBottomMargin(bottomMargin: Int) {
        // Only -1 and -2 are treated as sentinels here. Every other value is stored as a pixel margin.
        currentBottomMargin = when (bottomMargin) {
            MARGIN_USE_NAVIGATION -> navigationBottomMargin
            MARGIN_USE_DEFAULT -> defaultBottomMargin
            else -> bottomMargin
        }
        if (isShown) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.requestApplyInsets()
            } else {
                view.requestLayout()
            }
        }
    }

    /**
     * Recomputed on each insets dispatch, so base and current margin changes take effect whenever
     * setBaseBottomMargin or setBottomMargin requests new insets.
     */
    private fun applyWindowInsets() {
        ExtensionViewHelper.addWindowInsetsListener(view) { _, _, _ ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val topInset = PorterDuffModeUtils.getTopInset(view)
                val bottomInset = PorterDuffModeUtils.getBottomInset(view)
                // A zero bottom inset selects the base margin, otherwise the current one, and both
                // insets are added. Example: top 24, bottom 0, base 32 gives 56; top 24, bottom
                // 600, current 16 gives 640.
                bottomMargin = topInset + bottomInset + if (bottomInset == 0) {
                    baseBottomMargin
                } else {
                    currentBottomMargin
                }
            }
        }
    }

    /**
     * Used below API 30: the margin is the navigation bar height plus current margin when the
     * keyboard is judged visible, or plus base margin otherwise.
     */
    private fun createGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Starts at 0, so a computed total of 0 on the first pass leaves the layout params
             * untouched.
             */
            private var lastBottomMargin = 0
            override fun onGlobalLayout() {
                val navigationBarHeight = PorterDuffModeUtils.getNavigationBarHeight(context)
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val contentInset = navigationBarHeight +
                            if (KeyboardUtils.isKeyboardVisible(context, navigationBarHeight)) {
                                currentBottomMargin
                            } else {
                                baseBottomMargin
                            }
                    // Layout params change only when the total changes, so the layout this update
                    // triggers doesn't loop. Example: bar 48, keyboard hidden, base 32 gives 80
                    // once, and later passes at 80 do nothing.
                    if (contentInset != lastBottomMargin) {
                        lastBottomMargin = contentInset
                        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = contentInset
                        }
                    }
                }
            }
        }
    }

    /**
     * The caller's listener runs before dismissal, and a null listener still dismisses.
     */
    private fun onActionClick(listener: OnClickListener?, clickedView: View) {
        listener?.onClick(clickedView)
        dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
    }

    /**
     * Reports the same DISMISS_EVENT_ACTION as the action button, so dismiss callbacks can't tell
     * a link click from an action click.
     */
    private fun onLinkClick(listener: OnClickListener, clickedView: View) {
        listener.onClick(clickedView)
        dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
    }

    /**
     * Dismisses with DISMISS_EVENT_MANUAL and calls no user listener.
     */
    private fun onCloseClick() {
        dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
    }
}
