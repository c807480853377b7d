package us.zoom.zapp.customview.dialog.data

import android.widget.Button
import us.zoom.zapp.customview.dialog.view.ZappDialog

/**
 * What a ZappDialog calls back: on cancel (back, or a touch outside), and on a click of its
 * negative or positive button (with the button). Function values can't go in a Bundle, so they
 * are held apart from [ZappDialogParams].
 */
internal class ZappDialogListeners(
    private val cancelListener: ((ZappDialog) -> Unit)? = null,
    private val negativeClickListener: ((ZappDialog, Button) -> Unit)? = null,
    private val positiveClickListener: ((ZappDialog, Button) -> Unit)? = null,
) {
    fun cancelListener(): ((ZappDialog) -> Unit)? = cancelListener
    fun negativeClickListener(): ((ZappDialog, Button) -> Unit)? = negativeClickListener
    fun positiveClickListener(): ((ZappDialog, Button) -> Unit)? = positiveClickListener
}
