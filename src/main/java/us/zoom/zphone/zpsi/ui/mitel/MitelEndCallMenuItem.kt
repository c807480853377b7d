package us.zoom.zphone.zpsi.ui.mitel

import androidx.annotation.ColorInt
import us.zoom.uicommon.model.ChatAppInfo

/**
 * A row of the Mitel conference's end-call menu: its action (0 ends the call for all, 1 lets the
 * host leave), its label and the colour of its text (none: the menu's own).
 */
class MitelEndCallMenuItem @JvmOverloads constructor(
    action: Int,
    label: String,
    @ColorInt textColor: Int? = null
) : ChatAppInfo(action, label) {
    init {
        textColor?.let { setTextColor(it) }
    }
}
