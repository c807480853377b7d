package us.zoom.prism.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * Builds and shows an [AlertDialog2]: title, message, a positive button, whether back or a tap
 * outside cancels it, and a listener for its dismissal. A button closes the dialog after its
 * listener has run.
 */
open class PrismDialogBuilder(private val context: Context) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: PrismDialogInterface.OnClickListener? = null
    private var cancelable = true
    private var dismissListener: PrismDialogInterface.OnDismissListener? = null

    open fun setTitle(titleId: Int): PrismDialogBuilder {
        title = context.getText(titleId)
        return this
    }

    open fun setTitle(title: CharSequence?): PrismDialogBuilder {
        this.title = title
        return this
    }

    open fun setMessage(message: CharSequence?): PrismDialogBuilder {
        this.message = message
        return this
    }

    open fun setMessage(messageId: Int): PrismDialogBuilder {
        message = context.getText(messageId)
        return this
    }

    open fun setPositiveButton(
        textId: Int,
        listener: PrismDialogInterface.OnClickListener?
    ): PrismDialogBuilder {
        positiveText = context.getText(textId)
        positiveListener = listener
        return this
    }

    open fun setCancelable(cancelable: Boolean): PrismDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    open fun setOnDismissListener(listener: PrismDialogInterface.OnDismissListener?): PrismDialogBuilder {
        dismissListener = listener
        return this
    }

    open fun show(): AlertDialog2 {
        val dialog = AlertDialog2(context)
        dialog.setTitle(title)
        dialog.setMessage(message)
        positiveText?.let { text ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, text) { _, which ->
                positiveListener?.onClick(dialog, which)
            }
        }
        dialog.setCancelable(cancelable)
        dismissListener?.let { listener -> dialog.setOnDismissListener { listener.onDismiss(dialog) } }
        dialog.show()
        return dialog
    }
}
