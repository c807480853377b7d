package us.zoom.component.businessline.meeting.feature.bar.tool.menu.reaction

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.ProcessEmojiUI
import us.zoom.component.sdk.meetingsdk.api.universalui.RaiseHandUI
import us.zoom.component.sdk.meetingsdk.api.universalui.UniversalUICtrl

@RunWith(RobolectricTestRunner::class)
class ReactionControllerTest {

    /** An engine whose emoji and raise-hand parts keep what they are sent. */
    private class Engine : ProcessEmojiUI, RaiseHandUI {
        val sent = mutableListOf<Pair<Int, String>>()
        var feedback = 0
        var hand = false
        override fun sendEmojiReaction(confInstInfo: ConfInstInfo, reactionType: Int, emojiContent: String) =
            sent.add(reactionType to emojiContent)
        override fun sendNonVerbalFeedback(confInstInfo: ConfInstInfo, feedback: Int): Boolean {
            this.feedback = feedback
            return true
        }
        override fun getMyNonVerbalFeedback(confInstInfo: ConfInstInfo) = feedback
        override fun isEmojiReactionEnabled(confInstInfo: ConfInstInfo) = true
        override fun isDynamicEmojiEnabled(confInstInfo: ConfInstInfo) = false
        override fun isNonVerbalFeedbackEnabled(confInstInfo: ConfInstInfo) = true
        override fun getEmojiSkinTone() = 3
        override fun isRaiseHandEnabled(confInstInfo: ConfInstInfo) = true
        override fun isMyHandRaised(confInstInfo: ConfInstInfo) = hand
        override fun raiseMyHand(confInstInfo: ConfInstInfo): Boolean {
            hand = true
            return true
        }
        override fun lowerMyHand(confInstInfo: ConfInstInfo): Boolean {
            hand = false
            return true
        }
    }

    private val engine = Engine()
    private val universalUi = object : UniversalUICtrl by MeetingSdkHolder.getUniversalUi() {
        override fun getProcessEmojiUI(): ProcessEmojiUI = engine
        override fun getRaiseHandUI(): RaiseHandUI = engine
    }
    private val sdk = object : MeetingSdk by MeetingSdkHolder {
        override fun getUniversalUi(): UniversalUICtrl = universalUi
    }

    private fun controller() = ReactionController(sdk, RuntimeEnvironment.getApplication())

    @Test
    fun aTappedReactionGoesToTheEngineWithTheUsersSkinTone() {
        val controller = controller()
        val menu = controller.getMenuState().value
        assertTrue(menu.isNormalEmojiPanelVisible() && menu.isNVFPanelVisible() && menu.isRaiseHandPanelVisible())
        assertFalse(menu.isDynamicEmojiPanelVisible())

        controller.sendNormalClap()
        controller.sendDynamicRocket()

        assertEquals(listOf(0 to "\uD83D\uDC4F\uD83C\uDFFC", 1 to "\uD83D\uDE80"), engine.sent)
    }

    @Test
    fun aFeedbackTappedAgainIsTakenBackAndTheHandButtonRaisesThenLowersTheHand() {
        val controller = controller()

        controller.sendNVFSlow()
        assertTrue(controller.getUiState().value.isSlowDown())
        controller.sendNVFSlow()
        assertEquals(ReactionController.FEEDBACK_NONE, engine.feedback)
        assertFalse(controller.getUiState().value.isSlowDown())

        controller.handleRaiseHand()
        assertTrue(controller.getUiState().value.isHandRaised())
        controller.handleRaiseHand()
        assertFalse(engine.hand)
    }
}
