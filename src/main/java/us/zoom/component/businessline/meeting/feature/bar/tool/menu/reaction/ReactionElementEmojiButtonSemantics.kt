/*
 * Sets accessibility semantics for an emoji reaction button. The spoken label is axText. The state
 * description is stateDisabled only when the button is disabled, and empty otherwise.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

private class ReactionElementEmojiButtonSemantics(val enabled: Boolean, val stateDisabled: String, val axText: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        semanticsReceiver.stateDescription = if (!enabled) {
            stateDisabled
        } else {
            ""
        }
        semanticsReceiver.contentDescription = axText
    }
}
