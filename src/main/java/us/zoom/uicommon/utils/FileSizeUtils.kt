package us.zoom.uicommon.utils

import android.content.Context
import android.text.format.Formatter

/** File sizes as the screens show them ("1.5 MB"). */
object FileSizeUtils {

    /** A size in bytes in the device's units; without a context, the bare byte count. */
    @JvmStatic
    fun toFileSizeString(context: Context?, size: Long): String =
        if (context == null) "$size B" else Formatter.formatFileSize(context, size)

    /** The same as [toFileSizeString]. */
    @JvmStatic
    fun formatFileSize(context: Context?, size: Long): String = toFileSizeString(context, size)
}
