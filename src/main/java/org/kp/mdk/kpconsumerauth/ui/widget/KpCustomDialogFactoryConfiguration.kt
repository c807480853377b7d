package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter

/**
 * Dialog is configured using this pojo
 */

class KpCustomDialogFactoryConfiguration() {

    /**
     * The context used to build the dialog
     */
    var context: Context? = null

    /**
     * Used to store all of the content for a list
     */
    internal var mContent: ArrayList<*>? = ArrayList<Any>()

    /**
     * A stored value to return in a view when asked for a specific "real" value
     */
    var loadedValue: Any? = null

    /**
     * A stored array to return in a view when asked for specific "real" values
     */
    var loadedMultiValues: BooleanArray? = null

    /**
     * Setting content also replaces selected with an all-false array of the same size, or null for
     * null content. Assigning mContent directly skips this.
     */
    var content: ArrayList<*>?
        get() = mContent
        set(mContent) {
            this.mContent = mContent
            selected = if (mContent != null) BooleanArray(mContent.size) else null
        }

    /**
     * Used to store the current list being shown
     */

    var arrayAdapter: ListAdapter? = null

    /**
     * Used to show the title of the dialog
     */
    var title: String? = null


    /**
     * The content of the dialog
     */
    var textContent: String? = null

    /**
     * The currently selected item
     */
    var selectedItem: Any? = null

    /**
     * A view used as a modal dialog
     */
    var contentView: View? = null

    /**
     * This is -1 when selectedItem is null or not in the list, and null when there is no content.
     * Matching uses equals().
     */
    val selectedIndex: Int?
        get() = mContent?.indexOf(selectedItem)

    /**
     * The checked state of each item in a multi-select list
     */
    var selected: BooleanArray? = null
        /**
         * Only this module may replace the array. Callers read the checked flags from it.
         */
        internal set

    /**
     * Stores the positive listener for the dialog
     */
    var positiveListener: DialogInterface.OnClickListener? = null

    /**
     * Stores the negative listener for the dialog
     */
    var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * This holds the names of the buttons
     */
    var buttonTitles: ArrayList<String> = ArrayList()

    /**
     * The number of buttons for the dialog
     */
    var numberOfButtons: Int = 0

    /**
     * This holds the dialog to be configured
     */
    var dialog: Dialog? = null

    /**
     * This is used to determine what kind of dialog to construct
     */
    var dialogType: DialogType? = null

    /**
     * This holds a value for whether or not the dialog should be dismissed automatically when a selection is made
     */
    var finishWhenSelectionMade: Boolean = false

    /**
     * The factory fills in builder content only for List, MultiSelect, Message and View.
     */
    enum class DialogType {
        List, // A list of items where one item is selected
        MultiSelect, // A list of items where multiple items can be selected
        TitleBlockAndList, // A list of items where one item is selected with a title and body text above
        MultiLineList, // A list of items with a title for each item
        Message, // A simple dialog with a title and content
        View // A freeform where you can put whatever content you want
    }

    /**
     * Dismisses the dialog, if there is one
     */
    fun dismissDialog() {
        // createDialog sets dialog, so this does nothing before a dialog has been built.
        dialog?.dismiss()
    }
}
