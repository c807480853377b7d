package us.zoom.prism.dialog

/**
 * The listeners of a prism alert dialog; each is handed the dialog it came from.
 */
interface PrismDialogInterface {

    /** A tap on one of the dialog's buttons; [which] is the button (AlertDialog.BUTTON_*). */
    fun interface OnClickListener {
        fun onClick(dialog: AlertDialog2, which: Int)
    }

    /** The dialog went away, by a button, by cancelling, or by dismiss(). */
    fun interface OnDismissListener {
        fun onDismiss(dialog: AlertDialog2)
    }
}
