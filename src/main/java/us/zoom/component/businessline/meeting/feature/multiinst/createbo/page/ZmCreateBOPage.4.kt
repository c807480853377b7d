package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmBoOptionsItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderBoOptionsItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.prism.compose.theme.LocalPrismColors
import us.zoom.videomeetings.R

/**
 * This Compose page shows the breakout room options panel. All displayed state comes from
 * controller, and every toggle, input and close or done action is sent back to it.
 */
class ZmCreateBOPage(
    private val controller: ZmCreateBOPageController,
    private val composeHost: ComposeHost
) : ZmAbsComposePage() {

    companion object

    // Options panel: a header with close/done actions above a scrollable list of breakout room options.
    @Composable
    private fun OptionsSettingsPanel() {
        // This fills the whole panel with the rounded grey background that the header row sits on.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.zm_v1_gray_1800), RoundedCornerShape(6.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Close and Done call the same handler. The flag is false here and true on Done,
                // and that flag is the only thing that tells the two actions apart.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(R.string.zm_btn_close),
                    modifier = Modifier.clickable { controller.onClickSaveConfigs(false) },
                    tint = Color.White
                )
                // weight(1f) gives the title all the width left between the close icon and Done.
                // This keeps it centred between them and cut to one line rather than pushing Done
                // off the row.
                Text(
                    text = stringResource(R.string.zm_txt_bo_options_528638),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.zm_v1_white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                // Accessibility label read for the done button instead of its plain text
                val doneDescription = stringResource(
                    R.string.zm_accessibility_button_99142,
                    stringResource(R.string.zm_btn_done)
                )
                Text(
                    text = stringResource(R.string.zm_btn_done),
                    modifier = Modifier
                        .clickable { controller.onClickSaveConfigs(true) }
                        .clearAndSetSemantics {
                            // clearAndSetSemantics replaces the text's own semantics, so screen
                            // readers announce only doneDescription instead of the plain Done
                            // text. clickable sits before it in the chain, so its click action is
                            // still exposed to accessibility services.
                            contentDescription = doneDescription
                        },
                    color = colorResource(R.color.zm_v1_white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Only this inner column scrolls, so the header row above stays fixed while the
            // options list moves. It repeats the outer background and corner shape so the scrolled
            // area matches the panel.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.zm_v1_gray_1800), RoundedCornerShape(6.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every switch and input below reads from this collected config, so a row changes
                // only when the controller emits a new value. The click and input callbacks never
                // change the displayed state directly. Collection pauses while the lifecycle is
                // below STARTED.
                val configs by controller.getConfigEditFlow().collectAsStateWithLifecycle()
                // The section heading wording follows getLoadingState(). It is drawn at half the
                // opacity of the theme's primary text colour, like the other section headings
                // below.
                Text(
                    text = if (controller.getLoadingState()) stringResource(R.string.zm_lab_bo_option_attendee_panelist_528638) else stringResource(R.string.zm_lab_bo_option_participant_958204),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = LocalPrismColors.current.primaryTextColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = if (controller.getLoadingState()) stringResource(R.string.zm_lab_bo_panelist_choose_528638) else stringResource(R.string.zm_lab_bo_participant_choose_958204),
                        isChecked = configs.canChooseRoom,
                        hasInputOption = false,
                        onSwitcherClicked = { controller.toggleAllowRoomAssign() }
                    )
                )
                // getLoadingState() is read several times per composition and decides both the
                // label wording and which rows exist. When it is true, the attendee-choice row is
                // shown here; when it is false, the main-session row further down is shown
                // instead.
                if (controller.getLoadingState()) {
                    renderBoOptionsItem(
                        boOptionsItem = ZmBoOptionsItem(
                            optionTitle = stringResource(R.string.zm_lab_bo_attendee_choose_528638),
                            isChecked = configs.canAttendeeChooseRoom,
                            hasInputOption = false,
                            onSwitcherClicked = { controller.toggleIncludeAttendee() }
                        )
                    )
                }
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(if (controller.getLoadingState()) R.string.zm_lab_bo_auto_move_panel_to_room_528638 else R.string.zm_lab_bo_auto_move_particpant_to_room_958204),
                        isChecked = configs.isAutoMoveToRoom,
                        hasInputOption = false,
                        onSwitcherClicked = { controller.toggleAllowRoomRename() }
                    )
                )
                // This is the counterpart of the check above: this row appears only when
                // getLoadingState() is false, so exactly one of the two conditional rows is
                // present.
                if (!controller.getLoadingState()) {
                    renderBoOptionsItem(
                        boOptionsItem = ZmBoOptionsItem(
                            optionTitle = stringResource(R.string.zm_lab_bo_auto_move_panel_to_mainsession_958204),
                            isChecked = configs.isAutoMoveToMainSession,
                            hasInputOption = false,
                            onSwitcherClicked = { controller.toggleAllowUserMove() }
                        )
                    )
                }
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(R.string.zm_lab_bo_can_return_to_main_528638),
                        isChecked = configs.canReturnToMainAnyTime,
                        hasInputOption = false,
                        onSwitcherClicked = { controller.toggleAllowAttendeeJoin() }
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.zm_lab_bo_option_bo_capacity_528638),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = LocalPrismColors.current.primaryTextColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The capacity field is capped at 500 through maxInput. Its text comes from
                // roomCapacity.toString(), and each edit is handed to
                // onPreCreateRoomUserCountChange, so the shown value updates only once the config
                // flow emits.
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(R.string.zm_lab_bo_set_room_capacity_528638),
                        isChecked = configs.isRoomCapacityEnabled,
                        hasInputOption = true,
                        inputOptionTitle = if (controller.getLoadingState()) stringResource(R.string.zm_lab_bo_num_per_room_528638) else stringResource(
                            R.string.zm_lab_bo_num_per_room_958204
                        ),
                        maxInput = 500,
                        hintInput = configs.roomCapacityHint,
                        inputValue = configs.roomCapacity.toString(),
                        onInputChanged = { controller.onPreCreateRoomUserCountChange(it) },
                        onSwitcherClicked = { controller.toggleAllowRoomUser() }
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.zm_lab_bo_option_bo_closing_528638),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = LocalPrismColors.current.primaryTextColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The close-timer input is capped at 10000 and makes the same round trip through
                // the controller as the capacity field.
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(R.string.zm_lab_bo_close_room_time_528638),
                        isChecked = configs.isCloseTimerEnabled,
                        hasInputOption = true,
                        inputOptionTitle = stringResource(R.string.zm_lab_bo_after_any_time_528638),
                        maxInput = 10000,
                        hintInput = configs.closeTimerHint,
                        inputValue = configs.closeTimerDuration.toString(),
                        onInputChanged = { controller.onPreCreateDurationChange(it) },
                        onSwitcherClicked = { controller.toggleAllowOption() }
                    )
                )
                // The countdown input shares the 10000 cap. Its edits go to
                // onPreCreateTimeOffsetChange and come back through the config flow.
                renderBoOptionsItem(
                    boOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(R.string.zm_lab_bo_countdown_time_528638),
                        isChecked = configs.isCountdownEnabled,
                        hasInputOption = true,
                        inputOptionTitle = stringResource(R.string.zm_lab_bo_countdown_timer_time_528638),
                        maxInput = 10000,
                        hintInput = configs.countdownHint,
                        inputValue = configs.countdownDuration.toString(),
                        onInputChanged = { controller.onPreCreateTimeOffsetChange(it) },
                        onSwitcherClicked = { controller.toggleAllowRoomFold() }
                    )
                )
            }
        }
    }

}
