/*
 * Shows the meeting toolbar's reaction menu, always expanded, and sends each tap to a
 * ReactionController. Four controller flows drive it. The menu state picks which of four panels
 * appear, the UI state marks the selected NVF and raise-hand buttons, the skin tone goes to the
 * emoji and hand panels, and the normal-emoji flag sets whether that panel is enabled. The menu
 * keeps no state of its own, so each recomposition reads everything from those flows. Every button
 * calls one controller method and then asks the page controller to dismiss this menu, while a
 * plain dismiss request only dismisses.
 */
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
 * baseController.onMenuDismiss(this) runs.
 */
class ReactionMenu(
    private val baseController: ZmToolbarPageController,
    private val controller: ReactionController,
    override val tag: String,
) : MeetingMenu {
    /**
     * The menu is built with expanded fixed to true, so it shows whenever the host composes
     * MainPage. Closing goes through baseController.onMenuDismiss rather than through this flag.
     */
    @Composable
    override fun MainPage() {
        menu(
            modifier = Modifier
                .width(ToolbarStyle.menuWidth())
                .background(ToolbarStyle.menuBackgroundColor()),
            expanded = true,
            onDismissRequest = {
                onClickDismiss()
            },
        ) {
            MenuContent()
        }
    }

    @Composable
    private fun MenuContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        // Because no initial value is passed, each getter must return a StateFlow, so its current
        // value is ready on the first composition.
        val dynamicEmojiPanelUiState by controller.getMenuState().collectAsStateWithLifecycle()
        val staticStateSummary by controller.getUiState().collectAsStateWithLifecycle()
        val skinToneState by controller.getSkinTone().collectAsStateWithLifecycle()
        val normalEmojiPanelUiState by controller.getNormalEmojiEnabled().collectAsStateWithLifecycle()

        // Panels stack top to bottom in a fixed order: dynamic, normal, NVF, then raise hand. Each
        // one appears on its own visibility check. For example, with only the dynamic and
        // raise-hand panels visible, the column holds DynamicEmojiPanel, a 10 dp gap, then
        // RaiseHandPanel.
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            // The dynamic panel takes no enabled flag, so whenever it shows, its six buttons are
            // live.
            if (dynamicEmojiPanelUiState.isDynamicEmojiPanelVisible()) {
                DynamicEmojiPanel(
                    skinTone = skinToneState,
                    onClickBalloon = {
                        onClickDynamicBalloon()
                    },
                    onClickRocket = {
                        onClickDynamicRocket()
                    },
                    onClickThumbup = {
                        onClickDynamicThumbup()
                    },
                    onClickJoy = {
                        onClickDynamicJoy()
                    },
                    onClickTada = {
                        onClickDynamicTada()
                    },
                    onClickHeart = {
                        onClickDynamicHeart()
                    },
                )

                // Only the first three panels add a trailing gap. If the raise-hand panel is
                // hidden, the column ends with the gap of the last panel shown.
                Spacer(modifier = Modifier.height(10.dp))
            }

            // This panel can be visible but disabled, since visibility comes from the menu state
            // and enabled comes from getNormalEmojiEnabled.
            if (dynamicEmojiPanelUiState.isNormalEmojiPanelVisible()) {
                NormalEmojiPanel(
                    enabled = normalEmojiPanelUiState,
                    skinTone = skinToneState,
                    onClickClap = {
                        onClickNormalClap()
                    },
                    onClickThumbup = {
                        onClickNormalThumbup()
                    },
                    onClickHeart = {
                        onClickNormalHeart()
                    },
                    onClickJoy = {
                        onClickNormalJoy()
                    },
                    onClickOpenMouth = {
                        onClickNormalOpenMouth()
                    },
                    onClickTada = {
                        onClickNormalTada()
                    },
                )

                Spacer(modifier = Modifier.height(10.dp))
            }

            // Selection flags map by position, not by name: yes reads isLit, no reads isQuiet,
            // slow reads isSlowDown, fast reads isSpeedUp, and coffee reads isLookAround. Keep
            // this pairing if either side is renamed.
            if (dynamicEmojiPanelUiState.isNVFPanelVisible()) {
                NVFPanel(
                    yesSelected = staticStateSummary.isLit(),
                    noSelected = staticStateSummary.isQuiet(),
                    slowSelected = staticStateSummary.isSlowDown(),
                    fastSelected = staticStateSummary.isSpeedUp(),
                    coffeeSelected = staticStateSummary.isLookAround(),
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
                // The raised state is read only inside this branch, so it is not consulted when
                // the panel is hidden.
                val isHandRaised = staticStateSummary.isHandRaised()
                RaiseHandPanel(
                    skinTone = skinToneState,
                    selected = isHandRaised,
                    onClickRaiseHand = {
                        onClickRaiseHand()
                    },
                )
            }
        }
    }

    /**
     * Used for outside taps and back presses. No reaction is sent here, only the dismissal.
     */
    private fun onClickDismiss() {
        baseController.onMenuDismiss(this)
    }

    /**
     * The same two-step pattern repeats through the handlers below: first the controller call for
     * the tapped button, then the dismissal with this menu as the argument, so the page controller
     * knows which menu closed.
     */
    private fun onClickDynamicBalloon() {
        controller.sendDynamicBalloon()
        baseController.onMenuDismiss(this)
    }

    private fun onClickDynamicRocket() {
        controller.sendDynamicRocket()
        baseController.onMenuDismiss(this)
    }

    private fun onClickDynamicThumbup() {
        controller.sendDynamicThumbup()
        baseController.onMenuDismiss(this)
    }

    private fun onClickDynamicJoy() {
        controller.sendDynamicJoy()
        baseController.onMenuDismiss(this)
    }

    private fun onClickDynamicTada() {
        controller.sendDynamicTada()
        baseController.onMenuDismiss(this)
    }

    private fun onClickDynamicHeart() {
        controller.sendDynamicHeart()
        baseController.onMenuDismiss(this)
    }

    /**
     * The normal handlers keep the same order as the dynamic ones, but they call the sendNormal
     * methods, so a heart or thumbs-up from each panel reaches a different controller method.
     */
    private fun onClickNormalClap() {
        controller.sendNormalClap()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNormalThumbup() {
        controller.sendNormalThumbup()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNormalHeart() {
        controller.sendNormalHeart()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNormalJoy() {
        controller.sendNormalJoy()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNormalOpenMouth() {
        controller.sendNormalOpenMouth()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNormalTada() {
        controller.sendNormalTada()
        baseController.onMenuDismiss(this)
    }

    /**
     * These five NVF handlers run whether or not their button is already shown as selected. Any
     * selected-state logic is left to the controller, which reports back through getUiState.
     */
    private fun onClickNVFYes() {
        controller.sendNVFYes()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNVFNo() {
        controller.sendNVFNo()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNVFSlow() {
        controller.sendNVFSlow()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNVFFast() {
        controller.sendNVFFast()
        baseController.onMenuDismiss(this)
    }

    private fun onClickNVFCoffee() {
        controller.sendNVFCoffee()
        baseController.onMenuDismiss(this)
    }

    /**
     * This is the only handler that calls a handle method instead of a send method. The same
     * button is shown whether or not the hand is raised, with isHandRaised setting only its
     * selected look.
     */
    private fun onClickRaiseHand() {
        controller.handleRaiseHand()
        baseController.onMenuDismiss(this)
    }

    companion object {
        private const val TAG = "ReactionMenu"
    }
}
