/*
 * Tests TextMenusGroupView's send, voice and formatting controls against a MenuStatus fake whose
 * flags the tests can flip. groupView registers a listener that appends each reported action to a
 * shared list, sets the status, and applies the TextMenus state. applyMenuState reads the status
 * again each time, so a changed flag takes effect only after that call. Setting viewType to
 * RichText or EditMessage changes which buttons show.
 */
package us.zoom.zmsg.fragment.textmenu

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.richtext.toolbar.items.BulletListItem
import us.zoom.videomeetings.richtext.toolbar.items.NumberListItem
import us.zoom.zmsg.fragment.composebox.MenuStatus

@RunWith(RobolectricTestRunner::class)
class TextMenusGroupViewTest {

    /**
     * Confirm follows the send flag, so a status with nothing to send also leaves confirm
     * disabled.
     */
    private class Status(var send: Boolean, var voice: Boolean = false) : MenuStatus {
        override fun isSendEnabled() = send
        override fun isVoiceEnabled() = voice
        override fun isConfirmEnabled() = send
    }

    /**
     * JUnit makes a new test instance per test, so this list starts empty in each one.
     */
    private val actions = mutableListOf<TextMenuAction>()

    private fun groupView(status: MenuStatus): TextMenusGroupView =
        TextMenusGroupView(RuntimeEnvironment.getApplication()).apply {
            setOnActionListener { actions += it }
            setMenuStatus(status)
            applyMenuState(TextMenuType.TextMenus)
        }

    @Test
    fun aTapOnSendIsReportedAndDisablesSendUntilTheStateIsAppliedAgain() {
        val view = groupView(Status(send = true))
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(listOf(TextMenuAction.SendMessage), actions)
        // The tap itself disables send even though the status still reports it enabled; reapplying
        // the state reads the status and turns it back on.
        assertFalse(send.isEnabled)
        view.applyMenuState(TextMenuType.TextMenus)
        assertTrue(send.isEnabled)
    }

    @Test
    fun withNothingToSendVoiceTakesTheSendButtonsPlaceWhenOnAndSendStaysOffOtherwise() {
        val status = Status(send = false, voice = true)
        val view = groupView(status)
        // With send off and voice on, the voice button shows and the send button is gone.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.voiceButton).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.sendButton).visibility)
        // With voice now off, reapplying brings the send button back but leaves it disabled,
        // because send is still false.
        status.voice = false
        view.applyMenuState(TextMenuType.TextMenus)
        val send = view.findViewById<View>(R.id.sendButton)
        assertEquals(View.VISIBLE, send.visibility)
        assertFalse(send.isEnabled)
    }

    @Test
    fun theFormatMenuKeepsBulletAndNumberedListsApartAndEditShowsOnlyCancelAndConfirm() {
        val view = groupView(Status(send = false))
        view.viewType = TextMenuType.RichText
        // The tool items come from the toolbar under the toolbarLayout id and are picked out by
        // their type.
        val items = view.findViewById<ShadowRichTextToolbar>(R.id.toolbarLayout).getToolItems()
        val bullet = items.first { it is BulletListItem }
        val number = items.first { it is NumberListItem }
        bullet.getView().performClick()
        assertTrue(bullet.isSelected())
        // Selecting the numbered list clears the bullet list, so at most one of the two stays
        // selected.
        number.getView().performClick()
        assertTrue(number.isSelected())
        assertFalse(bullet.isSelected())
        view.findViewById<View>(R.id.cancelFormatImage).performClick()
        // Only the cancel is recorded; the list taps report no action to the listener.
        assertEquals(listOf(TextMenuAction.CancelFormat), actions)

        view.viewType = TextMenuType.EditMessage
        assertEquals(View.GONE, view.findViewById<View>(R.id.sendButton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cancelEditButton).visibility)
        // The status reports send off, so confirm starts disabled in edit mode.
        assertFalse(view.findViewById<View>(R.id.confirmEditButton).isEnabled)
    }
}
