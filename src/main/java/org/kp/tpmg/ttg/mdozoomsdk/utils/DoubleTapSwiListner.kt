/*
 * Passes every touch to a GestureDetector driven by DoubleTapGestureListener and consumes it, so
 * the later events of a double tap keep arriving.
 */
package org.kp.tpmg.ttg.mdozoomsdk.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleTapSwiListner(context: Context) : View(context), View.OnTouchListener {
    private val gestureDetector: GestureDetector =
        GestureDetector(context, DoubleTapGestureListener(context));

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        return true;
    }

}
