/*
 * Sets accessibility semantics for a reaction item. The spoken label is axText, and the state
 * description comes from a shared mutable holder.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import kotlin.jvm.internal.Ref

private class ReactionElementNvfSemantics(val stateDescription: Ref.ObjectRef<String>, val axText: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // The holder's element is read each time the block is invoked, not at construction, so
        // later changes to it are picked up.
        semanticsReceiver.stateDescription = stateDescription.element
        semanticsReceiver.contentDescription = axText
    }
}
