/*
 * Declares the capture preventor's entry points. Five overloads enroll a window by its kind: a
 * plain AppCompat activity, an app activity, a dialog, a bottom sheet or an action sheet. Three
 * calls start, stop and sync the preventor. Nothing in this interface fixes the order in which
 * they must be called.
 */
package us.zoom.uicommon.capture.preventor.di

import androidx.appcompat.app.AppCompatActivity
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmBaseActionSheet

/** The capture preventor's entry points: the windows enroll, the meeting starts, syncs and stops it. */
interface CapturePreventorDi {
    fun enrollCapturePreventor(activity: AppCompatActivity)

    fun enrollCapturePreventor(activity: ZMActivity)

    fun enrollCapturePreventor(dialogFragment: ZMDialogFragment)

    fun enrollCapturePreventor(bottomSheetFragment: ZMBaseBottomSheetFragment)

    fun enrollCapturePreventor(actionSheet: ZmBaseActionSheet)

    fun startCapturePreventor()

    fun stopCapturePreventor()

    fun syncCapturePreventor()
}
