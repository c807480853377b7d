/*
 * Collects dialog settings in mutable fields through chained setters, each of which returns the
 * builder. The settings are applied only when show() creates a fresh AlertDialog2. Setters may be
 * called in any order and repeated, and the last call wins. Each listener is wrapped so it
 * receives the AlertDialog2 rather than the platform DialogInterface.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * Builds and shows an [AlertDialog2]: title, message, a positive button (in a colour of its own,
 * such as that of a delete) and a negative one, whether back or a tap outside cancels it, and a
 * listener for its dismissal. A button closes the dialog after its listener has run.
 */
open class PrismDialogBuilder(private val context: Context) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    /**
     * May be null: the button is still shown when its text is set, and a tap just closes the
     * dialog.
     */
    private var positiveListener: PrismDialogInterface.OnClickListener? = null
    /**
     * Applied only after the dialog is shown, since that is when its buttons can be looked up.
     */
    private var positiveColor: ColorStateList? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: PrismDialogInterface.OnClickListener? = null
    /**
     * Defaults to true, so back and an outside tap cancel the dialog unless turned off.
     */
    private var cancelable = true
    private var dismissListener: PrismDialogInterface.OnDismissListener? = null
    /**
     * When null, no list is added and the dialog shows only its title, message and buttons.
     */
    private var items: Array<out CharSequence?>? = null
    private var itemsListener: PrismDialogInterface.OnClickListener? = null

    open fun setTitle(titleId: Int): PrismDialogBuilder {
        // context.getText keeps any styling in the resource text, unlike getString.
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

    /**
     * The colour is stored before delegating, and setPositiveButton does not clear it. A later
     * plain setPositiveButton therefore keeps this colour.
     */
    open fun setColoredPositiveButton(
        textId: Int,
        color: ColorStateList?,
        listener: PrismDialogInterface.OnClickListener?
    ): PrismDialogBuilder {
        positiveColor = color
        return setPositiveButton(textId, listener)
    }

    open fun setNegativeButton(
        textId: Int,
        listener: PrismDialogInterface.OnClickListener?
    ): PrismDialogBuilder {
        negativeText = context.getText(textId)
        negativeListener = listener
        return this
    }

    /** A list of [items] to pick from; a pick hands [listener] the dialog and the item's position. */
    open fun setItems(items: Array<out CharSequence?>, listener: PrismDialogInterface.OnClickListener?): PrismDialogBuilder {
        this.items = items
        itemsListener = listener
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
        // The list becomes the dialog's custom view and is shown alongside any message. A pick
        // does not close the dialog; only the listener or the buttons can.
        items?.let { list ->
            val listView = ListView(context)
            listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, list)
            // The list position is passed where a button constant usually goes, so an items
            // listener sees indices 0..n-1.
            listView.setOnItemClickListener { _, _, position, _ -> itemsListener?.onClick(dialog, position) }
            dialog.setView(listView)
        }
        // A button is added only when its text was set; the text-less case leaves that button out
        // entirely.
        positiveText?.let { text ->
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, text) { _, which ->
                positiveListener?.onClick(dialog, which)
            }
        }
        negativeText?.let { text ->
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text) { _, which ->
                negativeListener?.onClick(dialog, which)
            }
        }
        dialog.setCancelable(cancelable)
        // The wrapper hands the listener the AlertDialog2 rather than the DialogInterface the
        // platform passes.
        dismissListener?.let { listener -> dialog.setOnDismissListener { listener.onDismiss(dialog) } }
        dialog.show()
        // getButton returns the buttons only after show() has created them, so the colour must be
        // applied here and not before.
        positiveColor?.let { color -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color) }
        return dialog
    }
}
