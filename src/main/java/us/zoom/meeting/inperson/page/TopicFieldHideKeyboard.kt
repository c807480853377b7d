/*
 * Handles the Done key of the topic field by hiding the software keyboard. When the controller is
 * null, it does nothing.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class TopicFieldHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
