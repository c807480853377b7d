package us.zoom.zphone.zpbx.ui

import us.zoom.uicommon.model.ChatAppInfo

/**
 * A row of the phone screens' context menus: its label and the action code that the screen acts
 * on. A disabled row stays in the menu with the reason under its label, and its action is not run.
 */
class CallMenuItem(label: String?, action: Int) : ChatAppInfo(action, label) {

    private var disabled = false

    fun isDisabled(): Boolean = disabled

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    fun setDisabledReason(reason: String?) {
        setSubLabel(reason)
    }
}
