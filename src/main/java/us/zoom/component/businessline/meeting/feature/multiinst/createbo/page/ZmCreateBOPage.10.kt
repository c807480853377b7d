package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.utils.BoTimeUtils
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.localZMPrismColors
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldStyle
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R

/**
 * This Compose page takes its state from the controller's flows and forwards every action to the
 * controller.
 */
class ZmCreateBOPage(
    private val controller: ZmCreateBOPageController,
    private val composeHost: ComposeHost
) : ZmAbsComposePage() {

    companion object

    /**
     * Bottom panel shown while the rooms are open: the broadcast input row while broadcasting,
     * otherwise the remaining time, the broadcast button and the close-rooms button.
     */
    @Composable
    private fun showStartedBottomPanel() {
        val boUiState by controller.broadcastFlow.collectAsStateWithLifecycle()
        // While broadcasting, the input row replaces the whole panel, including the remaining time
        // and the close-rooms button.
        if (boUiState.isBroadcastEnabled()) {
            val keyboardController = LocalSoftwareKeyboardController.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The keyboard Done action hides the keyboard and then sends, the same as the send
                // icon.
                ZMTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 10.dp),
                    text = boUiState.broadcastMessage(),
                    hint = stringResource(id = R.string.zm_txt_bo_broadcast_hint_528638),
                    onTextChange = { text -> controller.onBroadcastMessageChanged(text) },
                    onClearAction = { controller.onBroadcastMessageChanged("") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        controller.onClickBroadcast()
                    }),
                    variation = ZMTextFieldVariation.Standard,
                    style = ZMTextFieldStyle.Outlined
                )
                // The first icon toggles broadcast mode off without sending; the second sends the
                // current message.
                Spacer(modifier = Modifier.width(8.dp))
                //End
                Icon(
                    imageVector = ImageVector.vectorResource(id = us.zoom.videomeetings.R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_ax_cancel_broadcast_528638),
                    tint = Color.White,
                    modifier = Modifier
                        .clickable { controller.toggleBroadcastEnabled() }
                        .size(28.dp)
                        .padding(top = 10.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                //Send
                Icon(
                    imageVector = ImageVector.vectorResource(id = us.zoom.videomeetings.R.drawable.zm_schedule_sending),
                    contentDescription = stringResource(id = R.string.zm_ax_send_broadcast_528638),
                    tint = Color.White,
                    modifier = Modifier
                        .clickable { controller.onClickBroadcast() }
                        .size(28.dp)
                        .padding(top = 10.dp)
                )
            }
        } else {
            val boConfigs by controller.boConfigsFlow.collectAsStateWithLifecycle()
            // This flag lives only while the non-broadcast panel is composed, so turning broadcast
            // on and off again leaves the dialog closed.
            var showCloseRoomDialog by remember { mutableStateOf(false) }

            if (showCloseRoomDialog) {
                // When a close countdown is configured, the message takes closeCountdown() as its
                // format argument.
                val description = if (boConfigs.isCloseCountdownEnabled()) {
                    stringResource(
                        id = R.string.zm_bo_btn_end_all_bo_dialog_msg_with_time_331718,
                        boConfigs.closeCountdown()
                    )
                } else {
                    stringResource(
                        id = R.string.zm_bo_btn_end_all_bo_dialog_msg_331718
                    )
                }
                // Confirming stops the rooms and then hides the dialog; dismissing only hides it.
                showAlertDialog(modifier = Modifier.padding(horizontal = 48.dp),
                    style = DialogStyle.Basic,
                    positiveButtonText = stringResource(id = R.string.zm_bo_btn_close_all_bo_151447),
                    negativeButtonText = stringResource(id = R.string.zm_btn_cancel),
                    onPositiveButtonClick = {
                        controller.stopBo()
                        showCloseRoomDialog = false
                    },
                    onDismissRequest = remember { { showCloseRoomDialog = false } },
                    title = stringResource(id = R.string.zm_bo_close_dialog_title_331718),
                    description = description
                )
            }

            // The remaining-time line is hidden entirely unless the timer is enabled and
            // currentRoomId2 is above zero. The countdown starts from that value.
            if (boConfigs.isTimerEnabled() && controller.currentRoomId2 > 0) {
                // This state is remembered without a key, so the start value is read from
                // currentRoomId2 only when this branch first enters composition. Later changes to
                // currentRoomId2 are not picked up. Turning broadcast on drops this state, and
                // turning it off again restarts the count from currentRoomId2.
                val time = remember {
                    mutableStateOf(controller.currentRoomId2)
                }
                // Reading the state here subscribes this composable to it and supplies the effect
                // key below.
                val sec = time.value

                // Counts the remaining time down by one every second.
                LaunchedEffect(
                    key1 = sec,
                    block = remember<suspend CoroutineScope.() -> Unit> {
                        {
                            // Each decrement changes the key (sec), which cancels this run and
                            // starts a new one. At 0 nothing changes any more, so the key stays
                            // the same and the ticking stops. Starting from 3, the keys go 3, 2,
                            // 1, 0, and zero is reached after about three seconds.
                            delay(1000L)
                            if (time.value > 0) {
                                time.value -= 1
                            }
                        }
                    }
                )
                // When the countdown reaches zero, the rooms are stopped from here, during
                // composition.
                if (time.value.toInt() == 0) {
                    controller.stopBo()
                }
                val timeLeft = BoTimeUtils.formatTime(time.value)

                val text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = localZMPrismColors.current.secondaryText(),
                            fontSize = 13.sp
                        )
                    ) {
                        append(stringResource(id = R.string.zm_txt_bo_progress_528638))
                    }
                    withStyle(
                        SpanStyle(
                            color = localZMPrismColors.current.primaryText(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The spaces keep the bold time apart from the labels on either side.
                        append(" $timeLeft ")
                    }
                    withStyle(
                        SpanStyle(
                            color = localZMPrismColors.current.secondaryText(),
                            fontSize = 13.sp
                        )
                    ) {
                        append(stringResource(id = R.string.zm_txt_bo_remaining_528638))
                    }
                }
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            // The broadcast button appears only when broadcasting is available, and it switches
            // this panel to the input row.
            if (boUiState.isBroadcastAvailable()) {
                ZmBasicButton(modifier = Modifier.fillMaxWidth(),
                    variant = ZMPrismButtonVariation.ButtonVariant,
                    style = ButtonStyle.Secondary,
                    text = stringResource(id = R.string.zm_txt_bo_broadcast_528638),
                    onClick = {
                        controller.toggleBroadcastEnabled()
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Closing the rooms goes through the confirmation dialog. In this panel, stopBo() is
            // called only from the dialog's positive button or when the countdown reaches zero.
            ZmBasicButton(modifier = Modifier.fillMaxWidth(),
                variant = ZMPrismButtonVariation.ButtonVariant,
                style = ButtonStyle.Tertiary,
                text = stringResource(id = R.string.zm_txt_close_room_528638),
                onClick = remember {
                    {
                        showCloseRoomDialog = true
                    }
                },
                containerColor = Color.White,
                buttonColor = ButtonColors(
                    containerColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                    contentColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                    disabledContainerColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                    disabledContentColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                )
            )
        }
    }

}
