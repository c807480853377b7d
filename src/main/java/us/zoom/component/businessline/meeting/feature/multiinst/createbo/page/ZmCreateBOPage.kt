/*
 * Renders the breakout-room setup and control screen as Jetpack Compose content for a page driven
 * by ZmCreateBOPageController. MainPage hands off to mainView, which collects the controller's
 * status flow and picks one panel: the pre-create form, the pre-open room list, the options,
 * recreate, assign or move panels, or the started panel with its timer and broadcast controls.
 * Panels read controller flows and paging data with lifecycle-aware collection and send user
 * actions back as controller calls. Apart from a few dialog flags and countdowns kept locally with
 * remember, the state shown lives in the controller. Which panel appears depends on controller
 * flags being tested in a fixed priority order, so moving between screens means changing those
 * flags rather than calling panels directly.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.BoConfigs
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmBoOptionsItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoreOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmPreCreateOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderBoOptionsItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderMoreOptionBottomSheet
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderPreCreateRadioPanel
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.MultiInstRoomLabelItemView
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.RoomLabelUserItemContent
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.businessline.meeting.utils.BoTimeUtils
import us.zoom.component.businessline.meeting.utils.ZmRoomLabelUtils
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.dialog.DialogStyle
import us.zoom.prism.compose.widgets.dialog.ZMAlertDialog
import us.zoom.prism.compose.widgets.dialog.showAlertDialog
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Create-breakout page; it is given its controller and compose host, as the meeting's other pages
 * are.
 */
