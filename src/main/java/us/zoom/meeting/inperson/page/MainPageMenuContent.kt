/*
 * Adds a single menu section item for editing the record, with its title from resources and its
 * enabled state from the controller.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import us.zoom.prism.compose.widgets.menu.SectionItem
import us.zoom.videomeetings.R

internal class MainPageMenuContent(private val page: ZmPersonalMeetingPage) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The enabled state is read during composition, and a click calls the controller's
        // onEditRecordAction.
        SectionItem(title = stringResource(id = R.string.zm_meeting_edit_record_title_893176), icon = `ComposableSingletons$ZmPersonalMeetingPageKt`.editIcon, onClick = MainPageSecondAction(page), enabled = page.controller.isEditEnabled())
    }
}
