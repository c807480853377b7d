/*
 * Composable functions that draw the panels and rows of a room-creation and room-management
 * screen. The screens covered are a radio panel with up to three choices, switch rows with an
 * optional numeric field, a more-options sheet, move-to-room rows, user rows and room header rows
 * that can expand into a paged user list. Every function is stateless. It reads what to show from
 * the item object it is given and reports taps and edits only by invoking that item's callbacks,
 * so the caller must supply a new item for the display to change. Most rows build one spoken
 * description and set it with clearAndSetSemantics on the row, which replaces the semantics of the
 * row's children so a screen reader announces one combined label. RoomLabelRow draws one
 * RoomUserRow per loaded paging item, and renderPreCreateRadioPanel draws each choice through
 * TextRadio.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage

import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmBoOptionsItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoreOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoveToRoomItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmPreCreateOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmPreCreateRadioItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomUserItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.businessline.meeting.utils.AvatarUtils
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.prism.compose.widgets.button.ZMPrismButtonSize
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.checkbox.ZMCheckbox
import us.zoom.prism.compose.widgets.checkbox.ZMPrismCheckboxVariation
import us.zoom.prism.compose.widgets.radiobutton.ZMRadioButton
import us.zoom.prism.compose.widgets.switches.ZMSwitch
import us.zoom.prism.compose.widgets.textfield.ZMTextField
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldSize
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldState
import us.zoom.prism.compose.widgets.textfield.ZMTextFieldVariation
import us.zoom.videomeetings.R

/**
 * Draws a bold title and then two or three TextRadio rows. Which row shows as selected comes only
 * from preCreateBOoptionItem.selectedOption. A tap calls onOptionSelected with that row's enum
 * value, and nothing changes on screen until the caller passes an item whose selectedOption
 * matches.
 */
@Composable
fun renderPreCreateRadioPanel(
    preCreateBOoptionItem: ZmPreCreateOptionItem
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = preCreateBOoptionItem.title,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each row repeats this state lookup: the selected string is used when selectedOption
        // equals the row's enum value, and the unselected string is used otherwise. The same two
        // resources are used again for the second and third rows.
        val stateDescription = if (preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.FIRST) {
            stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
        } else {
            stringResource(id = R.string.zm_accessibility_icon_item_unselected_151495)
        }
        // The spoken label joins four comma-separated parts: state, option text, the radio-button
        // word, and a position string formatted with the row's index and the total count. For the
        // first row with hasThirdOption true, the position string is formatted with 1 and 3. With
        // hasThirdOption false it is formatted with 1 and 2.
        val contentDescription = "$stateDescription," +
            "${preCreateBOoptionItem.firstOptionText}," +
            "${stringResource(id = R.string.zm_msg_radio_button_292937)}," +
                stringResource(
                    id = R.string.zm_pbx_voicemail_accessibility_of_330349,
                    1,
                    if (preCreateBOoptionItem.hasThirdOption) 3 else 2
                )
        // ZmPreCreateRadioItem is built positionally as (selected, description, text), with the
        // trailing lambda used as the tap handler that TextRadio invokes from both the row and the
        // radio button.
        TextRadio(
            ZmPreCreateRadioItem(
                preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.FIRST,
                contentDescription,
                preCreateBOoptionItem.firstOptionText
            ) {
                preCreateBOoptionItem.onOptionSelected(ZmPreCreateRadioEnum.FIRST)
            }
        )

        // Same pattern as the first row, but with SECOND and position 2, so the total is 3 or 2
        // depending on hasThirdOption.
        val stateDescriptionSecond = if (preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.SECOND) {
            stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
        } else {
            stringResource(id = R.string.zm_accessibility_icon_item_unselected_151495)
        }
        val contentDescriptionSecond = "$stateDescriptionSecond," +
            "${preCreateBOoptionItem.secondOptionText}," +
            "${stringResource(id = R.string.zm_msg_radio_button_292937)}," +
            stringResource(
                id = R.string.zm_pbx_voicemail_accessibility_of_330349,
                2,
                if (preCreateBOoptionItem.hasThirdOption) 3 else 2
            )
        TextRadio(
            ZmPreCreateRadioItem(
                preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.SECOND,
                contentDescriptionSecond,
                preCreateBOoptionItem.secondOptionText
            ) {
                preCreateBOoptionItem.onOptionSelected(ZmPreCreateRadioEnum.SECOND)
            }
        )

        // The third row needs both hasThirdOption and a non-null thirdOptionText. The null check
        // also smart-casts thirdOptionText so it can be passed as the row text below. Its position
        // string is formatted with a fixed 3 of 3.
        if (preCreateBOoptionItem.hasThirdOption && preCreateBOoptionItem.thirdOptionText != null) {
            val stateDescriptionThird =
                if (preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.THIRD) {
                    stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
                } else {
                    stringResource(id = R.string.zm_accessibility_icon_item_unselected_151495)
                }
            val contentDescriptionThird = "$stateDescriptionThird," +
                "${preCreateBOoptionItem.thirdOptionText}," +
                "${stringResource(id = R.string.zm_msg_radio_button_292937)}," +
                stringResource(
                    id = R.string.zm_pbx_voicemail_accessibility_of_330349,
                    3,
                    3
                )
            TextRadio(
                ZmPreCreateRadioItem(
                    preCreateBOoptionItem.selectedOption == ZmPreCreateRadioEnum.THIRD,
                    contentDescriptionThird,
                    preCreateBOoptionItem.thirdOptionText
                ) {
                    preCreateBOoptionItem.onOptionSelected(ZmPreCreateRadioEnum.THIRD)
                }
            )
        }
    }
}

