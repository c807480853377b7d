/*
 * Turns a double tap into a call to isDoubleTapped on the meeting activity; the context passed in
 * must be a MyMeetingActivity or the cast throws.
 */
package org.kp.tpmg.ttg.mdozoomsdk.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import org.kp.tpmg.ttg.mdozoomsdk.ui.MyMeetingActivity

class DoubleTapGestureListener(private val context: Context)
    : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        (context as MyMeetingActivity).isDoubleTapped()
        return true
    }
}
