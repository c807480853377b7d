package com.galsalin.pip.utils

import android.content.Context
import android.view.View
import android.view.WindowManager
import us.zoom.libtools.helper.ZmGestureDetector

/**
 * Moves a floating window with the finger: a drag shifts the window's position by how far the
 * finger went, and the window is told of each new position. While a drag goes on, the window
 * takes the touches from its children.
 */
class GestureHelper(
    private val context: Context,
    private val view: View,
    private val windowParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : ZmGestureDetector.SimpleOnGestureListener() {

    /**
     * The floating window, as the helper needs it.
     */
    interface GestureCallback {
        fun isShowing(): Boolean

        /** The window moved to (x, y) on the screen. */
        fun onPositionChanged(x: Float, y: Float) {}
    }

    private var callback: GestureCallback? = null
    private var startX = 0
    private var startY = 0
    private var dragging = false

    fun setFloatingWindowCallbackEvent(callback: GestureCallback) {
        this.callback = callback
    }

    /** Whether the window keeps the current gesture from its children: while it is dragged. */
    fun shouldIntercept(): Boolean = dragging

    /** Forgets a drag in progress. */
    fun reset() {
        dragging = false
    }

    override fun onDragBegan(startX: Float, startY: Float) {
        this.startX = windowParams.x
        this.startY = windowParams.y
        dragging = true
    }

    override fun onDragging(dxFromBegin: Float, dyFromBegin: Float, dxFromLast: Float, dyFromLast: Float) {
        if (!dragging) {
            return
        }
        windowParams.x = startX + dxFromBegin.toInt()
        windowParams.y = startY + dyFromBegin.toInt()
        if (callback?.isShowing() == true) {
            windowManager.updateViewLayout(view, windowParams)
        }
        callback?.onPositionChanged(windowParams.x.toFloat(), windowParams.y.toFloat())
    }

    override fun onClick(x: Float, y: Float) {
        dragging = false
    }
}
