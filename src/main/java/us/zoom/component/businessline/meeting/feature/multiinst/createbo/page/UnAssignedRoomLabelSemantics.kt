/*
 * Semantics block that puts a single content description on its receiver: the labelDes text given
 * when it is built.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class UnAssignedRoomLabelSemantics(private val labelDes: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Every invocation writes the same fixed string.
        clearAndSetSemantics.contentDescription = labelDes
    }
}
