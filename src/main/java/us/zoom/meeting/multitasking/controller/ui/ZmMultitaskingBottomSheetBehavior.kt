package us.zoom.meeting.multitasking.controller.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behaviour of the multitasking sheet; AbsMultitaskingBottomSheet sets its peek
 * height, hiding and width.
 */
class ZmMultitaskingBottomSheetBehavior<V : View> : BottomSheetBehavior<V>()
