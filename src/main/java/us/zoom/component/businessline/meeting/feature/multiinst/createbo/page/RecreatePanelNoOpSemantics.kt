/*
 * Semantics block with an empty body, used where a semantics lambda is required and no properties
 * should be set.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object RecreatePanelNoOpSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // nothing to do here
    }
}
