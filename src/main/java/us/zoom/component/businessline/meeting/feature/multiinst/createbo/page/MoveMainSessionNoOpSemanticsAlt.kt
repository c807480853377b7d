/*
 * Second semantics block with an empty body, so applying it adds no accessibility properties to
 * the node.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object MoveMainSessionNoOpSemanticsAlt : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
