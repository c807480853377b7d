package com.galsalin.pip.utils

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager

/**
 * Makes what a floating window needs: the window manager, and the parameters of a small overlay
 * window at the top start of the screen that lets touches outside it through.
 */
class WindowFactory(private val context: Context) {

    fun createWindowManager(): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun createLayoutParams(): WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
        }
}
