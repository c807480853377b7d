/*
 * Shows Compose content in its own window, added straight to the WindowManager as a small overlay
 * that the user can drag around the screen. A State field controls the order of calls: initialize
 * builds the gesture detector and the inner Compose view; show or showAt adds the window and
 * resumes its lifecycle; dismiss takes it off again; release tears everything down. The window
 * sits outside any activity, so MyInternalView supplies its own lifecycle, ViewModel store,
 * saved-state registry and Recomposer. DragListener moves the window by rewriting the shared
 * layoutParams, kept within the screen and above the bottom margin.
 */
package us.zoom.uinova.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.compositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import us.zoom.core.helper.Logger2
import us.zoom.libtools.helper.ZmGestureDetector
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmOsUtils

@Suppress("LeakingThis")
abstract class AbsComposeFloatingView(ctx: Context) : FrameLayout(ctx) {

    companion object {
        private const val TAG = "AbsComposeFloatingView"

        /**
         * onMeasure swaps in this size and keeps the incoming mode, so wrap-content children can
         * grow up to 5000 px whatever size the window offers.
         */
        private const val MAX_MEASURE_SIZE = 5000

        /**
         * Starting offset in dp, converted to px in init and used by show until showAt or a drag
         * changes it.
         */
        private const val DEFAULT_X_DP = 20.0f

        private const val DEFAULT_Y_DP = 80.0f
    }

    private val windowManager: WindowManager

    /**
     * One LayoutParams object is shared by show, showAt, moveTo and the drag listener; a drag
     * reads its current x and y as the starting point.
     */
    private val layoutParams: WindowManager.LayoutParams

    private var internalView: MyInternalView? = null

    /**
     * Moves UnInitialized to Initialized (initialize), Initialized to Showed (show/showAt), Showed
     * back to Initialized (dismiss), and to Released (release). Released is final: initialize only
     * runs from UnInitialized.
     */
    private var state: State = State.UnInitialized

    private var gestureDetector: ZmGestureDetector? = null

    /**
     * In dp; converted to px only when a drag begins, so a change takes effect on the next drag.
     */
    private var bottomMargin = 0.0f

    enum class State {
        UnInitialized,
        Initialized,
        Showed,
        Released
    }

