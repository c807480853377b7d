package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import androidx.appcompat.app.AlertDialog

object KpCustomDialogFactory {
    /**
     * Creates the buttons that will show up in the dialog
     * @param dialog the dialog that is to have the buttons added to it
     * @param builderLocal the AlertDialogBuilder used to create the dialog and buttons
     * @return a dialog that will have the buttons added to it
     */
    @Suppress("NAME_SHADOWING")
    private fun createButtons(dialog: Dialog, builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {

        // Buttons are added only when there are at least as many titles as numberOfButtons.
        // Otherwise the dialog gets no buttons at all, and zero buttons skips the loop.
        if (config.numberOfButtons <= config.buttonTitles.size) {
            val builder = builderLocal
            for (i in 0 until config.numberOfButtons) {
                // The first title is always the negative button, even when it is the only one. The
                // last becomes positive and any in between neutral. For example, ["No", "Maybe",
                // "Yes"] gives negative No, neutral Maybe and positive Yes.
                if (i == 0) {
                    val buttonTitle = config.buttonTitles[i]
                    createNegativeButton(builder, config, buttonTitle)
                } else if (i == (config.numberOfButtons - 1)) {
                    val buttonTitle = config.buttonTitles.get(i)
                    createPositiveButton(builder, config, buttonTitle)
                } else {
                    val buttonTitle = config.buttonTitles.get(i)
                    createNeutralButton(builder, buttonTitle)
                }
            }
        }

        // Buttons are stored on the builder, not on this dialog. They appear only in a dialog the
        // builder creates afterwards.
        return dialog
    }

    /**
     * This creates a message dialog when there is no list or other special item being
     * displayed

     * @return a configured modal dialog that is to be displayed
     */
    private fun createDialogFromContent(dialogLocal: Dialog, builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        val builder = builderLocal.setMessage(config.textContent)
        var dialog = dialogLocal
        // create() replaces the passed dialog, so the button and title set earlier on the builder
        // are carried into the result.
        dialog = builder.create()
        return dialog
    }

    /**
     * This creates a dialog where the content view is of an instantited view
     * @return the new dialog
     */
    private fun createDialogFromView(dialogLocal: Dialog, builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        val builder = builderLocal.setView(config.contentView).setTitle(config.title)
        var dialog = dialogLocal
        dialog = builder.create()
        return dialog
    }

    /**
     * Creates a negative button for the dialog, if one is needed
     * @param builderLocal the builder for the dialog that the button is to be added to
     * @param config the configuration that has most of the details
     * @param buttonTitle the title of the button
     */
    private fun createNegativeButton(builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration, buttonTitle: String) {
        val builder: AlertDialog.Builder
        if (config.negativeListener == null) {
            // A button with an empty listener still closes the dialog when tapped, as AlertDialog
            // buttons do.
            builder = builderLocal.setNegativeButton(buttonTitle, {dialogInterface, _ -> })
        } else {
            builder = builderLocal.setNegativeButton(buttonTitle, config.negativeListener)
        }
    }

    /**
     * Creates a neutral button for the dialog, used for the middle buttons when there are three or more
     * @param builderLocal the builder for the dialog that the button is to be added to
     * @param buttonTitle the name of the button
     */
    private fun createNeutralButton(builderLocal: AlertDialog.Builder, buttonTitle: String) {
        val builder = builderLocal.setNeutralButton(buttonTitle, {dialogInterface, _ -> })
    }

    /**
     * Creates a positive button for the dialog, used for the last button when there are two or more
     * @param builderLocal the builder for the dialog that the button is to be added to
     * @param config the configuration that has most of the details
     * @param buttonTitle the name of the button
     */
    private fun createPositiveButton(builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration, buttonTitle: String) {
        val builder: AlertDialog.Builder
        if (config.positiveListener == null) {
            builder = builderLocal.setPositiveButton(buttonTitle, {dialogInterface, whichButton ->  })
        } else {
            builder = builderLocal.setPositiveButton(buttonTitle, config.positiveListener)
        }
    }

    /**
     * This creates all of the list based alert dialogs.
     * Currently supports:
     *
     *  *  simple list
     *  *  check-box list for multi-select items
     *
     * @param dialogLocal the base dialog that is to be displayed
     *
     */
    private fun createStringList(dialogLocal: Dialog, builderLocal: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        var builder = builderLocal

        var dialog = dialogLocal

        // With no content, the list is empty. Each item is shown by its toString().
        var myList = arrayOf<String>()
        config.content?.let {
            myList = it.map { it.toString() }.toTypedArray()
        }

        when (config.dialogType) {
            KpCustomDialogFactoryConfiguration.DialogType.List -> builder = builder.setItems(myList) {
                // x is the tapped row, which indexes mContent in the same order as myList.
                dialogInterface, x ->  config.selectedItem = config.mContent?.get(x) as String
                if (config.finishWhenSelectionMade) {
                    // The listener receives 1 as the which value rather than the row index.
                    // config.dialog is available here because createDialog stores it before the
                    // dialog can be shown.
                    config.positiveListener?.onClick(config.dialog, 1)
                    config.dismissDialog()
                }
            }

            // Null checked items means every row starts unchecked. Each toggle is written into
            // selected at the same index.
            KpCustomDialogFactoryConfiguration.DialogType.MultiSelect -> builder = builder.setMultiChoiceItems(myList, null) {
                dialogInterface, index, isChecked -> config.selected?.set(index, isChecked)
            }

            else -> {}
        }

        dialog = builder.create()

        return dialog
    }

    /**
     * This creates the dialog that is that has the title and a real list below it.
     * @param dialogLocal the dialog box that is to displayed
     * @return a dialog
     */
    private fun createTitleAndList(dialog: Dialog): Dialog {
        var dialog = dialog
        return dialog
    }

    /**
     * This is used to construct a simple dialog box.
     *
     *
     * @param config the configuration that is used to get the dialog
     * @return a Dialog box that is to be displayed
     */
    fun createDialog(config: KpCustomDialogFactoryConfiguration): Dialog? {
        var dialog: Dialog? = null

        // Without a context, null is returned and config.dialog is left unchanged.
        config.context?.let {
            dialog = Dialog(it)
            val builder = AlertDialog.Builder(it)

            // The title is set before the type branch, so every dialog built by the builder gets
            // it.
            builder.setTitle(config.title)
            // This must run before the branch below, because create() there takes the buttons from
            // the builder.
            dialog = createButtons(dialog!!, builder, config)

            // MultiLineList and a null type fall to else and return the plain Dialog with no
            // title, content or buttons.
            dialog = when (config.dialogType) {
                KpCustomDialogFactoryConfiguration.DialogType.List, KpCustomDialogFactoryConfiguration.DialogType.MultiSelect ->
                    dialog?.let { createStringList(it, builder, config) }
                KpCustomDialogFactoryConfiguration.DialogType.TitleBlockAndList ->
                    dialog?.let { createTitleAndList(it) }
                KpCustomDialogFactoryConfiguration.DialogType.Message ->
                    dialog?.let { createDialogFromContent(it, builder, config) }
                KpCustomDialogFactoryConfiguration.DialogType.View ->
                    dialog?.let { createDialogFromView(it, builder, config) }
                else ->
                    dialog
            }

            // This is stored so a list tap can dismiss the dialog through config.dismissDialog().
            config.dialog = dialog
        }

        return dialog
    }
}
