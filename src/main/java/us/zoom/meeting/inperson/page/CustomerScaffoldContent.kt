/*
 * Renders the message list inside the scaffold body, applying the scaffold's inner padding and
 * sending clicks on the content back to the page.
 */
package us.zoom.meeting.inperson.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import us.zoom.meeting.inperson.data.ChatItem
import us.zoom.meeting.inperson.ui.ContentList

internal class CustomerScaffoldContent(private val messages: List<ChatItem>, private val listState: LazyListState, private val coroutineScope: CoroutineScope, private val page: ZmPersonalMeetingPage) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // A new click handler is built on each call, and it only forwards to the page's
        // onContentClicked.
        ContentList(Modifier.padding(innerPadding), messages, listState, coroutineScope, CustomerScaffoldContentClick(page))
    }
}
