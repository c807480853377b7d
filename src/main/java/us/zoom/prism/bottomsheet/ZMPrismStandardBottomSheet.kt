/*
 * Implements a vertical bottom-sheet container holding a drag handle and a toolbar, driven by a
 * BottomSheetBehavior that the host attaches after construction. Each state change from the
 * behavior goes through one callback. That callback toggles the back-press callback and posts an
 * accessibility announcement. When expandedStyle is 1, it also swaps the drag handle for the
 * toolbar with a 200 ms height and corner animation, or swaps it back. The background's original
 * shape is captured on a global layout after the view is attached to a window, and it is restored
 * when the sheet leaves the expanded state. Until attachBottomSheetBehavior is called, collapse,
 * the back callback and the state logic do nothing.
 */
package us.zoom.prism.bottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar
import us.zoom.videomeetings.databinding.ZmPrismStandardBottomSheetLayoutBinding

class ZMPrismStandardBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A nullable cast, so when the service is unavailable announceStateChange returns early and
     * nothing is announced.
     */
    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    var stateAnnouncement: SheetStateAnnouncer = ContextSheetStateAnnouncer(context)

    /**
     * Set only by attachBottomSheetBehavior; while it is null, every safe call through it is
     * skipped.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The background shape captured before any animation alters it; animateToolbarHeight reads its
     * top corners, and the collapse path restores it.
     */
    private var shapeAppearanceModel: ShapeAppearanceModel? = null
    /**
     * Set when the expand animation starts and cleared only when the sheet leaves the expanded
     * state.
     */
    private var toolbarAnimator: ValueAnimator? = null

    /**
     * Runs on every layout pass between attach and detach, but cacheShapeAppearanceModel keeps
     * only the first model it finds.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        cacheShapeAppearanceModel()
    }

    /**
     * Starts disabled and is not added to any dispatcher here. updateBackCallbackEnabled turns it
     * on for expanded or half-expanded states, and each predictive-back phase is forwarded to the
     * behavior.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackCancelled() {
            bottomSheetBehavior?.cancelBackProgress()
        }

        override fun handleOnBackPressed() {
            bottomSheetBehavior?.handleBackInvoked()
        }

        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            bottomSheetBehavior?.updateBackProgress(backEvent)
        }

        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            bottomSheetBehavior?.startBackProgress(backEvent)
        }
    }

    private val toolbar: ZMPrismFullScreenDialogToolbar
    private val dragHandleView: ZMPrismBottomSheetDragHandleView

    /**
     * Remembers the requested value even when it cannot be applied, so the collapse path can
     * reapply it later.
     */
    var dragHandleViewVisibility: Int = VISIBLE
        set(value) {
            field = value
            // While the toolbar replaces the drag handle (full style, expanded), keep the drag handle hidden.
            if (expandedStyle == 1 &&
                bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                return
            }
            dragHandleView.visibility = value
        }

    // 1: the toolbar replaces the drag handle once the sheet is expanded
    var expandedStyle = 0

    /**
     * Back and accessibility handling run for every style; the toolbar swap below runs only when
     * expandedStyle is 1.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateBackCallbackEnabled(newState)
                announceStateChange(newState)

                if (expandedStyle != 1) {
                    return
                }

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // In full style the expanded sheet cannot be dragged. Leaving the expanded
                    // state re-enables dragging.
                    bottomSheetBehavior?.isDraggable = false
                    animateToolbarHeight()
                } else {
                    // Listeners are removed before cancel, because cancelling fires the end
                    // listener, which would make the toolbar visible again after it is hidden
                    // below.
                    toolbarAnimator?.let {
                        it.removeAllListeners()
                        it.cancel()
                    }
                    toolbarAnimator = null
                    // Re-enabling dragging and restoring the cached shape undo the corner fade;
                    // with no cached model, the drawable keeps the corners the animation left.
                    bottomSheetBehavior?.isDraggable = true
                    (background as? MaterialShapeDrawable)?.let { shape ->
                        shapeAppearanceModel?.let { shape.shapeAppearanceModel = it }
                    }
                    // Reapplies the requested handle visibility, which the setter skipped while
                    // the sheet was expanded.
                    dragHandleView.visibility = dragHandleViewVisibility
                    toolbar.visibility = GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    init {
        orientation = VERTICAL
        // The binding is inflated with this view as parent, so the toolbar and drag handle stack
        // vertically inside this layout.
        val binding = ZmPrismStandardBottomSheetLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // Initially only the close button shows, and it collapses the sheet; setTitle and
        // setConfirmButton reveal the other parts.
        toolbar = binding.toolBar.apply {
            btnClose.setOnClickListener { collapse() }
            tvTitle.visibility = GONE
            btnConfirm.visibility = GONE
        }

        dragHandleView = binding.dragHandleView.apply {
            visibility = dragHandleViewVisibility
        }

        // Applies to this container only; its children stay reachable by accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Dragging is turned back on first because the expanded full style turned it off; the
     * resulting state change hides the toolbar.
     */
    fun collapse() {
        bottomSheetBehavior?.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * State changes that happen before this call are not seen by bottomSheetCallback.
     */
    fun <T : View> attachBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<T>) {
        this.bottomSheetBehavior = bottomSheetBehavior
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Over 200 ms the fraction f goes from 0 to 1. The top corners shrink to original×(1−f) while
     * the toolbar grows from the handle height to its natural height. For example, a 24 px handle
     * and a 56 px toolbar give targetHeight 32, so at f=0.5 the toolbar is 40 px tall and a 16 px
     * corner is 8 px.
     */
    private fun animateToolbarHeight() {
        // shape
        val shapeDrawable = background as? MaterialShapeDrawable
        val shapeAppearance = shapeAppearanceModel

        // Store the original shape corner radius
        var originalTopLeftCornerSize = 0f
        var originalTopRightCornerSize = 0f
        // Corner sizes are resolved against the current bounds. Both stay 0, and no corner fade
        // happens, when no model was cached or the background is not a MaterialShapeDrawable.
        shapeAppearance?.let { shape ->
            shapeDrawable?.let { drawable ->
                originalTopLeftCornerSize = shape.topLeftCornerSize.getCornerSize(RectF(drawable.bounds))
                originalTopRightCornerSize = shape.topRightCornerSize.getCornerSize(RectF(drawable.bounds))
            }
        }

        // Read before onAnimationStart hides the handle; if the handle was already gone, the
        // toolbar grows from zero height.
        val dragViewHeight = (if (dragHandleView.visibility == GONE) 0 else dragHandleView.measuredHeight)
        val animator = ValueAnimator().apply {
            setDuration(200)
            setFloatValues(0f, 1f)

            // Set in onAnimationStart from the toolbar's measured height, and read by every update
            // afterwards.
            var targetHeight: Int = 0
            addUpdateListener { animation ->
                // shape
                shapeDrawable?.let { drawable ->
                    shapeAppearance?.let { shape ->
                        val cornerRadius = originalTopLeftCornerSize * (1 - animation.animatedFraction)
                        val rightCornerRadius = originalTopRightCornerSize * (1 - animation.animatedFraction)
                        drawable.shapeAppearanceModel = shape.toBuilder()
                            .setTopLeftCornerSize(cornerRadius) // Fade out left top corner radius
                            .setTopRightCornerSize(rightCornerRadius) // Fade out right top corner radius
                            .build()
                    }
                }

                // Height
                val height = (dragViewHeight + targetHeight * animation.animatedFraction).toInt()
                // Only the toolbar's layout height changes; it keeps the last value after the
                // animation ends.
                val params = toolbar.layoutParams
                params.height = height
                toolbar.layoutParams = params
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    dragHandleView.visibility = GONE
                    // INVISIBLE keeps the toolbar in layout while its height grows.
                    toolbar.visibility = INVISIBLE

                    // Measure the height of the toolbar
                    toolbar.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    // Negative when the toolbar is shorter than the handle, in which case the
                    // height shrinks instead.
                    targetHeight = toolbar.measuredHeight - dragViewHeight
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    dragHandleView.visibility = GONE
                    toolbar.visibility = VISIBLE
                    // This pins the hidden drag handle's height to the value measured before the
                    // animation, when the handle was shown then.
                    if (dragViewHeight > 0) {
                        val params = dragHandleView.layoutParams
                        params.height = dragViewHeight
                        dragHandleView.layoutParams = params
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // Kept so that leaving the expanded state can cancel the animation mid-run.
        toolbarAnimator = animator
        animator.start()
    }

    /**
     * Keeps only the first model seen, so later corner changes on the drawable never replace the
     * original. A background of another type leaves it null, and all shape handling is skipped.
     */
    private fun cacheShapeAppearanceModel() {
        if (shapeAppearanceModel != null) {
            return
        }
        background?.let { model ->
            if (model is MaterialShapeDrawable) {
                shapeAppearanceModel = model.shapeAppearanceModel
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        // Null or empty text hides the title so that it takes no room in the toolbar.
        toolbar.tvTitle.visibility = if (title.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        toolbar.tvTitle.text = title
    }

    /**
     * Null or empty text hides the button but still sets the listener; a null listener replaces
     * any previous one.
     */
    fun setConfirmButton(text: CharSequence?, listener: OnClickListener?) {
        toolbar.btnConfirm.visibility = if (text.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        toolbar.btnConfirm.text = text
        toolbar.btnConfirm.setOnClickListener(listener)
    }

    /**
     * A null listener restores collapse as the close action; the visibility argument affects only
     * this button.
     */
    fun setCloseButton(listener: OnClickListener?, visibility: Int = VISIBLE) {
        toolbar.btnClose.visibility = visibility
        if (listener == null) {
            toolbar.btnClose.setOnClickListener { collapse() }
        } else {
            toolbar.btnClose.setOnClickListener(listener)
        }
    }

    /**
     * Announces only settled states; other states return before sending, and nothing is sent while
     * accessibility is off.
     */
    private fun announceStateChange(newState: Int) {
        val am = accessibilityManager ?: return
        if (!am.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> event.text.add(stateAnnouncement.expandedDescription())
            BottomSheetBehavior.STATE_HALF_EXPANDED -> event.text.add(stateAnnouncement.halfExpandedDescription())
            BottomSheetBehavior.STATE_COLLAPSED -> event.text.add(stateAnnouncement.collapsedDescription())
            BottomSheetBehavior.STATE_HIDDEN -> event.text.add(stateAnnouncement.hiddenDescription())
            else -> return
        }
        am.sendAccessibilityEvent(event)
    }

    private fun updateBackCallbackEnabled(state: Int) {
        // Collapsed or hidden disables back handling and expanded or half-expanded enables it; any
        // other state leaves the previous value unchanged.
        backPressedCallback.isEnabled = when (state) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> false

            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> true

            else -> return
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always returns true, so touches reaching the sheet are consumed here rather than passed
        // on to its parent.
        super.onTouchEvent(event)
        return true
    }

    fun setDragHandlerViewEnable(isEnable: Boolean) {
        dragHandleView.isEnabled = isEnable
    }

    /**
     * Same as setCloseButton with the button visible; null restores collapse as the action.
     */
    fun updateFullscreenCloseButton(listener: OnClickListener?) {
        setCloseButton(listener)
    }
}