/**
 * Draws one switch row and, below it, a numeric entry field that appears only while the switch is
 * on and the item has an input option, followed by a divider. Tapping anywhere on the row or on
 * the switch calls the same onSwitcherClicked, so isChecked only flips when the caller supplies an
 * updated item.
 */
@Composable
fun renderBoOptionsItem(
    zmBoOptionsItem: ZmBoOptionsItem
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(colorResource(id = R.color.zm_v1_gray_1400)),
        horizontalAlignment = Alignment.Start
    ) {
        // The switch label reads on or off from isChecked, with the option title formatted into
        // the chosen string. It replaces the semantics of the title and the switch, so only this
        // label is announced for the row.
        val switchDescription = if (zmBoOptionsItem.isChecked) {
            stringResource(id = R.string.zm_ax_switch_on_584257, zmBoOptionsItem.optionTitle)
        } else {
            stringResource(id = R.string.zm_ax_switch_off_584257, zmBoOptionsItem.optionTitle)
        }
        Row(
            modifier = Modifier.Companion
                .clearAndSetSemantics {
                    contentDescription = switchDescription
                }
                .clickable {
                    zmBoOptionsItem.onSwitcherClicked.invoke()
                }
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.Companion.weight(1f),
                text = zmBoOptionsItem.optionTitle,
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Companion.Normal,
                textAlign = TextAlign.Companion.Start
            )
            // The switch repeats the row's handler so a tap on the thumb has the same effect as a
            // tap on the rest of the row. The two trailing boolean arguments are passed
            // positionally.
            ZMSwitch(
                checked = zmBoOptionsItem.isChecked,
                onCheckedChange = {
                    zmBoOptionsItem.onSwitcherClicked.invoke()
                },
                false,
                true
            )
        }

        // When the switch is off or hasInputOption is false, nothing below the row is drawn, and
        // the input value is simply not shown. Nothing here clears it.
        if (zmBoOptionsItem.hasInputOption && zmBoOptionsItem.isChecked) {
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = zmBoOptionsItem.inputOptionTitle,
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Normal,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(6.dp))

            val keyboardController = LocalSoftwareKeyboardController.current
            // The field's spoken label is the input title followed by a string formatted with the
            // current inputValue, so it is rebuilt on every recomposition as the value changes.
            val contentDescription =
                "${zmBoOptionsItem.inputOptionTitle}, ${stringResource(id = R.string.zm_accessbility_new_bo_option_editbox_room_914017, zmBoOptionsItem.inputValue)}"
            // onValueChange forwards only text that parses as an Int, and any other text sends an
            // empty string instead. For example, "12" and "-5" pass as typed, while "12a" becomes
            // "". A value beyond Int range such as "99999999999" also becomes "", because
            // toIntOrNull returns null on overflow. The number keyboard limits what can be typed,
            // and Done only hides it.
            ZMTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .clearAndSetSemantics {
                        this.contentDescription = contentDescription
                    },
                value = zmBoOptionsItem.inputValue,
                onValueChange = { newText ->
                    if (newText.toIntOrNull() != null) {
                        zmBoOptionsItem.onInputChanged.invoke(newText)
                    } else {
                        zmBoOptionsItem.onInputChanged.invoke("")
                    }
                },
                onClickClear = {
                    zmBoOptionsItem.onInputChanged.invoke("")
                },
                hintStr = zmBoOptionsItem.hintInput,
                variation = ZMTextFieldVariation.Outlined,
                state = ZMTextFieldState.Normal,
                size = ZMTextFieldSize.Default,
                trailingIcon = {
                    Icon(
                        imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_white_close),
                        contentDescription = null
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Number,
                    imeAction = ImeAction.Companion.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    // The divider sits outside the Column, so it is emitted directly into the caller's layout
    // after the option block rather than inside its gray background.
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(id = R.color.zm_v1_gray_1200),
    )
}

