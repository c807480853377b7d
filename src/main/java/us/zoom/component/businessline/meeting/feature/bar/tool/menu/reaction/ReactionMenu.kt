package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.businessline.meeting.feature.bar.tool.data.ToolbarStyle
import us.zoom.prism.compose.widgets.menu.menu

/**
 * Toolbar reaction menu. Each tap hands its action to the reaction controller, and then
 * baseController.createShareItem(this) runs.
 */
class ReactionMenu(
    private val baseController: ZmToolbarPageController,
    private val controller: ReactionController,
    override val tag: String,
) : MeetingMenu {
    /**
     * Fixes the menu width and background from ToolbarStyle. Dismissing the menu goes through
     * onClickDismiss.
     */
    @Composable
    override fun MainPage() {
        menu(
            modifier = Modifier
                .width(ToolbarStyle.getMenuWidth())
                .background(ToolbarStyle.getMenuBackgroundColor()),
            useRootScope = true,
            onDismiss = {
                onClickDismiss()
            },
            content = {
                MenuContent()
            },
        )
    }

    /**
     * Builds the panels that the menu state marks as visible. The emoji panels share the user's
     * skin tone index.
     */
    @Composable
    private fun MenuContent() {
        // All four states are collected with collectAsStateWithLifecycle, so they are gathered
        // only while the lifecycle is at least STARTED, and any new value recomposes this content.
        val dynamicEmojiPanelUiState by controller.getMenuState().collectAsStateWithLifecycle()
        val staticStateSummary by controller.getUiState().collectAsStateWithLifecycle()
        val skinToneState by controller.getSkinTone().collectAsStateWithLifecycle()
        val normalEmojiPanelUiState by controller.getNormalEmojiEnabled().collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // Which panels appear depends only on the menu state. They always appear in this
            // order: dynamic, normal, NVF, then raise hand.
            if (dynamicEmojiPanelUiState.isDynamicEmojiPanelVisible()) {
                DynamicEmojiPanel(
                    skinToneIndex = skinToneState,
                    onBalloonClick = {
                        onClickDynamicBalloon()
                    },
                    onRocketClick = {
                        onClickDynamicRocket()
                    },
                    onThumbsUpClick = {
                        onClickDynamicThumbup()
                    },
                    onJoyClick = {
                        onClickDynamicJoy()
                    },
                    onTadaClick = {
                        onClickDynamicTada()
                    },
                    onHeartClick = {
                        onClickDynamicHeart()
                    },
                )

                // This 10dp gap keeps a visible panel apart from the next one. The raise hand
                // panel is always last, so no gap follows it.
                Spacer(modifier = Modifier.height(10.dp))
            }

            if (dynamicEmojiPanelUiState.isNormalEmojiPanelVisible()) {
                NormalEmojiPanel(
                    isZmychatEmojiEnabled = normalEmojiPanelUiState,
                    skinToneIndex = skinToneState,
                    onClapClick = {
                        onClickNormalClap()
                    },
                    onThumbsUpClick = {
                        onClickNormalThumbup()
                    },
                    onHeartClick = {
                        onClickNormalHeart()
                    },
                    onJoyClick = {
                        onClickNormalJoy()
                    },
                    onOpenMouthClick = {
                        onClickNormalOpenMouth()
                    },
                    onTadaClick = {
                        onClickNormalTada()
                    },
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            if (dynamicEmojiPanelUiState.isNVFPanelVisible()) {
                // The highlight flags come from the UI state, while the panel's visibility comes
                // from the menu state, so the two can change on their own.
                NVFPanel(
                    isSlowDown = staticStateSummary.isSlowDown(),
                    onLit = staticStateSummary.isLit(),
                    onLookAround = staticStateSummary.isLookAround(),
                    onQuiet = staticStateSummary.isQuiet(),
                    onSpeedUp = staticStateSummary.isSpeedUp(),
                    onClickYes = {
                        onClickNVFYes()
                    },
                    onClickNo = {
                        onClickNVFNo()
                    },
                    onClickSlow = {
                        onClickNVFSlow()
                    },
                    onClickFast = {
                        onClickNVFFast()
                    },
                    onClickCoffee = {
                        onClickNVFCoffee()
                    },
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            if (dynamicEmojiPanelUiState.isRaiseHandPanelVisible()) {
                // Read from the UI state on each recomposition, so the panel reflects the current
                // hand state after handleRaiseHand.
                val isHandRaised = staticStateSummary.isHandRaised()
                RaiseHandPanel(
                    skinToneIndex = skinToneState,
                    isHandRaised = isHandRaised,
                    onClickRaiseHand = {
                        onClickRaiseHand()
                    },
                )
            }
        }
    }

    private fun onClickDismiss() {
        // Every tap handler below sends its reaction first and then makes this same call, so
        // tapping an item ends the same way as dismissing the menu.
        baseController.createShareItem(this)
    }

    private fun onClickDynamicBalloon() {
        controller.sendDynamicBalloon()
        baseController.createShareItem(this)
    }

    private fun onClickDynamicRocket() {
        controller.sendDynamicRocket()
        baseController.createShareItem(this)
    }

    private fun onClickDynamicThumbup() {
        controller.sendDynamicThumbup()
        baseController.createShareItem(this)
    }

    private fun onClickDynamicJoy() {
        controller.sendDynamicJoy()
        baseController.createShareItem(this)
    }

    private fun onClickDynamicTada() {
        controller.sendDynamicTada()
        baseController.createShareItem(this)
    }

    private fun onClickDynamicHeart() {
        controller.sendDynamicHeart()
        baseController.createShareItem(this)
    }

    private fun onClickNormalClap() {
        controller.sendNormalClap()
        baseController.createShareItem(this)
    }

    private fun onClickNormalThumbup() {
        controller.sendNormalThumbup()
        baseController.createShareItem(this)
    }

    private fun onClickNormalHeart() {
        controller.sendNormalHeart()
        baseController.createShareItem(this)
    }

    private fun onClickNormalJoy() {
        controller.sendNormalJoy()
        baseController.createShareItem(this)
    }

    private fun onClickNormalOpenMouth() {
        controller.sendNormalOpenMouth()
        baseController.createShareItem(this)
    }

    private fun onClickNormalTada() {
        controller.sendNormalTada()
        baseController.createShareItem(this)
    }

    private fun onClickNVFYes() {
        controller.sendNVFYes()
        baseController.createShareItem(this)
    }

    private fun onClickNVFNo() {
        controller.sendNVFNo()
        baseController.createShareItem(this)
    }

    private fun onClickNVFSlow() {
        controller.sendNVFSlow()
        baseController.createShareItem(this)
    }

    private fun onClickNVFFast() {
        controller.sendNVFFast()
        baseController.createShareItem(this)
    }

    private fun onClickNVFCoffee() {
        controller.sendNVFCoffee()
        baseController.createShareItem(this)
    }

    private fun onClickRaiseHand() {
        // Raise hand is sent through handleRaiseHand, not through a send call like the other
        // items.
        controller.handleRaiseHand()
        baseController.createShareItem(this)
    }

    companion object {
        private const val TAG = "ReactionMenu"
    }
}
