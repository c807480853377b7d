/*
 * Renders a chat-style transcript list in Jetpack Compose. ContentList puts ChatItem entries in a
 * LazyColumn and hands each speaker, time or content item to one of three private renderers. It
 * scrolls to the end whenever the length of the last content item's text changes. Its wrapping Box
 * forwards taps to the caller with no ripple. The preview functions build sample lists from fixed
 * strings, and resolveBackgroundColor maps a color name to a Color through the meeting manager's
 * dependency, with a fixed fallback.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.meeting.inperson.data.ChatItem
import us.zoom.meeting.inperson.data.ChatItem.ContentChatItem
import us.zoom.meeting.inperson.data.ChatItem.SpeakerChatItem
import us.zoom.meeting.inperson.data.ChatItem.TimeChatItem
import us.zoom.prism.compose.theme.ZMPrismTheme

@Composable
public fun PreviewContentItem() {

    // Shows a single content item on its own, outside any list.
    fillContentItem(ContentChatItem("Now all you need is your Android phone or watch to securely lock, unlock and start your car.", "11:11:11"))
}

@Composable
public fun PreviewContentList() {

    // The sample list starts with a speaker entry and ends with two content entries in a row, so
    // the auto-scroll keyed on the last content item can be seen. The speaker callbacks ignore all
    // three arguments.
    val msgList = ArrayList<ChatItem>().apply {
        add(SpeakerChatItem("10:10:10") { _, _, _ ->
        })
        add(
            ContentChatItem(
                "Now all you need is your Android phone or watch to securely lock, unlock and start your car.",
                "11:11:11"
            )
        )

        add(SpeakerChatItem("10:10:10") { _, _, _ ->
        })
        add(
            ContentChatItem(
                "1 Now all you need is your Android phone or watch to securely lock, unlock and start your car. Now all you need is your Android phone or watch to securely lock, unlock and start your car.",
                "11:11:11"
            )
        )
        add(
            ContentChatItem(
                "2 Now all you need is your Android phone or watch to securely lock, unlock and start your car. Now all you need is your Android phone or watch to securely lock, unlock and start your car.",
                "11:11:11"
            )
        )
    }

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // The tap callback is empty here, so tapping the list does nothing in the preview.
    ContentList(modifier = Modifier, messages = msgList, listState, coroutineScope) {
    }
}

@Composable
public fun PreviewDefaultSpkearItem() {
    fillDefaultSpeakerItem(item = SpeakerChatItem("10:10:10") { _, _, _ ->
    }, 0)
}

@Composable
public fun PreviewSpkearItem() {
    fillSpeakerItem(item = TimeChatItem("10:10:10"), 0)
}

/**
 * The caller owns listState and coroutineScope, so scroll position and scroll jobs outlive any
 * single recomposition of this list.
 */
@Composable
fun ContentList(
    modifier: Modifier, messages: List<ChatItem>, listState: LazyListState,
    coroutineScope: CoroutineScope, onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {

        messages.isEmpty()

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            state = listState,
        ) {
            // No keys are given, so items are tracked by position. Inserting an item anywhere but
            // the end shifts the identity of every later row.
            itemsIndexed(
                messages,
                contentType = { _, _ -> null }
            ) { index: Int, item: ChatItem ->
                when (item) {
                    is SpeakerChatItem -> fillDefaultSpeakerItem(item = item, index)

                    is TimeChatItem -> fillSpeakerItem(item = item, index)

                    is ContentChatItem -> fillContentItem(item = item)
                }
            }

        }

        // remember(messages) rebuilds the derived state when a different list instance is passed.
        // If the last item is a ContentChatItem with 40 characters, length is 40. An empty list or
        // a last item of another type gives 0.
        val length by remember(messages) {
            derivedStateOf {
                (messages.lastOrNull() as? ContentChatItem)?.content?.length.run {
                    this ?: 0
                }
            }
        }

        // Scroll to the last message whenever the text of the last content item changes length.
        LaunchedEffect(key1 = length) {
            // The scroll runs in the caller's scope, not the effect's own scope. When length
            // changes again, the effect restarts but an animation already running is not cancelled
            // by that restart.
            coroutineScope.launch {
                // For 5 messages this scrolls to index 4. For 1 or 0 messages the condition (size
                // − 1) > 0 is false, so it scrolls to index 0.
                listState.animateScrollToItem(if ((messages.size - 1) > 0) messages.size - 1 else 0)
            }
        }
    }
}

@Composable
private fun fillDefaultSpeakerItem(
    item: SpeakerChatItem,
    index: Int
) {
    // A fixed 48 dp row holds the speaker label, with the label vertically centred.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer padding comes before the background and the inner padding after it, so the
        // rounded pill sits inset from the row, with 4 dp of space around the text inside it.
        // Empty semantics hide the label from accessibility services.
        Text(
            text = item.speaker,
            modifier = Modifier
                .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 4.dp)
                .background(
                    color = ZMPrismTheme.colors.speakerBackgroundColor(),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(4.dp)
                .clearAndSetSemantics {},
            color = ZMPrismTheme.colors.speakerTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    }

}

@Composable
private fun fillSpeakerItem(item: TimeChatItem, index: Int) {

    // Uses the same pill styling as the speaker label, but with no enclosing row or fixed height.
    Text(
        text = item.timeText,
        modifier = Modifier
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 4.dp)
            .background(
                color = ZMPrismTheme.colors.speakerBackgroundColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(4.dp)
            .clearAndSetSemantics {},
        color = ZMPrismTheme.colors.speakerTextColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal
    )
}

@Composable
private fun fillContentItem(
    item: ContentChatItem
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Alignment and text direction come from the item, so each content item controls its own
        // layout direction.
        Text(
            text = item.content,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp)
                .align(item.alignment)
                .clearAndSetSemantics {
                    // The two strings are joined with no separator. For example, "Hello" and
                    // "11:11:11" give "Hello11:11:11".
                    contentDescription = item.content + item.timeText
                },
            color = ZMPrismTheme.colors.contentTextColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            style = TextStyle(
                textDirection = item.textDirection,
                lineHeight = 26.sp
            )
        )

    }
}

private fun resolveBackgroundColor(name: String): Color {
    // If getDependency returns null, the elvis operator below returns the fixed ARGB fallback.
    val dependency = ZmPersonalMeetingMgr.getDependency()

    return dependency?.run {
        // The value from getColorBgByName is wrapped directly in a Compose Color.
        Color(this.getColorBgByName(name))
    } ?: Color(0xFFFDF4C7)
}