class ZmCreateBOPage(
    internal val controller: ZmCreateBOPageController,
    host: ComposeHost,
    parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    /**
     * TAG is the log tag used by the pre-create radio content, and USER_NAME_LENGTH caps the user
     * name shown in the move-to-room title.
     */
    companion object {
        private const val TAG = "ZmCreateBOPage"

        /**
         * Longest user name, in characters, shown in the move-to-room title. MoveToRoomPanel cuts
         * longer names to this many characters and adds "...", so a 30-character name shows as its
         * first 25 characters plus the three dots.
         */
        private const val USER_NAME_LENGTH = 25
    }

    /**
     * Draws the header row for the unassigned users (fold icon, name and count badge) and, while
     * unassignedUserFlow reports it expanded, a list of those users below it. Clicking the row
     * only calls controller.onClickUnAssignedFold. The expanded flag comes back through the flow,
     * so the row does not change until the controller emits a new state.
     */
    @Composable
    fun unAssignedRoomLabel(boStatus: Int) {
        Column(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth()
        ) {
            // Collected with the lifecycle, so the header stops updating while the page is below
            // STARTED. Every field read below (expanded, userCount, roomName) comes from this one
            // snapshot.
            val uiState by controller.unassignedUserFlow.collectAsStateWithLifecycle()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // fold is simply uiState.expanded. It picks both the spoken state word and the
                // drawable, so the two come from the same condition and always agree.
                val fold = uiState.expanded
                val des = stringResource(
                    id = if (fold) {
                        R.string.zm_ax_expand_list_528638
                    } else {
                        R.string.zm_ax_collapse_list_528638
                    }
                )

                // The singular wording is used only when the count converts to exactly 1. Zero and
                // larger counts use the plural string; for example, 0 users gives the plural form.
                val countContentDescription = if (uiState.userCount.toInt() == 1) {
                    stringResource(R.string.zm_ax_room_user_count_528638, uiState.userCount)
                } else {
                    stringResource(R.string.zm_ax_room_users_count_528638, uiState.userCount)
                }

                // The whole clickable row is announced as one phrase. The room name, the count
                // phrase and the state word are joined with commas and passed as the single
                // argument of the drop-list accessibility string.
                val title = stringResource(
                    id = R.string.zm_ptt_accessibility_drop_list_570522,
                    uiState.roomName + ", " + countContentDescription + ", " + des
                )
                // clearAndSetSemantics replaces the children's semantics with the combined title,
                // so the icon's own description and the texts are not read out separately.
                // weight(1F) lets this row take the width left over in the outer row.
                Row(
                    modifier = Modifier
                        .clearAndSetSemantics {
                            contentDescription = title
                        }
                        .clickable {
                            Logger2.log("unAssignedRoomLabel", ",onClickFold")
                            controller.onClickUnAssignedFold()
                        }
                        .weight(1F),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (fold) {
                                R.drawable.ic_unfold_room
                            } else {
                                R.drawable.ic_fold_room
                            }
                        ),
                        contentDescription = stringResource(
                            id = if (fold) {
                                R.string.zm_ax_expand_list_528638
                            } else {
                                R.string.zm_ax_collapse_list_528638
                            }
                        ),
                        tint = Color.White,
                    )
                    Text(
                        modifier = Modifier,
                        text = uiState.roomName,
                        color = LocalZMPrismColors.current.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )

                    Spacer(Modifier.width(8.dp))
                    // Count badge: at least 16dp square, with a 1dp outline in the primary text
                    // colour drawn over a red fill. The outline and the fill use the same 6dp
                    // rounded shape.
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
                            .border(
                                border = BorderStroke(1.dp, LocalZMPrismColors.current.textPrimary),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .background(
                                color = colorResource(id = R.color.zm_v1_red_A120),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The count is centred inside a minimum width of 16dp, so a one-digit
                        // count sits in the middle of the badge.
                        Text(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 16.dp),
                            text = uiState.userCount.toString(),
                            color = LocalZMPrismColors.current.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }

            // The list is composed only while expanded. Its paging items are therefore collected
            // only then, and they are dropped again when the header is folded.
            if (uiState.expanded) {

                // Caps the nested list at the screen height in dp. A LazyColumn with an unbounded
                // maximum height inside a vertically scrolling parent fails at measure time, and
                // this cap gives it a finite bound wherever it is placed.
                val screenHeight = LocalConfiguration.current.screenHeightDp.dp

                val unassignedUsers = controller.unAssignedUserPagingData.collectAsLazyPagingItems()

                // UnAssignedRoomLabelList builds the LazyListScope content from the paged users,
                // the status and this page. animateContentSize smooths the height change as pages
                // load or the list grows.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(
                            max = screenHeight
                        )
                        .animateContentSize(),
                    content = UnAssignedRoomLabelList(unassignedUsers, boStatus, this@ZmCreateBOPage),
                )
                Spacer(Modifier.height(8.dp))
            }

        }
    }

    /**
     * Runs the base page's MainPage before composing this page's panels through mainView.
     */
    @Composable
    override fun MainPage() {
        super.MainPage()
        mainView()
    }

    /**
     * Started layout: weight(1f) gives the room list all the height the bottom panel leaves free.
     * The timer, broadcast and close controls therefore stay at the bottom while the list scrolls.
     */
    @Composable
    private fun BoStartedPanel(boStatus: Int) {
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.zm_v1_gray_1800))
        ) {
            RoomListPanel(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                boStatus = boStatus
            )
            StartedBottomPanel(boStatus)
        }
    }

    /**
     * Pre-create form: the room count input at the top, assignment choices in the middle, and the
     * per-room hint and create button at the bottom. getLoadingState() picks the middle variant.
     * When it is true, the include-attendee and attendee assignment groups are added and take the
     * spare height. When it is false, only the assignment group is shown, and the bottom content
     * follows it directly.
     */
    @Composable
    private fun preCreatePanel() {
        // configs drives the radio selections. Reading it once here hands both middle variants the
        // same snapshot.
        val configs by controller.configEditFlow.collectAsStateWithLifecycle()
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .background(colorResource(R.color.zm_v1_gray_1800)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top and bottom content are always composed; only the middle part switches.
            preCreateTopContent()
            if (controller.getLoadingState()) {
                WBPreCreateCenterContent(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(), configs)
            } else {
                MBPreCreateContent(configs)
            }
            preCreateBottomContent()
        }
    }

    @Composable
    private fun preCreateTopContent() {
        // Held so that the Done key can close the soft keyboard. It can be null, hence the safe
        // call in the keyboard action.
        val keyboard = LocalSoftwareKeyboardController.current
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(R.string.zm_txt_create_bo_num_528638),
                        color = LocalZMPrismColors.current.textSecondary,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
            // The spoken label embeds the current input text, so it is rebuilt on each
            // recomposition as the count changes. clearAndSetSemantics below makes it the only
            // thing announced for the field.
            val editLabel = stringResource(R.string.zm_accessbility_new_bo_input_edit_914017, controller.getTemplateRoomCountInput())
            // onValueChange hands each edit straight to the controller, and the value shown is
            // read back from getTemplateRoomCountInput, so the controller decides what text the
            // field holds. The clear button sends an empty string through the same call. Done only
            // hides the keyboard, since each keystroke is already reported.
            ZMTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .clearAndSetSemantics {
                        contentDescription = editLabel
                    },
                value = controller.getTemplateRoomCountInput(),
                onValueChange = { controller.onPreCreateRoomCountChange(it) },
                onClickClear = { controller.onPreCreateRoomCountChange("") },
                size = ZMTextFieldSize.Default,
                // Any count is taken: an empty field makes one room, and the count is held to 1..200.
                state = ZMTextFieldState.Normal,
                variation = ZMTextFieldVariation.Outlined,
                suffix = {},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
                maxLines = 1,
                minLines = 1
            )
            Spacer(Modifier.height(24.dp))
        }
    }

    /**
     * Header with a close icon and a centred title above the pre-create form. The close icon calls
     * onRecreateCloseClick, and the form's own button calls onClickCreate, so leaving this panel
     * always goes through a controller call.
     */
    @Composable
    private fun RecreatePanel() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1800),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier.clickable {
                        controller.onRecreateCloseClick()
                    },
                    tint = Color.White
                )
                // clearAndSetSemantics with an empty block hides the title from accessibility
                // services. The close icon is left as the only announced element in the header.
                Text(
                    text = stringResource(id = R.string.zm_txt_bo_recreate_528638),
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics { },
                    color = colorResource(id = R.color.zm_v1_white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            RecreatePanelContent()
        }
    }

    /** The recreate panel's body: the pre-create choices again; their create button makes the rooms anew. */
    @Composable
    private fun RecreatePanelContent() {
        preCreatePanel()
    }

    /**
     * Bottom bar shown before the rooms are opened. The open-rooms button fills the width left
     * after the 48dp icon button and the 12dp gap between them. The button calls onOpenRoomsClick
     * and the icon button calls onPreOpenIconClick.
     */
    @Composable
    fun PreOpenBottomPanel() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = stringResource(id = R.string.zm_txt_open_room_528638),
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Primary,
                onClick = {
                    controller.onOpenRoomsClick()
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            IconButton(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.zm_v1_gray_1400),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .size(48.dp),
                onClick = {
                    controller.onPreOpenIconClick()
                },
                content = {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_rooms_schedule_bo),
                        contentDescription = stringResource(id = R.string.zm_btn_cancel),
                        tint = colorResource(R.color.zm_v1_white)
                    )
                }
            )
        }
    }

    /**
     * Moves a single user to another room. The header names the user from reassignUserFlow, and
     * the list of rooms comes from moveToRoomPagingData. Close and Move both call
     * onClickMoveToRoomDone, with false and true respectively.
     */
    @Composable
    private fun MoveToRoomPanel() {
        val userReassign by controller.reassignUserFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1800),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier.clickable { controller.onClickMoveToRoomDone(false) },
                    tint = Color.White,
                )
                // Cuts long names so the one-line centred title keeps its meaning. A name of
                // exactly 25 characters is shown whole; one of 26 characters becomes its first 25
                // plus "...".
                val userName = if (userReassign.userName.length > USER_NAME_LENGTH) {
                    userReassign.userName.substring(0, USER_NAME_LENGTH) + "..."
                } else {
                    userReassign.userName
                }
                Text(
                    text = stringResource(
                        id = R.string.zm_txt_reassign_to_room_528638,
                        userName,
                    ),
                    modifier = Modifier
                        .weight(1f),
                    color = colorResource(R.color.zm_v1_white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
            // Collected inside the panel, so the paged room list exists only while this panel is
            // composed.
            val moveToRoomsDataItems = controller.moveToRoomPagingData.collectAsLazyPagingItems()
            // MoveToRoomItemList turns the paged rooms and this page into the list content.
            // weight(1f) gives the list the height left above the Move button.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 24.dp),
                content = MoveToRoomItemList(moveToRoomsDataItems, this@ZmCreateBOPage),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // enabled reads controller.hasSelectedRoom on each recomposition, so Move cannot be
            // pressed until the controller reports a chosen room.
            ZmBasicButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = controller.hasSelectedRoom,
                buttonStyle = ButtonStyle.Primary,
                size = ZMPrismButtonSize.Large,
                text = stringResource(R.string.zm_txt_move_528638),
                onClick = { controller.onClickMoveToRoomDone(true) },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    // Options panel: a header with close/done actions above a scrollable list of breakout room options.
    @Composable
    private fun OptionsSettingsPanel() {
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
                // Close and Done both call onClickSaveConfigs: the close icon passes false and the
                // Done text passes true.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(R.string.zm_btn_close),
                    modifier = Modifier.clickable { controller.onClickSaveConfigs(false) },
                    tint = Color.White
                )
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
            // Only this inner column scrolls, so the header row above it stays in place while the
            // options move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.zm_v1_gray_1800), RoundedCornerShape(6.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // configs is read from configEditFlow. Each switch and input below takes its value
                // from it and reports changes to the controller.
                val configs by controller.configEditFlow.collectAsStateWithLifecycle()
                // Section titles and option labels switch wording on getLoadingState(). One set
                // names panelists and attendees; the other names participants.
                Text(
                    text = if (controller.getLoadingState()) stringResource(R.string.zm_lab_bo_option_attendee_panelist_528638) else stringResource(R.string.zm_lab_bo_option_participant_958204),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = LocalZMPrismColors.current.textPrimary.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Each row's checked value is read from configs, and its switch tap goes to a
                // controller toggle. Nothing in this page flips the value locally, so what the row
                // shows depends on the next configs emission.
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
                        optionTitle = if (controller.getLoadingState()) stringResource(R.string.zm_lab_bo_panelist_choose_528638) else stringResource(R.string.zm_lab_bo_participant_choose_958204),
                        isChecked = configs.canChooseRoom,
                        hasInputOption = false,
                        onSwitcherClicked = { controller.toggleAllowRoomAssign() }
                    )
                )
                // The attendee self-choice row appears only in the variant where getLoadingState()
                // is true.
                if (controller.getLoadingState()) {
                    renderBoOptionsItem(
                        zmBoOptionsItem = ZmBoOptionsItem(
                            optionTitle = stringResource(R.string.zm_lab_bo_attendee_choose_528638),
                            isChecked = configs.canAttendeeChooseRoom,
                            hasInputOption = false,
                            onSwitcherClicked = { controller.toggleIncludeAttendee() }
                        )
                    )
                }
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
                        optionTitle = stringResource(if (controller.getLoadingState()) R.string.zm_lab_bo_auto_move_panel_to_room_528638 else R.string.zm_lab_bo_auto_move_particpant_to_room_958204),
                        isChecked = configs.isAutoMoveToRoom,
                        hasInputOption = false,
                        onSwitcherClicked = { controller.toggleAllowRoomRename() }
                    )
                )
                // The auto-move-to-main-session row appears only when getLoadingState() is false.
                // Exactly one of these two conditional rows is therefore shown at a time.
                if (!controller.getLoadingState()) {
                    renderBoOptionsItem(
                        zmBoOptionsItem = ZmBoOptionsItem(
                            optionTitle = stringResource(R.string.zm_lab_bo_auto_move_panel_to_mainsession_958204),
                            isChecked = configs.isAutoMoveToMainSession,
                            hasInputOption = false,
                            onSwitcherClicked = { controller.toggleAllowUserMove() }
                        )
                    )
                }
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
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
                    color = LocalZMPrismColors.current.textPrimary.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Capacity row: the input shows roomCapacity as text with the config's hint and
                // has maxInput set to 500. Each edit is passed to onPreCreateRoomUserCountChange,
                // and the switch goes to toggleAllowRoomUser.
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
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
                    color = LocalZMPrismColors.current.textPrimary.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Closing-timer rows: both have maxInput set to 10000. Close-after edits go to
                // onPreCreateDurationChange and countdown edits go to onPreCreateTimeOffsetChange,
                // each passed on unchanged.
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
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
                renderBoOptionsItem(
                    zmBoOptionsItem = ZmBoOptionsItem(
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

    /**
     * Shows the per-room user estimate only when assignmentType() is 1. That is the value the
     * radio panels map to their first, automatic option. The create button below calls
     * onClickCreate.
     */
    @Composable
    private fun preCreateBottomContent() {
        // Collects configEditFlow itself instead of taking configs as a parameter. It is the same
        // flow preCreatePanel reads, so both see the same assignment type.
        val showPerRoomStr = controller.configEditFlow.collectAsStateWithLifecycle().value.assignmentType() == 1
        Column(modifier = Modifier.fillMaxWidth()) {
            if (showPerRoomStr) {
                Text(
                    text = getPerRoomStr(),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalZMPrismColors.current.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
            }
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Primary,
                text = stringResource(R.string.zm_txt_create_bo_528638),
                onClick = {
                    controller.onClickCreate()
                }
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    /**
     * Chooses the panel to show from boStatusFlow and the controller's flags. needToBeBuild wins
     * over any status. With status 1 the flags are tested in the order options, recreate, assign
     * and reassign, falling back to the pre-open list. With status 2 or 3, only the assign and
     * reassign panels can replace the started panel. Any other non-zero status leaves the box
     * empty.
     */
    @Composable
    private fun mainView() {
        val status by controller.boStatusFlow.collectAsStateWithLifecycle()
        // Returns before the Box, so status 0 leaves the page area without even the full-size
        // container.
        if (status == 0) return

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                controller.needToBeBuild -> preCreatePanel()
                status == 1 -> {
                    when {
                        // Order decides ties. If configEditDirty and reassigning are both true,
                        // only the options panel is shown until configEditDirty clears.
                        controller.configEditDirty -> OptionsSettingsPanel()
                        controller.boRoomEditing -> RecreatePanel()
                        controller.needsUnassignedRefresh -> AssignToRoomPanel()
                        controller.reassigning -> MoveToRoomPanel()
                        else -> preOpenPanel(status)
                    }
                }
                // Status 3 also takes this branch. BoStartedPanel passes the status on, so
                // StartedBottomPanel can show the stopping warning instead of the controls.
                status == 2 || status == 3 -> {
                    when {
                        controller.needsUnassignedRefresh -> AssignToRoomPanel()
                        controller.reassigning -> MoveToRoomPanel()
                        else -> BoStartedPanel(status)
                    }
                }
            }
        }
    }

    /**
     * Pre-open screen: the room list sits above either the open-rooms bar or, while morePanelShown
     * is true, the more-options sheet. A click that reaches the column itself calls
     * hideMorePanelIfShown, which lets a tap outside the sheet close it.
     */
    @Composable
    private fun preOpenPanel(boStatus: Int) {
        Column(
            modifier = Modifier
                .clickable(onClick = {
                    controller.hideMorePanelIfShown()
                })
                .fillMaxSize()
                .background(colorResource(R.color.zm_v1_gray_1800)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Content area
            RoomListPanel(Modifier.weight(1f).fillMaxWidth(), boStatus)

            if (!controller.morePanelShown) {
                Spacer(Modifier.height(24.dp))
                PreOpenBottomPanel()
                Spacer(Modifier.height(24.dp))
            } else {
                // EDIT / ADD ROOM / OPTIONS / CANCEL
                val canAddRoom = (boStatus != 2 || controller.canEditWhileStart) &&
                        controller.totalRoomCount < 200L
                // canAddRoom needs editing to be allowed and fewer than 200 rooms: a
                // totalRoomCount of 199 allows adding, 200 does not. mainView calls this panel
                // only with status 1, so the status test passes and the count decides. In the
                // sheet, recreate calls onClickEdit and options calls onClickEditDone.
                renderMoreOptionBottomSheet(
                    ZmMoreOptionItem(
                        onClickRecreate = {
                            Logger2.log("onClickRecreate", "onClickRecreate")
                            controller.onClickEdit()
                        },
                        onClickAddRoom = {
                            controller.addTemplateRoom()
                        },
                        onClickOptions = {
                            controller.onClickEditDone()
                        },
                        onClickCancel = {
                            Logger2.log("onClickCancel", "onClickCancel")
                            controller.onClickCancel()
                        },
                        canAddRoom = canAddRoom
                    )
                )
            }
        }
    }

    /**
     * Scrollable list of breakout rooms: a leading item from RoomListItemContent, then one label
     * per room, with the room's users under it when it is unfolded. Deleting a room asks for
     * confirmation in a dialog whose state lives only in this composable. Labels are disabled
     * while the status is 2 unless canEditWhileStart is set.
     */
    @Composable
    private fun RoomListPanel(
        modifier: Modifier = Modifier,
        boStatus: Int,
    ) {
        val unAssignedUserLabel by controller.unassignedUserFlow
            .collectAsStateWithLifecycle()
        Logger.log("ZmCreateBOPage", ",PreOpenPanel unAssignedUserLabelFlow=$unAssignedUserLabel")
        // These paged items are the room labels drawn as rows below. Reading an index from them
        // also tells paging which position is needed, and that is what starts loading further
        // pages.
        val unassignedUsers = controller.boRoomListState
            .collectAsLazyPagingItems()

        // The dialog flag and the room chosen for deletion. remember keeps them across
        // recompositions but not when the panel leaves composition, so a pending confirmation is
        // lost if the screen switches panels.
        var showDeleteRoomDialog by remember { mutableStateOf(false) }
        var deleteRoomItem by remember { mutableStateOf(ZmRoomLabelItem()) }

        if (showDeleteRoomDialog) {
            // Rooms with a template name are titled from the template string with their index;
            // other rooms use roomName as it is.
            val roomName = if (deleteRoomItem.isTemplateName) {
                stringResource(R.string.zm_txt_template_room_name_528638, deleteRoomItem.index)
            } else {
                deleteRoomItem.roomName
            }
            // Confirm removes the room by roomId. Both buttons clear the flag and reset the
            // remembered room to a blank ZmRoomLabelItem.
            ZMAlertDialog(
                modifier = Modifier.padding(horizontal = 48.dp),
                variation = DialogStyle.Default,
                confirmText = stringResource(id = R.string.zm_btn_ok),
                dismissText = stringResource(id = R.string.zm_btn_no),
                text = stringResource(id = R.string.zm_title_delete_contact_150672, roomName),
                onConfirmBtnClicked = {
                    controller.onClickRemove(deleteRoomItem.roomId)
                    showDeleteRoomDialog = false
                    deleteRoomItem = ZmRoomLabelItem()
                },
                onDismissBtnClicked = {
                    showDeleteRoomDialog = false
                    deleteRoomItem = ZmRoomLabelItem()
                }
            )
        }

        val listState = rememberLazyListState()
        // While the BO status is 2, rooms stay editable only if the controller allows it.
        val enabled = boStatus != 2 || controller.canEditWhileStart

        LazyColumn(
            modifier = modifier.padding(horizontal = 24.dp),
            state = listState,
        ) {
            // RoomListItemContent returns a LazyItemScope function, which is invoked here with
            // this item's scope to draw the leading row.
            item { RoomListItemContent(this@ZmCreateBOPage, boStatus)(this) }
            // itemCount can include slots not loaded yet. A null slot renders nothing because of
            // the ?.also, so an unloaded room takes no space until its page arrives.
            items(count = unassignedUsers.itemCount) { index ->
                unassignedUsers[index]?.also {
                    // Each label gets a copy of the room item that carries this page's fold,
                    // rename, name-change and rename-done handlers; name edits go to onNameChanged
                    // keyed by roomId. A label click goes to onClickAssignToRoomLabel, and a
                    // delete click stores the item and opens the dialog above.
                    MultiInstRoomLabelItemView(
                        roomLabelItem = it.copy(
                            onClickFold = RoomLabelFoldAction(this@ZmCreateBOPage, it),
                            onClickRename = RoomLabelRenameAction(this@ZmCreateBOPage, it),
                            onNameChanged = { name -> controller.onNameChanged(it.roomId, name) },
                            onClickRenameDone = { controller.onClickRenameDone(it) },
                        ),
                        index = index,
                        enabled = enabled,
                        onClickLabel = { roomLabelItem ->
                            controller.onClickAssignToRoomLabel(roomLabelItem)
                        },
                        onClickDeleteLabel = { labelItem ->
                            deleteRoomItem = labelItem
                            showDeleteRoomDialog = true
                        },
                    )
                    // An unfolded room lists its users below its label.
                    if (it.unFold) {
                        // Users come from a per-room paging flow looked up by roomId; if the map
                        // has no entry for the room, nothing is drawn. A plain loop emits all
                        // loaded users inside this one lazy item, so a large room is composed in
                        // full rather than lazily.
                        controller.roomUserPagingDataList[it.roomId]?.collectAsLazyPagingItems()?.let { users ->
                            for (userIndex in 0 until users.itemCount) {
                                // Each user row is given a copy of the room that carries the
                                // current boStatus, along with the move-to action bound to this
                                // page.
                                RoomLabelUserItemContent(userIndex, users, it.copy(boStatus = boStatus), RoomUserMoveToAction(this@ZmCreateBOPage))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets users from the unassigned list be picked for the room in selectedRoomFlow, whose name
     * goes into the title through ZmRoomLabelUtils.getRoomName. The Assign button is enabled only
     * while hasSelectedUsers is true. Close and Assign call onClickAssignToRoomDone with false and
     * true respectively.
     */
    @Composable
    private fun AssignToRoomPanel() {
        val selectedRoomLabelState = controller.selectedRoomFlow
            .collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1800),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_white_close),
                    contentDescription = stringResource(id = R.string.zm_btn_close),
                    modifier = Modifier
                        .clickable {
                            controller.onClickAssignToRoomDone(false)
                        },
                    tint = Color.White,
                )

                Text(
                    text = stringResource(
                        R.string.zm_txt_move_to_room_528638,
                        ZmRoomLabelUtils.getRoomName(selectedRoomLabelState.value)
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.zm_v1_white),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                )
            }

            // Uses the same paged source as the expanded list in unAssignedRoomLabel, rendered
            // here by AssignToRoomUserList.
            val roomLabels = controller.unAssignedUserPagingData
                .collectAsLazyPagingItems()

            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 24.dp),
                content = AssignToRoomUserList(roomLabels, this@ZmCreateBOPage),
            )

            Spacer(modifier = Modifier.height(12.dp))

            ZmBasicButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = controller.hasSelectedUsers,
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Primary,
                text = stringResource(id = R.string.zm_txt_assign_528638),
                onClick = {
                    controller.onClickAssignToRoomDone(true)
                },
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    private fun static_readBoConfigs(configs: State<BoConfigs>): BoConfigs {
        return configs.value
    }

    private fun static_setFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    private fun static_readBoConfigsSnapshot(configs: State<BoConfigs>): BoConfigs {
        return configs.value
    }

    private fun static_setLongValue(value: MutableState<Long>, newValue: Long) {
        value.value = newValue
    }

    private fun static_readBoConfigsCopy(configs: State<BoConfigs>): BoConfigs {
        return configs.value
    }

    private fun static_getRoomLabelItem(item: MutableState<ZmRoomLabelItem>): ZmRoomLabelItem {
        return item.value
    }

    private fun static_readBoConfigsLatest(configs: State<BoConfigs>): BoConfigs {
        return configs.value
    }

    private fun static_readIntState(state: State<Int>): Int {
        return state.value
    }

    private fun static_readFlag(flag: MutableState<Boolean>): Boolean {
        return flag.value
    }

    private fun static_setRoomLabelItem(
        item: MutableState<ZmRoomLabelItem>,
        newValue: ZmRoomLabelItem,
    ) {
        item.value = newValue
    }

    /**
     * Bottom section for the started and stopping states. After a 12dp gap, status 3 shows the
     * full-width stopping warning with no side padding. Any other value shows the padded started
     * controls with a 24dp gap below them.
     */
    @Composable
    fun StartedBottomPanel(boStatus: Int) {
        Spacer(modifier = Modifier.height(12.dp))
        if (boStatus == 3) {
            showStoppingBottomPanel()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                showStartedBottomPanel()
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * Radio groups for the variant where getLoadingState() is true: who to include, how to assign,
     * and, only when attendees are included, how to assign attendees. Each group's selection is
     * derived from boConfigs, and each pick is handed to a controller callback, so what is shown
     * as selected follows the configs.
     */
    @Composable
    private fun WBPreCreateCenterContent(
        modifier: Modifier = Modifier,
        boConfigs: BoConfigs,
    ) {
        /**
         * StringResource R.string.zm_txt_create_bo_include_528638
         */
        val varCreateBoInclude = stringResource(R.string.zm_txt_create_bo_include_528638)
        val varCreateBoIncludeAttendee =
            stringResource(R.string.zm_txt_create_bo_include_attendee_528638)
        val varCreateBoPanelistOnly = stringResource(R.string.zm_txt_create_bo_panelist_only_528638)
        // Include group: FIRST (include attendees) when isIncludeAttendee() is true, otherwise
        // SECOND (panelists only).
        val currentBOSelection =
            if (boConfigs.isIncludeAttendee()) ZmPreCreateRadioEnum.FIRST else ZmPreCreateRadioEnum.SECOND
        // Logged on every recomposition of this content, with the chosen include option.
        Logger2.log(
            TAG,
            ",WBPreCreateCenterContent pIndex==" + currentBOSelection
        )

        // The trailing lambda is the selection callback: the chosen enum goes to
        // onIncludeOptionSelected.
        val zmPreCreateOptionItem = ZmPreCreateOptionItem(
            title = varCreateBoInclude,
            selectedOption = currentBOSelection,
            firstOptionText = varCreateBoIncludeAttendee,
            secondOptionText = varCreateBoPanelistOnly,
        ) {
            controller.onIncludeOptionSelected(it)
        }

        /**
         * StringResource R.string.zm_txt_create_bo_Assignment_528638
         */
        val varTxtCreateBoAssignment =
            stringResource(R.string.zm_txt_create_bo_Assignment_528638)
        val varCreateBoAssignmentAuto =
            stringResource(R.string.zm_txt_create_bo_Assignment_auto_528638)
        val varCreateBoAssignmentManually =
            stringResource(R.string.zm_txt_create_bo_Assignment_manually_528638)
        val varCreateBoAssignmentChoose =
            stringResource(R.string.zm_txt_create_bo_Assignment_choose_528638)
        // Maps the assignment type to the three radios. 1 gives FIRST (automatic). 2 gives THIRD
        // when isAllowChooseRoom() is true and SECOND (manual) otherwise. Any other value falls
        // back to FIRST. For example, type 2 with choosing allowed selects the third, choose-room
        // option.
        val currentAssignmentSelection = when (boConfigs.assignmentType()) {
            1 -> {
                ZmPreCreateRadioEnum.FIRST
            }

            2 -> {
                if (boConfigs.isAllowChooseRoom()) {
                    ZmPreCreateRadioEnum.THIRD
                } else {
                    ZmPreCreateRadioEnum.SECOND
                }
            }

            else -> {
                ZmPreCreateRadioEnum.FIRST
            }
        }
        // hasThirdOption adds the choose-room radio. The picked option goes to
        // onAssignmentOptionSelected.
        val zmPreCreateAssignmentOptionItem = ZmPreCreateOptionItem(
            title = varTxtCreateBoAssignment,
            selectedOption = currentAssignmentSelection,
            firstOptionText = varCreateBoAssignmentAuto,
            secondOptionText = varCreateBoAssignmentManually,
            thirdOptionText = varCreateBoAssignmentChoose,
            hasThirdOption = true,
        ) {
            controller.onAssignmentOptionSelected(it)
        }

        // Scrolls within the weighted height preCreatePanel gives it, so a long attendee section
        // does not push the create button off the screen.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            renderPreCreateRadioPanel(zmPreCreateOptionItem)
            Spacer(modifier = Modifier.height(24.dp))
            renderPreCreateRadioPanel(zmPreCreateAssignmentOptionItem)
            Spacer(modifier = Modifier.height(24.dp))
            if (boConfigs.isIncludeAttendee()) {
                // wb with include attendee, need show include attendee section
                val varTxtCreateBoAttendeeAssignment =
                    stringResource(R.string.zm_txt_create_bo_attendee_Assignment_528638)
                val varCreateBoAssignmentAuto =
                    stringResource(R.string.zm_txt_create_bo_Assignment_auto_528638)
                val varCreateBoAttendeeAssignmentChoose =
                    stringResource(R.string.zm_txt_create_bo_attendee_Assignment_choose_528638)
                // Attendee type 1 selects FIRST (automatic). Every other value, 0 or 2 for
                // instance, selects SECOND (choose).
                val currentAttendeeAssignmentSelection = when (boConfigs.attendeeAssignmentType()) {
                    1 -> {
                        ZmPreCreateRadioEnum.FIRST
                    }

                    else -> {
                        ZmPreCreateRadioEnum.SECOND
                    }
                }
                // Reuses the automatic label with an attendee-specific choose label. The pick goes
                // to onAttendeeAssignmentOptionSelected.
                val zmPreCreateAttendeeAssignmentOptionItem = ZmPreCreateOptionItem(
                    title = varTxtCreateBoAttendeeAssignment,
                    selectedOption = currentAttendeeAssignmentSelection,
                    firstOptionText = varCreateBoAssignmentAuto,
                    secondOptionText = varCreateBoAttendeeAssignmentChoose,
                ) {
                    controller.onAttendeeAssignmentOptionSelected(it)
                }
                renderPreCreateRadioPanel(zmPreCreateAttendeeAssignmentOptionItem)
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * Single assignment radio group for the variant where getLoadingState() is false, using the
     * meeting wording for the title and the choose option. The type-to-radio mapping and the
     * callback are the same as in WBPreCreateCenterContent.
     */
    @Composable
    private fun MBPreCreateContent(boConfigs: BoConfigs) {
        /**
         * StringResource R.string.zm_txt_create_meeting_bo_Assignment_958204
         */
        val varTxtCreateMeetingBoAssignment =
            stringResource(R.string.zm_txt_create_meeting_bo_Assignment_958204)
        val varCreateBoAssignmentAuto =
            stringResource(R.string.zm_txt_create_bo_Assignment_auto_528638)
        val varCreateBoAssignmentManually =
            stringResource(R.string.zm_txt_create_bo_Assignment_manually_528638)
        val varCreateBoAssignmentChoose =
            stringResource(R.string.zm_txt_create_meeting_bo_Assignment_choose_958204)
        val currentAssignmentSelection = when (boConfigs.assignmentType()) {
            1 -> {
                ZmPreCreateRadioEnum.FIRST
            }

            2 -> {
                if (boConfigs.isAllowChooseRoom()) {
                    ZmPreCreateRadioEnum.THIRD
                } else {
                    ZmPreCreateRadioEnum.SECOND
                }
            }

            else -> {
                ZmPreCreateRadioEnum.FIRST
            }
        }
        val zmPreCreateAssignmentOptionItem = ZmPreCreateOptionItem(
            title = varTxtCreateMeetingBoAssignment,
            selectedOption = currentAssignmentSelection,
            firstOptionText = varCreateBoAssignmentAuto,
            secondOptionText = varCreateBoAssignmentManually,
            thirdOptionText = varCreateBoAssignmentChoose,
            hasThirdOption = true,
        ) {
            controller.onAssignmentOptionSelected(it)
        }

        renderPreCreateRadioPanel(zmPreCreateAssignmentOptionItem)
        // There is no weight here, so this content takes only its own height and the bottom
        // content sits directly under it.
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * A 48dp row for choosing the main session as the move target. Tapping it calls
     * onSelectMainSession, and both the highlight and the check mark follow
     * controller.mainSessionSelected.
     */
    @Composable
    internal fun renderMoveMainSession() {
        val textColor = LocalZMPrismColors.current.textPrimary
        // clickable comes before clip in the chain, so the background is clipped to the 6dp
        // rounded shape while the touch handling sits outside the clip.
        Row(
            modifier = Modifier
                .clickable {
                    controller.onSelectMainSession()
                }
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    color = if (controller.mainSessionSelected) {
                        LocalZMPrismColors.current.background
                    } else {
                        Color.Transparent
                    }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The text's semantics are cleared, so it adds no spoken label to the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
                    .clearAndSetSemantics {
                    },
                text = stringResource(id = R.string.zm_txt_bo_room_main_session_528638),
                textAlign = TextAlign.Start,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // Alpha 0 hides the check mark but keeps its 13x10dp space, so the text keeps the same
            // width whether the row is selected or not.
            Image(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(13.dp, 10.dp)
                    .alpha(if (controller.mainSessionSelected) 1f else 0f)
                    .clearAndSetSemantics {
                    },
                painter = painterResource(id = R.drawable.ic_move_to_room_selected),
                contentDescription = "selected",
                contentScale = ContentScale.Crop
            )

        }
    }

    /**
     * Builds the hint for how many users each room gets from preCreateUserCount and
     * templateRoomCount. An even split names one number; an uneven split names the floor and the
     * floor plus one. Examples: 6 users in 3 rooms gives the plural form with 2; 7 in 3 gives 2
     * with remainder 1, so 2 and 3; 2 in 5 gives 0 with a remainder, so the zero-or-one string; 3
     * in 3 gives the one-user string.
     */
    @Composable
    private fun getPerRoomStr(): String {
        val countInt = controller.templateRoomCount
        // pre-create user count
        val preUserCount = controller.preCreateUserCount.toInt()
        // Zero users also take this branch: 0 divided by the room count is 0 with no remainder, so
        // the plural string is formatted with 0.
        val usersCountPerRoom = if (preUserCount != 1) {
            val usersPerRoom = preUserCount / countInt
            if (preUserCount % countInt == 0) {
                if (usersPerRoom == 1) {
                    stringResource(
                        id = R.string.zm_txt_create_bo_one_user_count_per_room_528638,
                    )
                } else {
                    stringResource(
                        id = R.string.zm_txt_create_bo_users_count_per_room_528638,
                        usersPerRoom
                    )
                }
            } else {
                if (usersPerRoom == 0) {
                    stringResource(
                        id = R.string.zm_txt_create_bo_0_one_user_count_per_room_528638,
                    )
                } else {
                    stringResource(
                        id = R.string.zm_txt_create_bo_0_users_count_per_room_528638,
                        usersPerRoom,
                        usersPerRoom + 1
                    )
                }
            }
        } else {
            // A single user is handled here. With one room the one-user string is shown; with more
            // rooms it is the zero-or-one string, since at most one room can receive that user.
            if (countInt == 1) {
                stringResource(
                    id = R.string.zm_txt_create_bo_one_user_count_per_room_528638,
                )
            } else {
                stringResource(
                    id = R.string.zm_txt_create_bo_0_one_user_count_per_room_528638,
                )
            }
        }
        return usersCountPerRoom
    }

    /**
     * Bottom panel shown while the rooms are open: the broadcast input row while broadcasting,
     * otherwise the remaining time, the broadcast button and the close-rooms button.
     */
    @Composable
    private fun showStartedBottomPanel() {
        // broadcastFlow decides the whole layout. isBroadcastEnabled() swaps the timer and buttons
        // for the message row, and isBroadcastAvailable() decides whether the broadcast button
        // appears.
        val boUiState by controller.broadcastFlow.collectAsStateWithLifecycle()
        if (boUiState.isBroadcastEnabled()) {
            val keyboardController = LocalSoftwareKeyboardController.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The message text lives in the controller: each edit goes to
                // onBroadcastMessageChanged, and the field shows broadcastMessage() from the next
                // state. The keyboard's done action hides the keyboard and then sends through
                // onClickBroadcast, the same call the send icon makes.
                ZMTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 10.dp),
                    value = boUiState.broadcastMessage(),
                    hintStr = stringResource(id = R.string.zm_txt_bo_broadcast_hint_528638),
                    onValueChange = { text -> controller.onBroadcastMessageChanged(text) },
                    onClickClear = { controller.onBroadcastMessageChanged("") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        controller.onClickBroadcast()
                    }),
                    variation = ZMTextFieldVariation.Outlined
                )
                // The cancel icon calls toggleBroadcastEnabled, the same call the broadcast button
                // makes, so it switches back to the timer and buttons. Both icons get the field's
                // 10dp top padding so that they line up with it.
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
            // Read for the timer switch and for the close countdown placed in the dialog text.
            val boConfigs by controller.boConfigsFlow.collectAsStateWithLifecycle()
            // Local to this branch: turning broadcast on removes the branch and forgets a pending
            // dialog.
            var showCloseRoomDialog by remember { mutableStateOf(false) }

            if (showCloseRoomDialog) {
                // With the close countdown enabled, the message includes closeCountdown();
                // otherwise the plain end-all message is used.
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
                // Confirm stops the rooms through stopBo and hides the dialog; dismissing only
                // hides it. The dismiss lambda is remembered, so the same instance is passed on
                // each recomposition.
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
            // timerRemainingSeconds is above zero. The countdown starts from that value.
            if (boConfigs.isTimerEnabled() && controller.timerRemainingSeconds > 0) {
                // This state is remembered without a key, so the start value is read from
                // timerRemainingSeconds only when this branch first enters composition. Later changes to
                // timerRemainingSeconds are not picked up. Turning broadcast on drops this state, and
                // turning it off again restarts the count from timerRemainingSeconds.
                val time = remember {
                    mutableStateOf(controller.timerRemainingSeconds)
                }
                // Reading time.value here subscribes this composable. Each decrement therefore
                // recomposes it and hands the new value to the effect as its key.
                val sec = time.value

                // Counts the remaining time down by one every second.
                LaunchedEffect(
                    key1 = sec,
                    block = remember<suspend CoroutineScope.() -> Unit> {
                        {
                            // A new key cancels and relaunches the effect, so each run waits one
                            // second and lowers the value once. From 3 it goes to 2, 1 and 0 over
                            // about three seconds, and the run keyed on 0 ends without a change.
                            delay(1000L)
                            if (time.value > 0) {
                                time.value -= 1
                            }
                        }
                    }
                )
                // When the countdown reaches zero, the rooms are stopped once from an effect.
                if (time.value.toInt() == 0) {
                    // Keyed on Unit, this effect does not relaunch on recomposition. It would run
                    // again only if this branch left composition and came back while at zero.
                    LaunchedEffect(Unit) {
                        controller.stopBo()
                    }
                }
                // BoTimeUtils.formatTime turns the remaining seconds into the text placed, bold
                // and padded with spaces, between the progress and remaining strings.
                val timeLeft = BoTimeUtils.formatTime(time.value)

                // Three 13sp spans: lead text in the secondary colour, the time in bold primary
                // colour, and tail text in the secondary colour again. The result is centred in a
                // full-width box.
                val text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = LocalZMPrismColors.current.textSecondary,
                            fontSize = 13.sp
                        )
                    ) {
                        append(stringResource(id = R.string.zm_txt_bo_progress_528638))
                    }
                    withStyle(
                        SpanStyle(
                            color = LocalZMPrismColors.current.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(" $timeLeft ")
                    }
                    withStyle(
                        SpanStyle(
                            color = LocalZMPrismColors.current.textSecondary,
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
            // Shown only while isBroadcastAvailable() is true. Tapping it turns broadcast on,
            // which replaces this whole column with the message row on the next state.
            if (boUiState.isBroadcastAvailable()) {
                ZmBasicButton(modifier = Modifier.fillMaxWidth(),
                    variation = ZMPrismButtonVariation.Filled,
                    buttonStyle = ButtonStyle.Secondary,
                    text = stringResource(id = R.string.zm_txt_bo_broadcast_528638),
                    onClick = {
                        controller.toggleBroadcastEnabled()
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Close-rooms does not stop the rooms itself; it only opens the confirmation dialog
            // above. The remembered click lambda does nothing but set the remembered dialog flag.
            ZmBasicButton(modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Filled,
                buttonStyle = ButtonStyle.Tertiary,
                text = stringResource(id = R.string.zm_txt_close_room_528638),
                onClick = remember {
                    {
                        showCloseRoomDialog = true
                    }
                },
                colors = ButtonColors(
                    containerColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                    contentColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_white),
                    disabledContainerColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                    disabledContentColor = colorResource(id = us.zoom.videomeetings.R.color.zm_v1_red_A300),
                )
            )
        }
    }

    /**
     * show the bottom warning panel for stop breakout
     */
    @Composable
    private fun showStoppingBottomPanel() {
        // Seeded from closeCountdownSeconds only when the panel first enters composition; later
        // changes in the controller do not reset it.
        var closeTime by remember { mutableStateOf(controller.closeCountdownSeconds) }
        // Restarts on every change of the remaining time and counts it down
        LaunchedEffect(closeTime) {
            // Stops at zero: the run keyed on 0 skips the delay and never changes the key again,
            // so the effect stays idle. Starting from 2, the panel shows 2, then 1, then the
            // closed-soon tip.
            if (closeTime > 0) {
                delay(1000)
                closeTime -= 1
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.zm_v1_yellow_650)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(modifier = Modifier.align(Alignment.Center)) {
                    // The warning icon has no description and its semantics are cleared, so only
                    // the tip text is announced.
                    Image(
                        painter = painterResource(id = R.drawable.zm_ic_warning),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clearAndSetSemantics {

                            }
                    )
                    // A positive value is formatted into the close tip as seconds; zero switches
                    // to the closed-soon text.
                    val contentText = if (closeTime > 0) {
                        stringResource(id = R.string.zm_txt_bo_room_close_tip_528638, closeTime)
                    } else {
                        stringResource(id = R.string.zm_txt_bo_room_closed_soon_tip_528638)
                    }
                    Text(
                        text = contentText,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }
        }
    }
}