/**
 * Draws a sheet with a focused title, a rounded group of three actions (recreate, add room,
 * options) separated by dividers, and a centered cancel entry. Each entry only invokes the
 * matching callback on moreOptionItem. Add room is the only entry that can be disabled.
 */
@Composable
fun renderMoreOptionBottomSheet(
    moreOptionItem: ZmMoreOptionItem,
) {

    // padding comes before background, so the 24dp side margins stay outside the rounded gray area
    // instead of being painted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .background(
                color = colorResource(id = R.color.zm_v1_gray_2900),
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        val title = stringResource(id = R.string.zm_txt_more_option_528638)
        // The FocusRequester is remembered so the same instance stays attached to the title across
        // recompositions. The effect below needs that attachment to have a target.
        val focusRequester = remember { FocusRequester() }
        Text(
            modifier = Modifier
                .clearAndSetSemantics {
                    contentDescription = title
                }
                .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .focusRequester(focusRequester),
            text = title,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 24.sp,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Bold
        )

        // LaunchedEffect keyed on Unit runs once after the sheet first enters composition, when
        // the title's focusRequester is already attached. It moves focus to the title when the
        // sheet opens. It runs again only if the sheet leaves composition and is shown anew.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // The inner group applies padding before background, so its rounded background is inset
        // 18dp on every side inside the outer sheet.
        Column(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1400),
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            val recreateContentDescription = stringResource(
                id = R.string.zm_accessibility_button_99142,
                stringResource(id = R.string.zm_txt_recreate_528638)
            )
            // clickable is applied before the start padding, so the tap target spans the full
            // width, including the 12dp inset in front of the text.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        moreOptionItem.onClickRecreate.invoke()
                    }
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .clearAndSetSemantics {
                        contentDescription = recreateContentDescription
                    },
                text = stringResource(id = R.string.zm_txt_recreate_528638),
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.zm_v1_gray_1200),
            )

            val addRoomContentDescription = stringResource(
                id = R.string.zm_accessibility_button_99142,
                stringResource(id = R.string.zm_txt_add_room_528638)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // When canAddRoom is false the click is disabled and the text turns dark gray. The
            // spoken label stays the same as when it is enabled.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = moreOptionItem.canAddRoom) {
                        moreOptionItem.onClickAddRoom.invoke()
                    }
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .clearAndSetSemantics {
                        contentDescription = addRoomContentDescription
                    },
                text = stringResource(id = R.string.zm_txt_add_room_528638),
                color = if (moreOptionItem.canAddRoom) {
                    LocalZMPrismColors.current.textPrimary
                } else {
                    Color.DarkGray
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.zm_v1_gray_1200),
            )

            Spacer(modifier = Modifier.height(12.dp))

            val optionsContentDescription = stringResource(
                id = R.string.zm_accessibility_button_99142,
                stringResource(id = R.string.zm_txt_options_528638)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        moreOptionItem.onClickOptions.invoke()
                    }
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .clearAndSetSemantics {
                        contentDescription = optionsContentDescription
                    },
                text = stringResource(id = R.string.zm_txt_options_528638),
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        val cancelContentDescription = stringResource(
            id = R.string.zm_accessibility_button_99142,
            stringResource(id = R.string.zm_btn_cancel_160917)
        )
        // Cancel logs the tap before invoking onClickCancel. Unlike the other entries it has no
        // start padding and is centered across the sheet.
        Text(
            modifier = Modifier
                .clickable {
                    Logger2.log("MoreOptionBottomSheet", "onClickCancel")
                    moreOptionItem.onClickCancel.invoke()
                }
                .fillMaxWidth()
                .clearAndSetSemantics {
                    contentDescription = cancelContentDescription
                },
            text = stringResource(id = R.string.zm_btn_cancel_160917),
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Companion.Center
        )

        Spacer(modifier = Modifier.Companion.height(18.dp))
    }
}

