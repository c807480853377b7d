/*
 * Builds Compose dialogs: a generic alert dialog made of caller-supplied slots, and two modal
 * bottom sheets that each offer a confirm and a cancel action. The alert dialog lays its title and
 * content slots in a padded block above a right-aligned row holding the dismiss and confirm slots,
 * all inside a platform Dialog surface. Both bottom sheets apply ZMPrismTheme with
 * ThemeFlavor.Default, send their first button to onOk and send both their cancel button and the
 * sheet's own dismiss request to onCancel. No state is held here; the callbacks only report the
 * user's choice to the caller.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package us.zoom.meeting.inperson.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.widgets.bottomsheet.ZMModalBottomSheet
import us.zoom.videomeetings.R

/**
 * Lays out a dialog from four composable slots. The button slots are plain composables, so each
 * must wire up its own click action; onDismiss is only handed to the Dialog for back presses and
 * taps outside it.
 */
@Composable
fun ZmComposeableAlertDialog(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            // The outer column has no padding, so the button row below can use an 8dp inset
            // instead of the 24dp inset around the title and content.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Column(modifier = Modifier
                    .fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Only the title is centred, through this full-width Box; the content slot
                    // below stays start-aligned.
                    Box(modifier = Modifier
                        .fillMaxWidth(), contentAlignment = Alignment.Center) {
                        title()
                    }
                    Spacer(Modifier.size(16.dp))
                    content()
                }

                // Together with the 8dp row padding this gives a 12dp gap between the content
                // block and the buttons.
                Spacer(Modifier.size(4.dp))
                // spacedBy with Alignment.End packs the buttons against the right edge, 8dp apart.
                // dismissButton is composed first, so confirmButton ends up rightmost.
                Row(modifier = Modifier.padding(8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.Top) {
                    dismissButton()
                    confirmButton()
                }
            }
        }
    }
}

/**
 * Shows the dialog in the IDE with static text and no-op actions; the 48dp button height matches
 * the buttons in the delete sheet.
 */
@Preview(showBackground = true)
@Composable
private fun ZmComposeableAlertDialogPreview() {
    ZmComposeableAlertDialog(title = { Text("title") }, content = {
        Text("content")
    }, {
        TextButton(
            onClick = {},
            modifier = Modifier
                .wrapContentSize()
                .height(48.dp)
        ) {
            Text(text = "Cancel")
        }
    }, {
        TextButton(
            onClick = {  },
            modifier = Modifier
                .wrapContentSize()
                .height(48.dp)
        ) {
            Text(text = "Delete")
        }
    }, onDismiss = {})
}

/**
 * Two stacked full-width 58dp buttons. A swipe or outside dismissal also calls onCancel, so the
 * caller sees it exactly as a press on the second button.
 */
@Composable
fun EndRecordingBottomSheet(onOk:()->Unit, onCancel:()->Unit) {
    ZMPrismTheme(ThemeFlavor.Default) {
        ZMModalBottomSheet(
            onDismissRequest = {onCancel()},
        ) {
            // navigationBarsPadding keeps the lower button clear of the system navigation bar.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .navigationBarsPadding(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                TextButton(
                    onClick = {
                              onOk()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)) {
                    Text(text = stringResource(R.string.zm_meeting_voice_recording_delete_bottom_sheet_end_recording_873504))
                }
                TextButton(
                    onClick = {
                              onCancel()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)) {
                    Text(text = stringResource(R.string.zm_meeting_voice_recording_delete_bottom_sheet_resume_recording_873504))
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewZMModalBottomSheet() {
    EndRecordingBottomSheet(onOk = {}, onCancel = {})
}

/**
 * Centred title and message, then a divider, then two 48dp buttons. Dismissing the sheet calls
 * onCancel, the same as the cancel button.
 */
@Composable
fun DeleteF2FMeetingAndAssetsBottomSheet(onOk:()->Unit, onCancel:()->Unit) {

    ZMPrismTheme(ThemeFlavor.Default) {
        ZMModalBottomSheet(
            onDismissRequest = { onCancel() },
        ) {
            // defaultMinSize keeps this text block at least 48dp tall even when the strings are
            // short, and Arrangement.Center centres the two texts within that height.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title and message share the 15sp size and differ only in weight and colour
                // resource.
                Text(
                    text = stringResource(
                        R.string.zm_meeting_voice_recording_delete_dlg_title_864878
                    ),
                    color = colorResource(R.color.text_text_stronger_neutral),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Companion.SemiBold,
                    textAlign = TextAlign.Companion.Center
                )
                Text(
                    text = stringResource(
                        R.string.zm_meeting_voice_recording_delete_dlg_msg_864878
                    ),
                    color = colorResource(R.color.text_text_neutral),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Companion.Normal,
                    textAlign = TextAlign.Companion.Center
                )
            }
            // The 8dp top and bottom padding spaces the divider away from both the message and the
            // buttons; fillMaxWidth runs it edge to edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                thickness = 1.dp,
                color = colorResource(R.color.border_border_neutral)
            )

            // Like the end-recording sheet, this button column carries the navigation-bar padding,
            // so only the buttons are lifted above the system bar.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // onOk is the only path to the delete-and-end action; nothing here asks for a
                // second confirmation.
                TextButton(
                    onClick = {
                              onOk()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)) {
                    Text(text = stringResource(R.string.zm_meeting_voice_recording_delete_dlg_delete_and_end_864878))
                }
                // This explicit cancel press and the sheet's onDismissRequest both end in
                // onCancel.
                TextButton(onClick = {
                                     onCancel()
                },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)) {
                    Text(text = stringResource(R.string.zm_btn_cancel))
                }
            }
        }
    }
}
