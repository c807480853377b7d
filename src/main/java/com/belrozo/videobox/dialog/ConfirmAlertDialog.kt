/*
 * Builds and shows a new dialog on each call, and keeps nothing between calls. Only the positive
 * button calls the listener. setCancelable(true) lets Back dismiss it without calling the
 * listener.
 */
package com.belrozo.videobox.dialog

import android.content.Context
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.interfaces.OnPositiveClickListener

/**
 * A yes/no question: the positive button tells the listener, the negative one only closes it.
 */
object ConfirmAlertDialog {

    @JvmStatic
    fun show(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        listener: OnPositiveClickListener,
    ) {
        // Title, message and button texts are passed through as given, including nulls.
        ZMAlertDialogBuilder.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> listener.onPositiveClick() }
            .setNegativeButton(negativeText, null)
            .setCancelable(true)
            .show()
    }
}