/**
 * Draws one selectable room row showing name, user count and a check mark. A tap calls
 * currentItem.onClick, and the highlight and check follow currentItem.selected as supplied by the
 * caller.
 */
@Composable
fun renderMoveToRoomItem(
    currentItem: ZmMoveToRoomItem
) {
    // The ask-to-join string is appended directly after the room name with no separator added
    // here. The combined text is used both for display and for the spoken label.
    val nameValue = if (currentItem.askToJoin) {
        currentItem.roomName + stringResource(id = R.string.zm_txt_ask_to_join_528638)
    } else {
        currentItem.roomName
    }
    // The singular count string is used only when userCount is exactly 1, and every other value,
    // including 0, uses the plural string. For example, 1 uses the user-count string, while 0 or 3
    // use the users-count string.
    val userCountValue = if (currentItem.userCount == 1) {
        stringResource(id = R.string.zm_ax_room_user_count_528638, currentItem.userCount)
    } else {
        stringResource(id = R.string.zm_ax_room_users_count_528638, currentItem.userCount)
    }
    val selectedValue = if (currentItem.selected) {
        stringResource(id = R.string.zm_accessibility_icon_item_selected_19247)
    } else {
        stringResource(id = R.string.zm_accessibility_icon_item_unselected_151495)
    }
    // The spoken label joins name, count and selection state with spaces. Because the row clears
    // child semantics, the icon and text descriptions below are not announced separately.
    val contentDescription = "$nameValue $userCountValue $selectedValue"
    // clip before background gives the selected highlight 6dp rounded corners. Unselected rows
    // draw a transparent background, so only the selected row shows a shape.
    Row(
        modifier = Modifier
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            }
            .clickable {
                currentItem.onClick.invoke()
            }
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (currentItem.selected) {
                    LocalZMPrismColors.current.bgSecondary
                } else {
                    Color.Transparent
                }
            ),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            text = nameValue,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Companion.Normal,
            textAlign = TextAlign.Companion.Start
        )

        // The people icon and numeric count sit between the weighted name and the check mark, so a
        // long name shrinks instead of pushing the count off the row.
        Row(
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = R.drawable.icon_profile_boroom),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = "${currentItem.userCount}",
                color = LocalZMPrismColors.current.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Companion.Normal,
                textAlign = TextAlign.Companion.Start
            )
        }

        // The check mark is hidden with alpha 0 rather than removed, so its 13 by 10dp slot and
        // 12dp padding stay reserved. Rows therefore line up the same whether or not they are
        // selected.
        Image(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .size(width = 13.dp, height = 10.dp)
                .alpha(if (currentItem.selected) 1f else 0f),
            painter = painterResource(id = R.drawable.ic_move_to_room_selected),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws one radio choice as a full-width row. Both the row and the radio button call
 * radioItem.onClick, and the displayed selection comes only from radioItem.selected.
 */
@Composable
fun TextRadio(
    radioItem: ZmPreCreateRadioItem
) {
    // The row supplies the single spoken description, and the empty clearAndSetSemantics blocks on
    // the button and text below strip their own semantics so nothing is read twice.
    Row(
        modifier = Modifier.Companion
            .clickable {
                radioItem.onClick.invoke()
            }
            .fillMaxWidth()
            .clearAndSetSemantics {
                contentDescription = radioItem.contentDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        ZMRadioButton(
            modifier = Modifier.Companion.clearAndSetSemantics {

            },
            selected = radioItem.selected,
            onClick = {
                radioItem.onClick.invoke()
            }
        )

        Text(
            modifier = Modifier.Companion
                .weight(1f)
                .clearAndSetSemantics {

                },
            text = radioItem.text,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Companion.Normal,
            textAlign = TextAlign.Companion.Start
        )
    }
}

/**
 * Draws a user row with an avatar, the name and a checkbox for choosing users to assign. Tapping
 * the row or the checkbox calls onSelectChanged, and the checkbox shows On or Off from
 * isAssignSelected as supplied by the caller.
 */
@Composable
fun renderAssignToRoomUserRow(
    assignToRoomItem: ZmRoomUserItem
) {
    // When isPanelistFlagShow is true, the label string is appended to the user name, and that
    // combined text is both shown and spoken.
    val nameValue = if (assignToRoomItem.isPanelistFlagShow) {
        assignToRoomItem.userName + stringResource(id = R.string.zm_bo_partipant_label_528638)
    } else {
        assignToRoomItem.userName
    }
    // The spoken state uses checked or not-checked strings, matching the ToggleableState passed to
    // the checkbox below.
    val stateValue = if (assignToRoomItem.isAssignSelected) {
        stringResource(id = R.string.zm_msg_checked_292937)
    } else {
        stringResource(id = R.string.zm_msg_not_checked_292937)
    }
    val contentDescription = "$nameValue $stateValue"
    Row(
        modifier = Modifier
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            }
            .clickable {
                assignToRoomItem.onSelectChanged.invoke()
            }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Without an avatar URL, either null or empty, the row draws a 32dp rounded box filled
        // with the item's bgColor and the user's initials. Otherwise AsyncImage loads the URL into
        // the same 32dp clipped shape, so both cases take the same space.
        if (StringUtils2.isEmptyOrNull(assignToRoomItem.userAvatarUrl)) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        color = assignToRoomItem.bgColor,
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AvatarUtils.getNameInitials(
                        assignToRoomItem.userName
                    ),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            AsyncImage(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(12.dp)),
                model = assignToRoomItem.userAvatarUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        // The name takes the remaining width and is limited to one line, so the checkbox always
        // stays at the end of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            text = nameValue,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Companion.Normal,
            textAlign = TextAlign.Companion.Start,
            maxLines = 1
        )

        ZMCheckbox(
            modifier = Modifier,
            variation = ZMPrismCheckboxVariation.Default,
            state = if (assignToRoomItem.isAssignSelected) ToggleableState.On else ToggleableState.Off,
            onClick = {
                assignToRoomItem.onSelectChanged.invoke()
            }
        )
    }
}

