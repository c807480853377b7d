/*
 * Shows a FrameLayout as an overlay window through WindowManager and acts as its own
 * LifecycleOwner. The lifecycle is driven by window attach, detach and visibility changes. Touches
 * go to a ZmGestureDetector whose listener is a GestureHelper, and that helper holds the same
 * windowParams and windowManager as this view, so drags and the clamping here edit one shared
 * layout object. initialize2 must run before showWindow, hideWindow2, release2 or any touch,
 * because it sets the lateinit fields those methods use.
 */
package com.galsalin.pip.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galsalin.pip.utils.GestureHelper
import com.galsalin.pip.utils.WindowFactory
import us.zoom.core.helper.Logger2
import us.zoom.libtools.helper.ZmGestureDetector
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmPermissionUtil

/**
 * A floating window base class, use [WindowManager] to show an [View] on the top of Activity
 */
abstract class AbsFloatingWindow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner, GestureHelper.GestureCallback {

    companion object {
        private const val TAG = "AbsFloatingWindow"
        /**
         * onMeasure swaps the parent's size for this value and keeps the mode. With AT_MOST,
         * children may grow up to 5000 px; with EXACTLY, the view measures at 5000 px.
         */
        private const val MAX_MEASURE_SIZE: Int = 5000
    }

    /**
     * Set only in initialize2; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var windowManager: WindowManager
    private lateinit var windowParams: WindowManager.LayoutParams

    private lateinit var gestureHelper: GestureHelper
    private var gestureDetector: ZmGestureDetector? = null
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }


    /**
     * Exposes isShowing to the gesture helper callback.
     */
    override fun isShowing(): Boolean {
        return isShowing
    }

	/**
     * Records the size of the display window to adjust the onScreen position of the FloatingWindow
     * in real time when the phone screen is switched.
     */
    private var lastDisplaySize: Size? = null
    /**
     * True only between a successful addView in showWindow and a removal in hideWindow2 or
     * release2.
     */
    private var isShowing: Boolean = false

    open fun showWindow(params: ((WindowManager.LayoutParams) -> Unit)? = null) {
        Logger2.debug(TAG, "showWindow() called, isShowing=$isShowing")
        // Repeat calls return early, so the same view is never added to WindowManager twice.
        if(isShowing) {
            return
        }
        //set WindowManager.LayoutParams custom params if need.
        params?.invoke(windowParams)
        // Without overlay permission nothing is added and isShowing stays false, but the caller's
        // changes to windowParams have already been applied and are kept.
        if (ZmPermissionUtil.canDrawOverlays(context)) {
            windowManager.addView(this, windowParams)
            isShowing = true
        }
    }

    open fun hideWindow2() {
        Logger2.debug(TAG, "hideWindow() called, isShowing=$isShowing")
        if(!isShowing) {
            return
        }
        // Hiding also needs the permission; if it has been revoked, the view stays attached and
        // isShowing stays true.
        if (ZmPermissionUtil.canDrawOverlays(context)) {
            gestureHelper.reset()
            windowManager.removeViewImmediate(this)
            isShowing = false
        }
    }

    /**
     * Rebuilds all window and gesture objects and records the current display size as the baseline
     * for adjustWindowParams.
     */
    open fun initialize2() {
        Logger2.debug(TAG, "initialize() called")
        isShowing = false
        windowManager = WindowFactory(context).createWindowManager()
        windowParams = WindowFactory(context).createLayoutParams()
        gestureDetector = ZmGestureDetector(context)
        gestureHelper = GestureHelper(context, this, windowParams, windowManager)
        gestureHelper.setFloatingWindowCallbackEvent(this)
        gestureDetector?.setOnGestureListener(gestureHelper)
        lastDisplaySize = getCurrentDisplaySize()
    }

    fun isWindowShowing2(): Boolean {
        Logger2.debug(TAG, "isWindowShowing() called, isShowing=$isShowing")
        return isShowing
    }

