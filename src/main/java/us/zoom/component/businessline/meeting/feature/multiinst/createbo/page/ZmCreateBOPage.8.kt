package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.BoConfigs
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmPreCreateOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmRoomLabelItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderPreCreateRadioPanel
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils.ZmPreCreateRadioEnum
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

class ZmCreateBOPage : ZmAbsComposePage() {
    companion object {
        private const val TAG = "ZmCreateBOPage"
    }

    private val composeHost = ComposeHost()

    /**
     * Returns the current value of the state. A read made during composition subscribes the caller
     * to later changes.
     */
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

    /**
     * Writing a new value schedules recomposition of every composable that read this state.
     */
    private fun static_setRoomLabelItem(
        item: MutableState<ZmRoomLabelItem>,
        newValue: ZmRoomLabelItem,
    ) {
        item.value = newValue
    }

    @Composable
    fun StartedBottomPanel(boStatus: Int) {
        Spacer(modifier = Modifier.height(12.dp))
        // Status 3 shows the stopping panel in place of the started panel. The 12dp spacer above
        // is emitted in both branches.
        if (boStatus == 3) {
            showStoppingBottomPanel()
        } else {
            // The 24dp horizontal padding applies only to the started panel. The stopping panel is
            // laid out by its own code.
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
        // A true isIncludeAttendee maps to FIRST and false to SECOND, matching the
        // option1Info/option2Info order of the item below.
        val currentBOSelection =
            if (boConfigs.isIncludeAttendee()) ZmPreCreateRadioEnum.FIRST else ZmPreCreateRadioEnum.SECOND
        // Runs on every composition of this function, so it logs once per recomposition, not once
        // per change.
        Logger2.log(
            TAG,
            ",WBPreCreateCenterContent pIndex==" + currentBOSelection
        )

        val zmPreCreateOptionItem = ZmPreCreateOptionItem(
            option1Label = varCreateBoInclude,
            currentBOSelection = currentBOSelection,
            option1Info = varCreateBoIncludeAttendee,
            option2Info = varCreateBoPanelistOnly,
        ) {
            // Runs on user selection, not during composition. The chosen option is passed to the
            // controller for this page, which is expected to update boConfigs and trigger
            // recomposition.
            getController(this).onIncludeOptionSelected(it)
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
        // Only type 2 depends on isAllowChooseRoom, giving THIRD when choosing a room is allowed
        // and SECOND otherwise. Type 1 and every unrecognised value, including 0 or negative, fall
        // back to FIRST, so the panel always has a selection.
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
            option1Label = varTxtCreateBoAssignment,
            currentBOSelection = currentAssignmentSelection,
            option1Info = varCreateBoAssignmentAuto,
            option2Info = varCreateBoAssignmentManually,
            option2Choose = varCreateBoAssignmentChoose,
            showOption2Help = true,
        ) {
            getController(this).onAssignmentOptionSelected(it)
        }

        // Scrolls vertically so that two or three stacked panels stay reachable when taller than
        // the space given. The caller's modifier is applied before the scroll.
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
            // The attendee assignment panel and its strings are composed only while attendees are
            // included. Toggling the include option recomposes the Column and adds or removes this
            // panel.
            if (boConfigs.isIncludeAttendee()) {
                // wb with include attendee, need show include attendee section
                val varTxtCreateBoAttendeeAssignment =
                    stringResource(R.string.zm_txt_create_bo_attendee_Assignment_528638)
                val varCreateBoAssignmentAuto =
                    stringResource(R.string.zm_txt_create_bo_Assignment_auto_528638)
                val varCreateBoAttendeeAssignmentChoose =
                    stringResource(R.string.zm_txt_create_bo_attendee_Assignment_choose_528638)
                // Unlike the main assignment mapping, any attendee type other than 1 falls back to
                // SECOND here, not FIRST.
                val currentAttendeeAssignmentSelection = when (boConfigs.attendeeAssignmentType()) {
                    1 -> {
                        ZmPreCreateRadioEnum.FIRST
                    }

                    else -> {
                        ZmPreCreateRadioEnum.SECOND
                    }
                }
                val zmPreCreateAttendeeAssignmentOptionItem = ZmPreCreateOptionItem(
                    option1Label = varTxtCreateBoAttendeeAssignment,
                    currentBOSelection = currentAttendeeAssignmentSelection,
                    option1Info = varCreateBoAssignmentAuto,
                    option2Info = varCreateBoAttendeeAssignmentChoose,
                ) {
                    getController(this).onAttendeeAssignmentOptionSelected(it)
                }
                renderPreCreateRadioPanel(zmPreCreateAttendeeAssignmentOptionItem)
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * The meeting variant shows only the assignment panel, with no include-attendee panels. It
     * uses meeting-specific title and choose strings but shares the auto/manual strings with the
     * webinar variant.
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
        // Same mapping as the webinar assignment panel: 2 gives SECOND or THIRD by
        // isAllowChooseRoom, and anything else gives FIRST.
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
            option1Label = varTxtCreateMeetingBoAssignment,
            currentBOSelection = currentAssignmentSelection,
            option1Info = varCreateBoAssignmentAuto,
            option2Info = varCreateBoAssignmentManually,
            option2Choose = varCreateBoAssignmentChoose,
            showOption2Help = true,
        ) {
            getController(this).onAssignmentOptionSelected(it)
        }

        renderPreCreateRadioPanel(zmPreCreateAssignmentOptionItem)
        Spacer(modifier = Modifier.height(24.dp))
    }
}
