package us.zoom.component.businessline.meeting.feature.multiinst.createbo.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.controller.ZmCreateBOPageController
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.data.ZmMoreOptionItem
import us.zoom.component.businessline.meeting.feature.multiinst.createbo.ui.renderMoreOptionBottomSheet
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger2
import us.zoom.prism.compose.theme.getLocalZMPrismColors
import us.zoom.prism.compose.widgets.button.ZmBasicButton
import us.zoom.prism.compose.widgets.button.ZMPrismButtonVariation
import us.zoom.prism.compose.widgets.button.ButtonStyle
import us.zoom.videomeetings.R

class ZmCreateBOPage(private val controller: ZmCreateBOPageController) : ZmAbsComposePage() {

    companion object

    @Composable
    private fun preCreateBottomContent() {
        val showPerRoomStr = controller.showPerRoomStr
        Column(modifier = Modifier.fillMaxWidth()) {
            if (showPerRoomStr) {
                Text(
                    text = getPerRoomStr(),
                    modifier = Modifier.fillMaxWidth(),
                    color = getLocalZMPrismColors().current.textColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                // The gap is added only with the text, so the button sits at the top when there is
                // no text.
                Spacer(Modifier.height(8.dp))
            }
            ZmBasicButton(
                modifier = Modifier.fillMaxWidth(),
                variation = ZMPrismButtonVariation.Primary,
                style = ButtonStyle.Filled,
                text = stringResource(R.string.zm_txt_create_bo_528638),
                onClick = {
                    controller.onClickCreate()
                }
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    @Composable
    private fun mainView() {
        // Collection pauses while the lifecycle is below STARTED, and each new status recomposes
        // this view.
        val status by controller.boStatusFlow.collectAsStateWithLifecycle()
        // Status 0 renders nothing at all, not even the full-size Box.
        if (status == 0) return

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // The build panel takes precedence over every non-zero status, so none of the
                // status branches below render while needToBeBuild is true.
                controller.needToBeBuild -> buildingPanel()
                status == 1 -> {
                    // Order matters: the first true flag picks the panel. A dirty option config
                    // wins over room editing, which wins over unassigned refresh and reassigning.
                    when {
                        controller.configEditDirty -> optionsSettingsPanel()
                        controller.boRoomEditing -> recreatePanel()
                        controller.needsUnassignedRefresh -> assignRoomPanel()
                        controller.reassigning -> moveToRoomPanel()
                        else -> preOpenPanel(status)
                    }
                }
                // Statuses 2 and 3 ignore configEditDirty and boRoomEditing. Statuses other than 0
                // to 3 match no branch and leave the Box empty.
                status == 2 || status == 3 -> {
                    when {
                        controller.needsUnassignedRefresh -> assignRoomPanel()
                        controller.reassigning -> moveToRoomPanel()
                        else -> boStartedPanel(status)
                    }
                }
            }
        }
    }

    @Composable
    private fun preOpenPanel(boStatus: Int) {
        // A tap anywhere in this column, including the content area, dismisses the more-options
        // sheet.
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
            renderContent(Modifier.weight(1f).fillMaxWidth(), boStatus)

            // The bottom buttons and the more-options sheet are never shown together.
            if (!controller.morePanelShown) {
                Spacer(Modifier.height(24.dp))
                preOpenBottomPanel()
                Spacer(Modifier.height(24.dp))
            } else {
                // EDIT / ADD ROOM / OPTIONS / CANCEL
                val canAddRoom = (boStatus != 2 || controller.canEditWhileStart) &&
                        controller.totalRoomCount < 200L
                // Adding a room requires fewer than 200 rooms, so 199 allows it and 200 blocks it.
                // With status 2, canEditWhileStart must also be true.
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

}