    init {
        windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.x = DensityUtils.dpToPx(DEFAULT_X_DP)
        layoutParams.y = DensityUtils.dpToPx(DEFAULT_Y_DP)
        // With TOP|START gravity, x and y are offsets from the top-left corner, which is what the
        // drag clamping assumes.
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // FLAG_NOT_FOCUSABLE keeps key input and focus with whatever is behind the overlay.
        layoutParams.flags = layoutParams.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        layoutParams.type = if (ZmOsUtils.isAtLeastO()) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_TOAST
        }
        this.layoutParams = layoutParams
    }

    /**
     * Read once in initialize; a different lambda returned later is not picked up.
     */
    abstract fun getComposableContent(): @Composable () -> Unit

    /**
     * Called from DragListener.onClick with the coordinates the gesture detector reports.
     */
    open fun onTapAt(x: Float, y: Float) {
        // do nothing
    }

    /**
     * Does nothing unless the state is UnInitialized, so repeated calls are harmless.
     * removeAllViews makes the inner Compose view the only child.
     */
    fun initialize() {
        if (state != State.UnInitialized) return
        val ctx = context
        this.gestureDetector = ZmGestureDetector(ctx).also {
            it.setOnGestureListener(DragListener())
        }
        this.gestureDetector?.run {
            setIntercept(false)
        }
        this.internalView = MyInternalView(ctx, getComposableContent()).also {
            it.attach()
        }
        removeAllViews()
        addView(internalView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setState(State.Initialized)
    }

    /**
     * Calls initialize first, so setting a margin also builds the view if needed.
     */
    fun setBottomMargin(bottomMargin: Float) {
        initialize()
        this.bottomMargin = bottomMargin
    }

    /**
     * Only acts while shown. It disposes the composition and drops the lifecycle to CREATED before
     * removing the window, then goes back to Initialized so show can add it again.
     */
    fun dismiss() {
        Logger2.info(TAG, "dismiss called, state=$state")
        if (state != State.Showed) return
        internalView?.dispose()
        windowManager.removeViewImmediate(this)
        setState(State.Initialized)
    }

    /**
     * updateViewLayout needs the view to be in the window manager, hence the Showed check.
     */
    private fun moveTo(x: Int, y: Int) {
        if (state != State.Showed) return
        Logger2.info(TAG, "moveTo called, x=$x, y=$y")
        layoutParams.run {
            this.x = x
            this.y = y
            windowManager.updateViewLayout(this@AbsComposeFloatingView, this)
        }
    }

    /**
     * The position is stored before the state check, so a call made while not Initialized changes
     * no window now; the stored x and y apply the next time the window is added or moved.
     */
    fun showAt(x: Int, y: Int) {
        Logger2.info(TAG, "show called, state=$state")
        layoutParams.run {
            this.x = x
            this.y = y
        }
        if (state != State.Initialized) return
        Logger2.info(TAG, "measure called, width=$measuredWidth")

        // The view is added before the lifecycle reaches RESUMED, so the composition is attached
        // when the content starts.
        windowManager.addView(this, layoutParams)
        internalView?.start()
        setState(State.Showed)
    }

    fun isShowing(): Boolean {
        return state == State.Showed
    }

    /**
     * Uses whatever position layoutParams holds: the default, the last showAt, or where the last
     * drag left it.
     */
    fun show() {
        Logger2.info(TAG, "show called, state=$state")
        if (state != State.Initialized) return
        Logger2.info(TAG, "measure called, width=$measuredWidth")

        windowManager.addView(this, layoutParams)
        internalView?.start()
        setState(State.Showed)
    }

    /**
     * A shown window is dismissed first so it leaves the window manager before Compose is torn
     * down. If an exception is caught, the state stays at whatever was last set before it.
     */
    fun release() {
        if (state == State.UnInitialized || state == State.Released) return
        try {
            val oldState = this.state
            if (oldState == State.Showed) {
                dismiss()
            }
            internalView?.destroy()
            this.gestureDetector = null
            removeAllViews()
            setState(State.Released)
        } catch (e: Exception) {
            Logger2.error(TAG, "release called, exception catched, e=$e")
        }
    }

    private fun setState(newState: State) {
        val oldState = this.state
        Logger2.info(TAG, "setState called, $oldState -> $newState")
        this.state = newState
    }

    /**
     * Example: a width spec of AT_MOST 1080 becomes AT_MOST 5000, so content is not held to 1080;
     * an EXACTLY spec becomes exactly 5000.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val oldWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val oldHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MAX_MEASURE_SIZE, oldWidthMode)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MAX_MEASURE_SIZE, oldHeightMode)

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event, or a null detector after release, falls back to the FrameLayout handling.
        val touchEvent = event ?: return super.onTouchEvent(null)
        return gestureDetector?.onTouchEvent(touchEvent) ?: return super.onTouchEvent(touchEvent)
    }

    /**
     * Backs viewModel() calls made inside the floating content; destroy clears it.
     */
    class StoreHolder : ViewModelStoreOwner {
        private val store = ViewModelStore()

        override val viewModelStore: ViewModelStore
            get() = store

        fun clearStore() {
            store.clear()
        }
    }

    /**
     * Lifecycle and saved-state owner for the inner view. performRestore must run while the
     * lifecycle is still INITIALIZED, which attach ensures by calling restoreState first.
     */
    class ComposeOwner : SavedStateRegistryOwner {
        private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

        private var savedStateController = SavedStateRegistryController.create(this)

        fun setLifecycleState(state: Lifecycle.State) {
            lifecycleRegistry.currentState = state
        }

        fun handleLifecycleEvent(event: Lifecycle.Event) {
            lifecycleRegistry.handleLifecycleEvent(event)
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
        override val savedStateRegistry: SavedStateRegistry
            get() = savedStateController.savedStateRegistry

        fun restoreState(savedState: Bundle?) {
            savedStateController.performRestore(savedState)

        }

        fun saveState(outBundle: Bundle) {
            savedStateController.performSave(outBundle)
        }
    }

    class MyInternalView(ctx: Context, val composeContent: @Composable () -> Unit)
        : AbstractComposeView(ctx) {
        private val viewModelStoreOwner = StoreHolder()
        private val lifecycleOwner = ComposeOwner()

        /**
         * Bound to the looper of the thread that builds the view; recomposition runs there, so
         * that thread must have a Looper.
         */
        private val coroutineContext = AndroidUiDispatcher.CurrentThread

        private val coroutineScope = CoroutineScope(coroutineContext)

        /**
         * Driven by the coroutine launched in attach; closed and cancelled in destroy.
         */
        private val recomposer = Recomposer(coroutineContext)

        /**
         * The recomposer and owners stay alive, so a later show can compose again.
         */
        fun dispose() {
            disposeComposition()
            stopLifecycle()
        }

        private fun startLifecycle() {
            lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
            lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        /**
         * Leaves the lifecycle at CREATED. A later start replays ON_CREATE, which stays at
         * CREATED, then moves on to RESUMED.
         */
        private fun stopLifecycle() {
            lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        @Composable
        override fun Content() {
            composeContent.invoke()
        }

        /**
         * The view-tree owners and compositionContext must be set before the view is attached to a
         * window, which is when the composition is created. Here it uses this view's own
         * recomposer rather than one taken from the window.
         */
        fun attach() {
            lifecycleOwner.restoreState(null)
            setViewTreeLifecycleOwner(lifecycleOwner)
            setViewTreeViewModelStoreOwner(viewModelStoreOwner)
            setViewTreeSavedStateRegistryOwner(lifecycleOwner)
            compositionContext = recomposer
            coroutineScope.launch {
                recomposer.runRecomposeAndApplyChanges()
            }
        }

        /**
         * ON_DESTROY is only sent if the lifecycle reached CREATED; a view that was never shown is
         * still INITIALIZED and gets no lifecycle event.
         */
        fun destroy() {
            try {
                viewModelStoreOwner.clearStore()
                recomposer.close()
                coroutineScope.cancel()
                setViewTreeSavedStateRegistryOwner(null)
                setViewTreeViewModelStoreOwner(null)
                setViewTreeLifecycleOwner(null)
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }
            } catch (e: Exception) {
                Logger2.error(TAG, "release called, exception catched, e=$e")
            }
        }

        fun start() {
            startLifecycle()
        }

    }

    /**
     * An inner class, so it reads the outer layoutParams, width, height and bottomMargin directly.
     */
    inner class DragListener : ZmGestureDetector.SimpleOnGestureListener() {
        var beginX = 0
        var beginY = 0

        var bottomMarginPx = 0

        var screenWidth = 0

        var screenHeight = 0
        override fun onClick(x: Float, y: Float) {
            this@AbsComposeFloatingView.onTapAt(x, y)
        }

        /**
         * Takes a snapshot of the start position and screen size; if display metrics are null,
         * both sizes are 0.
         */
        override fun onDragBegan(startX: Float, startY: Float) {
            beginX = layoutParams.x
            beginY = layoutParams.y
            bottomMarginPx = DensityUtils.dpToPx(bottomMargin)
            (DensityUtils.getDisplayMetrics(context)).let { data ->
                screenWidth = data?.widthPixels ?: 0
                screenHeight = data?.heightPixels ?: 0
            }
        }

        /**
         * Example: with screenWidth 1080, width 200, beginX 800 and dx 150, curBeginX is 1150 >=
         * 1080, so x = 880. With dx -900, 800 - 900 <= 0 gives 0; with dx 50.4, x = 850. With
         * screenHeight 2340, height 300, bottomMarginPx 100, beginY 1800 and dy 200, 2300 >= 2240,
         * so y = 1940.
         */
        override fun onDragging(dxFromBegin: Float, dyFromBegin: Float, dxFromLast: Float, dyFromLast: Float) {
            val curBeginX = (beginX + width + dxFromBegin)
            val curBeginY = (beginY + height + dyFromBegin)
            val x = when {
                curBeginX >= screenWidth -> {
                    screenWidth - width
                }
                beginX + dxFromBegin <= 0.0F -> {
                    0
                }
                else -> {
                    beginX + dxFromBegin.roundToInt()
                }
            }
            val y = when {
                curBeginY >= screenHeight - bottomMarginPx -> {
                    screenHeight - height - bottomMarginPx
                }
                beginY + dyFromBegin <= 0.0F -> {
                    0
                }
                else -> {
                    beginY + dyFromBegin.roundToInt()
                }
            }
            moveTo(x, y)
        }
    }

}
