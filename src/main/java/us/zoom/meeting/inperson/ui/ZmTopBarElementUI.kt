/*
 * Draws a screen top bar in Compose: a one-line title between back and more icon buttons,
 * optionally followed by a row of status icons. TopBar passes the three fields of ZmTitleBarItem
 * straight into the private Titlebar and turns each ZmStatusBarItem into an image, so clicks go
 * from the data items' lambdas to the buttons and no state is kept here. The two previews build
 * sample items from app resources to render both pieces.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * Stacks the title bar above an optional status row. Only the first status item can be tapped, and
 * only when its isEnable is true; that tap calls onAICClick.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    titleItem: ZmTitleBarItem,
    statusItem: List<ZmStatusBarItem>? = null,
    onAICClick: () -> Unit = {}
){
    // The caller's modifier goes only on this outer Column, so its size or padding applies to the
    // whole bar, while the inner rows each start from a fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
       Titlebar(
           title = titleItem.title,
           onBackClicked = titleItem.onBackClicked,
           onMoreClicked = titleItem.onMoreClicked
       )
        // A null list skips the status row entirely, but an empty list still lays out the 32dp row
        // with no icons in it.
        statusItem?.let {
            Row(
                modifier = Modifier
                    .height(32.dp)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tappability depends only on position: with the preview list of recording then AI
                // companion, the recording icon at index 0 is the only one that could call
                // onAICClick.
                it.forEachIndexed { index, item ->
                    Image(
                        painter = painterResource(id = item.icon),
                        contentDescription = stringResource(id = item.des),
                        modifier = if(index == 0 && item.isEnable){
                            // Both branches apply the same 4dp padding, so enabling the tap never
                            // moves the icon; indication = null removes any press ripple.
                            Modifier
                                .padding(4.dp)
                                .clickable(
                                    indication = null,
                                    interactionSource = remember {
                                        // remember keeps the same interaction source across
                                        // recompositions instead of creating a new one each time.
                                        MutableInteractionSource()
                                    },
                                    onClick = {
                                        onAICClick()
                                    },
                                )
                        }else {
                            Modifier.padding(4.dp)
                        },
                        contentScale = ContentScale.None
                    )
                }
            }
        }
    }
}

/**
 * Takes only a string and two lambdas, so it can be previewed on its own without building a
 * ZmTitleBarItem.
 */
@Composable
private fun Titlebar(title: String, onBackClicked:()-> Unit, onMoreClicked: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // With SpaceBetween and the title weighted 1f, both buttons keep their own width and the
        // title fills the gap between them, centered and cut with an ellipsis.
        Row(
            // 使用 fillMaxWidth 撑满宽度
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            IconButton(
                onClick = { onBackClicked() },
                content = { ZMPrismIcon(ZMPrismIconResource.Back, contentDescription = "back") }
            )
            // 标题文字
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ZMPrismTheme.colors.textPrimary,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // 更多按钮
            IconButton(
                onClick = { onMoreClicked() },
                content = { ZMPrismIcon(ZMPrismIconResource.Meetings, contentDescription = "more") }
            )
        }
    }
}

@Composable
@Preview
fun PreviewTitleBar(){
Titlebar(
        title = stringResource(id = R.string.zm_personal_meeting_title_801548),
        onBackClicked = {},
        onMoreClicked = {},
    )
}

@Composable
@Preview
fun PreviewTopBar(){
    // The order of the two blocks below sets the indices, and therefore which item TopBar treats
    // as tappable.
    val statusList = arrayListOf<ZmStatusBarItem>()
    statusList.apply {
        ZmStatusBarItem(
            icon = R.drawable.zm_ic_status_rec_stopped_vector,
            des = R.string.zm_record_status_recording,
            onClick = {}
        ).apply {
            // Inside this apply, this is the new item, and add appends it to statusList from the
            // outer apply.
            add(this)
        }
        ZmStatusBarItem(
            icon = R.drawable.zm_ic_status_aic_vector,
            des = R.string.zm_ai_companion_576027,
            onClick = {}
        ).apply {
            add(this)
        }
    }
    // No onAICClick is given, so the default empty lambda runs on a tap.
    TopBar(
        modifier = Modifier,
        titleItem = ZmTitleBarItem(
            title = stringResource(id = R.string.zm_personal_meeting_title_801548),
            onBackClicked = {},
            onMoreClicked = {},
        ),
        statusItem = statusList
    )
}
