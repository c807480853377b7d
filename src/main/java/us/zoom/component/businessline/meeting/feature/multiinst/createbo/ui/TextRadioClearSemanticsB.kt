/*
 * Semantics block that sets nothing on its receiver and exists as one shared object.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object TextRadioClearSemanticsB : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
    }
}
