/*
 * Does the same touch forwarding as DoubleTapSwiListner, but its detector uses a
 * ZoomGestureListener built from the given position, video view and user id, so a double tap
 * re-renders that user's video.
 */
package org.kp.tpmg.ttg.mdozoomsdk.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleTapZoomListener(context: Context, postion: Int, vdeioView: View, userId: Long) :
    View(context), View.OnTouchListener {
    private val gestureDetector: GestureDetector =
        GestureDetector(context, ZoomGestureListener(postion, vdeioView, userId));

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        return true;
    }

}
