/*
 * Wraps a Material bottom sheet behaviour in a CoordinatorLayout and exposes show, expand, hide
 * and state queries to subclasses. The behaviour starts hidden, and a callback registered in init
 * forwards every slide and state change to the abstract hooks. Attaching the behaviour to the
 * subclass's root view only happens in onFinishInflate, so the sheet needs XML inflation to be
 * laid out. Calling release detaches the callback and hides the sheet.
 */
package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import us.zoom.core.helper.Logger2

abstract class AbsMultitaskingBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "AbsMultitaskingBottomSheet"
        /**
         * Passed to setPeekHeight, which takes a value in pixels, so the collapsed height does not
         * scale with screen density.
         */
        private const val PEEK_HEIGHT = 800
    }

    /**
     * The sheet starts hidden and may be swiped away. An unlimited maxWidth stops the behaviour
     * from narrowing the sheet.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup> = ZmMultitaskingBottomSheetBehavior<ViewGroup>().apply {
        setPeekHeight(PEEK_HEIGHT, true)
        isHideable = true
        maxWidth = Integer.MAX_VALUE
        state = BottomSheetBehavior.STATE_HIDDEN
    }

    private val bottomSheetCallback: BottomSheetCallback

    /**
     * The callback is kept in a field so that release can remove this same instance.
     */
    init {
        Logger2.info(TAG, "init called")
        bottomSheetCallback = createBottomSheetCallback()
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * setBottomSheetState(99) fails this check, logs an error and leaves the current state
     * unchanged.
     */
    private fun isValidState(state: Int): Boolean = setOf(
        BottomSheetBehavior.STATE_COLLAPSED,
        BottomSheetBehavior.STATE_HIDDEN,
        BottomSheetBehavior.STATE_EXPANDED,
        BottomSheetBehavior.STATE_HALF_EXPANDED,
        BottomSheetBehavior.STATE_DRAGGING,
        BottomSheetBehavior.STATE_SETTLING
    ).contains(state)

    /**
     * The root's layout params must be CoordinatorLayout params, or the cast throws. Assigning
     * them back to the root makes the new behaviour take effect on the next layout.
     */
    private fun attachBehavior() {
        val parent = getBottomSheetRootViewGroup()
        val layoutParams = parent.layoutParams as LayoutParams
        layoutParams.behavior = bottomSheetBehavior
        parent.layoutParams = layoutParams
    }

    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        Logger2.info(TAG, "handleBottomSheetStateChanged() called, bottomSheet = $bottomSheet, newState = $newState")
        onBottomSheetStateChanged(bottomSheet, newState)
    }

    private fun handleBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        Logger2.info(TAG, "handleBottomSheetSlide() called, bottomSheet = $bottomSheet, slideOffset = $slideOffset")
        onBottomSheetSlide(bottomSheet, slideOffset)
    }

    abstract fun getBottomSheetRootViewGroup(): ViewGroup
    abstract fun onBottomSheetStateChanged(bottomSheet: View, newState: Int)
    abstract fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float)

    fun closeBottomSheet() {
        Logger2.info(TAG, "closeBottomSheet() called")
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Collapsed shows the sheet at its peek height. Subclasses may override this to change how the
     * sheet opens.
     */
    open fun openBottomSheet() {
        Logger2.info(TAG, "openBottomSheet() called")
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Delegates to the open method, so a subclass override also applies here.
     */
    fun showBottomSheet() {
        openBottomSheet()
    }

    open fun expandBottomSheetToFullScreen() {
        Logger2.info(TAG, "expandBottomSheetToFullScreen() called")
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun isExpanded(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    fun isCollapsed(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

    fun getBottomSheetState(): Int = bottomSheetBehavior.state

    fun setBottomSheetState(state: Int) {
        if (isValidState(state)) {
            bottomSheetBehavior.state = state
            Logger2.info(TAG, "setBottomSheetState(state: Int) called, state = $state")
        } else {
            Logger2.error(TAG, "setBottomSheetState(state: Int) called with invalid state: $state")
        }
    }

    fun getPeekHeight(): Int = bottomSheetBehavior.peekHeight

    /**
     * Unlike the initial setup, this assignment sets the height without animating.
     */
    fun setPeekHeight(peekHeight: Int) {
        Logger2.info(TAG, "setPeekHeight() called")
        bottomSheetBehavior.peekHeight = peekHeight
    }

    fun setSkipCollapsed(skipCollapsed: Boolean) {
        Logger2.info(TAG, "setSkipCollapsed() called")
        bottomSheetBehavior.skipCollapsed = skipCollapsed
    }

    fun isBottomSheetHidden(): Boolean {
        val state = bottomSheetBehavior.state
        val result = state == BottomSheetBehavior.STATE_HIDDEN
        Logger2.info(TAG, "[isBottomSheetHidden] result:$result, state:$state")
        return result
    }

    fun isExpandedOrCollapsed(): Boolean = isCollapsed() || isExpanded()

    /**
     * The callback is removed before hiding, so subclasses are not notified of this final
     * transition.
     */
    open fun release() {
        Logger2.info(TAG, "release() called")
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    public override fun onFinishInflate() {
        Logger2.info(TAG, "onFinishInflate() called")
        super.onFinishInflate()
        attachBehavior()
    }

    /**
     * Both overrides pass through the private handlers, which log each event before calling the
     * subclass hook.
     */
    private fun createBottomSheetCallback(): BottomSheetCallback = object : BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            handleBottomSheetSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            handleBottomSheetStateChanged(bottomSheet, newState)
        }
    }
}
