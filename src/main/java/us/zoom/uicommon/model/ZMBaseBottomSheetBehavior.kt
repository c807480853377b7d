package us.zoom.uicommon.model

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The behaviour of a bottom sheet: Material's, which ZMBottomSheetDialog hands out. */
typealias ZMBaseBottomSheetBehavior<V> = BottomSheetBehavior<V>