    /**
     * Unlike hideWindow2, removal here does not check overlay permission. Clearing the detector
     * makes later touch events skip gesture detection.
     */
    open fun release2() {
        Logger2.debug(TAG, "release() called")
        gestureHelper.reset()
        if (isShowing) {
            windowManager.removeViewImmediate(this)
        }
        isShowing = false
        gestureDetector = null
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setting CREATED and then STARTED lets the registry dispatch ON_CREATE and then ON_START
        // to observers in that order.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        Logger2.debug(TAG, "onAttachedToWindow() called, lifecycle currentState=${lifecycleRegistry.currentState}")
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        adjustWindowParams()
    }

    /**
     * 将windowParams调整到合理的位置
     */
    private fun adjustWindowParams() {
        //1.获取屏幕窗口信息
        val currentDisplaySize = getCurrentDisplaySize() ?: return
        val displayWidth = currentDisplaySize.width
        val displayHeight = currentDisplaySize.height
        // If the display size has not changed since the last check, nothing is done, so
        // configuration changes that leave the size alone keep the current position.
        if (lastDisplaySize?.width == displayWidth && lastDisplaySize?.height == displayHeight) {
            return
        }
        //2.view的mesureSize
        val viewWidth = measuredWidth
        val viewHeigth = measuredHeight
        //3.调整windowParams
        //3.1 调整x
        if (displayWidth > 0 && displayWidth > viewWidth) {
            // For example, with a display 1080 px wide, a view 300 px wide and x=900, the range is
            // 0..780, so x becomes 780; a negative x becomes 0. When the view is wider than the
            // display, x is left alone.
            windowParams.x = windowParams.x.coerceIn(0, displayWidth - viewWidth)
        }
        //3.2 调整y
        if (displayHeight > 0 && displayHeight > viewHeigth) {
            windowParams.y = windowParams.y.coerceIn(0, displayHeight - viewHeigth)
        }
        // When the window is hidden, the clamped values stay in windowParams and are used by the
        // next showWindow.
        if (isShowing) {
            windowManager.updateViewLayout(this, windowParams)
        }
        // The baseline is updated only after clamping; a null display size returns earlier and
        // keeps the old baseline.
        lastDisplaySize = currentDisplaySize
        Logger2.info(TAG, "adjustWindowParam windowParams.x=${windowParams.x} windowParams.y=${windowParams.y} viewWidth=$viewWidth viewHeigth=$viewHeigth")
    }

    private fun getCurrentDisplaySize(): Size? {
        val displayMetrics: DisplayMetrics? = DensityUtils.getDisplayMetrics(context)
        return displayMetrics?.let { Size(it.widthPixels, it.heightPixels) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        Logger2.debug(TAG, "onDetachedFromWindow() called, lifecycle currentState=${lifecycleRegistry.currentState}")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        gestureDetector?.onTouchEvent(ev)
        // The detector sees every event first. Once shouldIntercept returns true, the rest of the
        // gesture goes to this view's onTouchEvent instead of its children.
        return gestureHelper.shouldIntercept()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(MAX_MEASURE_SIZE, widthMode),
                MeasureSpec.makeMeasureSpec(MAX_MEASURE_SIZE, heightMode)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 判断手势事件
        if (gestureDetector?.onTouchEvent(event) == true) {
            return true
        }
        // 处理非手势事件
        return super.onTouchEvent(event)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when(visibility) {
            VISIBLE -> {
                // From STARTED this moves the state to RESUMED, and ON_PAUSE followed by ON_STOP
                // brings it back down to CREATED.
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                Logger2.debug(TAG, "onWindowVisibilityChanged() called, visibility=${visibility}, lifecycle currentState=${lifecycleRegistry.currentState}")
            }
            INVISIBLE, GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                Logger2.debug(TAG, "onWindowVisibilityChanged() called, visibility=${visibility}, lifecycle currentState=${lifecycleRegistry.currentState}")
            }
        }

    }
}
