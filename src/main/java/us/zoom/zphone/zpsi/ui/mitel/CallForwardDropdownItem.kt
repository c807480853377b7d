package us.zoom.zphone.zpsi.ui.mitel

import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R

/**
 * A row of the call-forward dropdown: a destination type with its label, whether it is the chosen
 * one, and its check mark (shown on the chosen row).
 */
class CallForwardDropdownItem(
    label: String,
    private val type: String,
    private var selected: Boolean,
) : ChatAppInfo(0, label) {

    init {
        setShouldUncheck(selected)
    }

    fun getType(): String = type

    fun isSelected(): Boolean = selected

    fun setGroupClicked(clicked: Boolean) {
        selected = clicked
    }

    /** Shows the row's check mark, or hides it. */
    fun setShouldUncheck(checked: Boolean) {
        iconResId = if (checked) R.drawable.zm_prism_icon_checkmark_fill else 0
    }
}
