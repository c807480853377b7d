package us.zoom.uicommon.dialog

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog in [theme]. Its [mode] is kept as given: nothing in the tree reads it.
 */
open class ZMBottomSheetDialog(context: Context, @StyleRes theme: Int, val mode: Int) :
    BottomSheetDialog(context, theme)
