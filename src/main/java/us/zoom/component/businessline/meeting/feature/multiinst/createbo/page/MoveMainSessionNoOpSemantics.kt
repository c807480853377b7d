/*
 * Semantics block that sets no properties, for places where a semantics lambda is required but
 * nothing should be added.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object MoveMainSessionNoOpSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