/**
 * Draws one room member row with an avatar, a name with status suffixes and an optional move-to
 * button, followed by an 8dp gap. Unlike the assign row it sets no row-level description, so the
 * name text and the move-to icon are each announced on their own.
 */
@Composable
fun RoomUserRow(
    userItem: ZmRoomUserItem
) {
    // The suffix depends on two flags. A panelist who has joined gets the panelist label, and a
    // panelist who has not joined gets the panelist-not-joined label. A non-panelist who has
    // joined gets no suffix, and a non-panelist who has not joined gets the attendee-not-joined
    // label.
    val nameValue = if (userItem.isPanelistFlagShow) {
        if (!userItem.isNotJoinedFlagShow) {
            userItem.userName + stringResource(id = R.string.zm_bo_partipant_label_528638)
        } else {
            userItem.userName + stringResource(id = R.string.zm_bo_partipant_not_joined_label_528638)
        }
    } else {
        if (!userItem.isNotJoinedFlagShow) {
            userItem.userName
        } else {
            userItem.userName + stringResource(id = R.string.zm_bo_attendee_not_joined_label_528638)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // The initials box takes its color from AvatarUtils.getNameColor(userName) rather than
        // from the item's bgColor. The empty clearAndSetSemantics keeps both avatar forms silent
        // for accessibility.
        if (StringUtils2.isEmptyOrNull(userItem.userAvatarUrl)) {
            Box(
                modifier = Modifier
                    .clearAndSetSemantics {

                    }
                    .size(32.dp)
                    .background(
                        color = AvatarUtils.getNameColor(userItem.userName),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AvatarUtils.getNameInitials(
                        userItem.userName
                    ),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            AsyncImage(
                modifier = Modifier
                    .clearAndSetSemantics {

                    }
                    .size(32.dp)
                    .clip(RoundedCornerShape(12.dp)),
                model = userItem.userAvatarUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            text = nameValue,
            color = LocalZMPrismColors.current.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Companion.Normal,
            textAlign = TextAlign.Companion.Start,
            maxLines = 1
        )

        // The move-to button is drawn only when canShowMoveToBtn is true. Its tap calls
        // userItem.onClickMoveTo, which RoomLabelRow replaces per user so the caller learns which
        // user was chosen.
        if (userItem.canShowMoveToBtn) {
            val moveToContentDescription = stringResource(
                id = R.string.zm_ptt_accessibility_drop_list_570522,
                stringResource(id = R.string.zm_txt_create_bo_move_to_528638),
            )
            // Modifier order sets the layout. The border is drawn around a 32dp box, and the 6dp
            // inner padding leaves a 20dp icon inside it.
            Icon(
                modifier = Modifier
                    .clearAndSetSemantics {
                        contentDescription = moveToContentDescription
                    }
                    .clickable {
                        userItem.onClickMoveTo.invoke()
                    }
                    .border(
                        BorderStroke(1.dp, colorResource(id = R.color.zm_v1_gray_2700)),
                        RoundedCornerShape(6.dp)
                    )
                    .size(32.dp)
                    .padding(6.dp),
                imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_move_to_room),
                contentDescription = moveToContentDescription,
                tint = Color.White
            )
        }
    }

    // The spacer lies outside the Row, so each user row adds an 8dp gap to the caller's layout
    // below it.
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Draws a room header that is either a name editor or a summary with fold toggle, edit, delete and
 * join or assign buttons. When unfolded, the header also shows the room's users from
 * userPagingItems. All changes go through labelItem callbacks, and a move-to tap on any listed
 * user is reported through onClickMoveTo with that user's item.
 */
@Composable
fun RoomLabelRow(
    labelItem: ZmRoomLabelItem,
    userPagingItems: LazyPagingItems<ZmRoomUserItem>?,
    onClickMoveTo: (ZmRoomUserItem) -> Unit
) {
    // For a template-named room, the display name is formatted from a resource with
    // labelItem.index instead of using roomName.
    val roomNameValue =
        if (labelItem.isTemplateName) {
            stringResource(
                id = R.string.zm_txt_template_room_name_528638,
                labelItem.index
            )
        } else {
            labelItem.roomName
        }

    // The fold state string is chosen by labelItem.unFold. It is used for the fold icon's
    // description and inside the row's combined spoken label.
    val foldState = if (labelItem.unFold) {
        stringResource(id = R.string.zm_ax_expand_list_528638)
    } else {
        stringResource(id = R.string.zm_ax_collapse_list_528638)
    }
    // userCount is converted with toInt before the comparison, and the singular string is used
    // only when that value is exactly 1. For example, a count of 1 uses the user-count string,
    // while 0 or 4 use the users-count string.
    val userCountValue = if (labelItem.userCount.toInt() == 1) {
        stringResource(id = R.string.zm_ax_room_user_count_528638, labelItem.userCount)
    } else {
        stringResource(id = R.string.zm_ax_room_users_count_528638, labelItem.userCount)
    }
    // The combined label is name, count and fold state separated by commas. It is then formatted
    // into the drop-list string to give the header's spoken description.
    val foldContentDescription =
        "${roomNameValue}, $userCountValue, $foldState"
    val moveTo = stringResource(
        id = R.string.zm_ptt_accessibility_drop_list_570522,
        foldContentDescription
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The editor replaces the summary for as long as isEditingName is true. Both branches
            // sit in the same 48dp-minimum Row.
            if (labelItem.isEditingName) {
                // When boStatus equals 3 during editing, onClickCancelEdit is invoked during
                // composition and the function returns at once. Nothing else for this item is
                // emitted in that pass, including the expanded user list further down.
                if (labelItem.boStatus == 3) {
                    labelItem.onClickCancelEdit.invoke()
                    return
                }

                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current
                // The remembered FocusRequester ties the text field to the effect below. It lives
                // only while the editor branch is in composition, so a new one is created each
                // time editing starts.
                val focusRequester = remember { FocusRequester() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val contentDescription = stringResource(
                        id = R.string.zm_accessbility_new_bo_room_edit_914017,
                        labelItem.roomName
                    )
                    // onValueChange keeps at most the first 50 characters, counted as UTF-16 units
                    // by take. For example, pasting 60 characters sends only the first 50 to
                    // onNameChanged. The clear action sends an empty name, and Done hides the
                    // keyboard, calls onClickRenameDone and then clears focus, in that order.
                    ZMTextField(
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .weight(1f)
                            .clearAndSetSemantics {
                                this.contentDescription = contentDescription
                            },
                        value = labelItem.editingName,
                        onValueChange = { newText ->
                            // set max text len is 50
                            labelItem.onNameChanged.invoke(newText.take(50))
                        },
                        onClickClear = {
                            labelItem.onNameChanged.invoke("")
                        },
                        variation = ZMTextFieldVariation.Outlined,
                        state = if (labelItem.editingName.isEmpty()) {
                            ZMTextFieldState.Normal
                        } else {
                            ZMTextFieldState.Error
                        },
                        size = ZMTextFieldSize.Default,
                        trailingIcon = {
                            Icon(
                                imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_white_close),
                                contentDescription = null
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Companion.Text,
                            imeAction = ImeAction.Companion.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                labelItem.onClickRenameDone.invoke()
                                focusManager.clearFocus()
                            }
                        ),
                        maxLines = 1
                    )

                    // Because the editor leaves composition when editing ends, this effect runs
                    // each time the editor appears. Each run focuses the field so typing can start
                    // immediately.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // The close and check icons call onClickCancelEdit and onClickSaveEdit,
                    // respectively. They rely on the Icon contentDescription for their spoken
                    // labels.
                    val cancelEditRoom = stringResource(id = R.string.zm_ax_cancel_edit_room_528638)
                    Icon(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    labelItem.onClickCancelEdit.invoke()
                                }
                            )
                            .size(28.dp)
                            .padding(6.dp),
                        imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_white_close),
                        contentDescription = cancelEditRoom,
                        tint = Color.White
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    val saveEditRoom = stringResource(id = R.string.zm_ax_save_edit_room_528638)
                    Icon(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    labelItem.onClickSaveEdit.invoke()
                                }
                            )
                            .size(28.dp)
                            .padding(6.dp),
                        imageVector = ImageVector.Companion.vectorResource(id = R.drawable.ic_white_select),
                        contentDescription = saveEditRoom,
                        tint = Color.White
                    )
                }
            } else {
                // The whole weighted summary area, covering the fold icon, name and count, is one
                // tap target that logs and calls onClickFold. Its cleared semantics leave only the
                // combined moveTo label for accessibility.
                Row(
                    modifier = Modifier
                        .clearAndSetSemantics {
                            contentDescription = moveTo
                        }
                        .clickable {
                            Logger2.log("RoomLabelRow", ",onClickFlod")
                            labelItem.onClickFold.invoke()
                        }
                        .weight(1f),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .weight(1f),
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        // The icon switches between the unfold and fold drawables based on unFold,
                        // the same flag that decides whether the user list below is drawn.
                        Icon(
                            imageVector = ImageVector.Companion.vectorResource(
                                id = if (labelItem.unFold) R.drawable.ic_unfold_room else R.drawable.ic_fold_room
                            ),
                            contentDescription = foldState,
                            tint = Color.White
                        )

                        Text(
                            modifier = Modifier,
                            text = roomNameValue,
                            color = LocalZMPrismColors.current.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Companion.Normal,
                            textAlign = TextAlign.Companion.Start,
                            maxLines = 1
                        )
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.icon_profile_boroom),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.Crop
                        )

                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = labelItem.userCount.toString(),
                            color = LocalZMPrismColors.current.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Companion.Normal,
                            textAlign = TextAlign.Companion.Start
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // Edit and delete icons are drawn only when boStatus is not 3. Both are disabled
                // and tinted gray when canEditWhileStart is false. Their spoken labels wrap the
                // room's display name in the drop-list string.
                if (labelItem.boStatus != 3) {
                    val ax_accessbility_new_bo_edit_room = stringResource(
                        R.string.zm_ptt_accessibility_drop_list_570522,
                        stringResource(
                            R.string.zm_accessbility_new_bo_edit_room_914017,
                            roomNameValue
                        )
                    )
                    Icon(
                        modifier = Modifier.Companion
                            .clearAndSetSemantics {
                                contentDescription = ax_accessbility_new_bo_edit_room
                            }
                            .clickable(
                                onClick = {
                                    labelItem.onClickRename.invoke()
                                },
                                enabled = labelItem.canEditWhileStart
                            )
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.zm_v1_gray_2700)),
                                RoundedCornerShape(6.dp)
                            )
                            .size(32.dp)
                            .padding(6.dp),
                        imageVector = ImageVector.Companion.vectorResource(id = R.drawable.icon_edit_boroom),
                        contentDescription = ax_accessbility_new_bo_edit_room,
                        tint = if (labelItem.canEditWhileStart) {
                            Color.White
                        } else {
                            Color.Gray
                        }
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    val ax_accessbility_new_bo_delete_room = stringResource(
                        R.string.zm_ptt_accessibility_drop_list_570522,
                        stringResource(
                            R.string.zm_accessbility_new_bo_delete_room_914017,
                            roomNameValue
                        )
                    )
                    Icon(
                        modifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = ax_accessbility_new_bo_delete_room
                            }
                            .clickable(
                                onClick = {
                                    labelItem.onClickRemove.invoke()
                                },
                                enabled = labelItem.canEditWhileStart
                            )
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.zm_v1_gray_2700)),
                                RoundedCornerShape(6.dp)
                            )
                            .size(32.dp)
                            .padding(6.dp),
                        imageVector = ImageVector.Companion.vectorResource(id = R.drawable.icon_trash_boroom),
                        contentDescription = ax_accessbility_new_bo_delete_room,
                        tint = if (labelItem.canEditWhileStart) {
                            Color.White
                        } else {
                            Color.Gray
                        }
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                }

                // At most one action button is drawn. When boStatus equals 2 the join button wins,
                // otherwise the assign button appears if canShowAssignBtn is true, and neither
                // appears in any other case.
                if (labelItem.boStatus == 2) {
                    val buttonText = if (labelItem.showJoined) {
                        stringResource(id = R.string.zm_txt_bo_joined_528638)
                    } else {
                        stringResource(id = R.string.zm_bo_btn_join_bo)
                    }
                    // When enableSelected is false, the button is disabled and its spoken label is
                    // additionally wrapped in the disabled string. The visible text still switches
                    // between the joined and join strings based on showJoined.
                    val content = if (!labelItem.enableSelected) {
                        stringResource(
                            R.string.zm_accessbility_checked_text_disabled_625796,
                            stringResource(
                                R.string.zm_ptt_accessibility_drop_list_570522,
                                buttonText
                            )
                        )
                    } else {
                        stringResource(
                            R.string.zm_ptt_accessibility_drop_list_570522,
                            buttonText
                        )
                    }
                    ZmBasicButton(
                        modifier = Modifier.Companion
                            .clearAndSetSemantics {
                                contentDescription = content
                            },
                        enabled = labelItem.enableSelected,
                        buttonStyle = ButtonStyle.Secondary,
                        size = ZMPrismButtonSize.Small,
                        text = buttonText,
                        onClick = {
                            labelItem.onClickJoinCurrentRoom.invoke()
                        }
                    )
                } else if (labelItem.canShowAssignBtn) {
                    val content = stringResource(
                        R.string.zm_ptt_accessibility_drop_list_570522,
                        stringResource(
                            R.string.zm_mm_lbl_assign_sub_admin_dialog_btn_358252
                        )
                    )
                    ZmBasicButton(
                        modifier = Modifier.Companion
                            .clearAndSetSemantics {
                                contentDescription = content
                            },
                        buttonStyle = ButtonStyle.Secondary,
                        size = ZMPrismButtonSize.Small,
                        text = stringResource(
                            id = R.string.zm_mm_lbl_assign_sub_admin_dialog_btn_358252
                        ),
                        onClick = {
                            labelItem.onClickAssign.invoke()
                        }
                    )
                }
            }
        }

        // The user list is drawn only when the room is unfolded and a paging source was supplied.
        // A null userPagingItems shows an unfolded header with no list and no spacers.
        if (labelItem.unFold && userPagingItems != null) {
            val spacerHeight = 8.dp
            Spacer(modifier = Modifier.height(spacerHeight))
            // The LazyColumn is capped at the screen height so it has a finite maximum even if its
            // parent measures it with unbounded height. animateContentSize then animates the
            // height as more pages load.
            LazyColumn(
                modifier = Modifier
                    .heightIn(
                        max = LocalConfiguration.current.screenHeightDp.dp
                    )
                    .animateContentSize()
            ) {
                items(userPagingItems.itemCount) {
                    // Positions whose data is null are skipped and emit nothing, leaving that slot
                    // empty. Reading by index also tells the pager which position is accessed.
                    val currentItem = userPagingItems[it] ?: return@items
                    // Each item is copied with onClickMoveTo replaced by a lambda capturing that
                    // item. A move-to tap in RoomUserRow therefore passes the specific user to
                    // this function's onClickMoveTo, rather than calling the callback the item
                    // originally carried.
                    RoomUserRow(
                        currentItem.copy(
                            onClickMoveTo = {
                                onClickMoveTo.invoke(currentItem)
                            }
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(spacerHeight))
        }
    }
}
