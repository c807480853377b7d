package us.zoom.zphone.zpbx.ui

import androidx.annotation.ColorInt
import us.zoom.uicommon.model.ChatAppInfo

/**
 * A row of the phone screens' context menus: its label and the action code that the screen acts
 * on. A disabled row stays in the menu with the reason under its label, and its action is not run.
 */
class CallMenuItem(label: String?, action: Int) : ChatAppInfo(action, label) {

    private var disabled = false

    /** A row that opens a further list (the transcript languages); the menu draws it as any other. */
    constructor(label: String?, action: Int, opensList: Boolean) : this(label, action)

    /** A row in its own text colour (red for delete). */
    constructor(label: String?, action: Int, @ColorInt textColor: Int) : this(label, action) {
        setTextColor(textColor)
    }

    override fun isDisabled(): Boolean = disabled

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    fun setDisabledReason(reason: String?) {
        setSubLabel(reason)
    }
}
