/*
 * Semantics block that sets the node's content description to the done text supplied when it is
 * built, so screen readers announce that text.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class OptionsDoneDescriptionSemantics(
    private val doneDes: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = doneDes
    }
}
