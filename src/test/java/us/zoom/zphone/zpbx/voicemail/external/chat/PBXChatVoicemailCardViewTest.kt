/*
 * Robolectric tests for the chat voicemail card, driven through a real activity. open() builds a
 * ZMActivity, a PBXChatVoicemailManager for "session1" and a PBXChatVoicemailCardMediaPlayer on
 * that manager. It then binds the card to the player and an item and makes the card the activity's
 * content. downloadedVoicemail backs the item with a temp file registered with ShadowMediaPlayer,
 * so playback can be driven without real media. Across these tests, player.mediaState reads 0
 * while playing, 1 after a pause and 2 after a failed prepare. tearDown releases the player,
 * unregisters the manager, then destroys the activity.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMediaFileItemBean
import us.zoom.zphone.zpbx.ui.CallHistoryItem

@RunWith(RobolectricTestRunner::class)
class PBXChatVoicemailCardViewTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set only in open(), so tearDown needs every test to have called open().
     */
    private lateinit var host: ActivityController<ZMActivity>
    private lateinit var manager: PBXChatVoicemailManager
    private lateinit var player: PBXChatVoicemailCardMediaPlayer

    private fun open(item: CallHistoryItem): PBXChatVoicemailCardView {
        host = Robolectric.buildActivity(ZMActivity::class.java)
        // The theme is set on the activity before setup() creates its views.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        manager = PBXChatVoicemailManager(activity, "session1")
        player = PBXChatVoicemailCardMediaPlayer(activity, manager)
        val card = PBXChatVoicemailCardView(activity)
        card.bindPlayer(player, item)
        activity.setContentView(card)
        // Runs whatever the bind and layout posted to the main looper before the test starts
        // tapping.
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }

    private fun downloadedVoicemail(): CallHistoryItem {
        val file = folder.newFile("vm1.wav").path
        // MediaInfo's arguments are the duration (65,000 ms) and the preparation delay (0), so
        // prepare completes as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), ShadowMediaPlayer.MediaInfo(65_000, 0))
        return CallHistoryItem().apply {
            id = "vm1"
            // Checked later as the name shown on the voicemail sheet.
            displayName = "Pat Lee"
            mediaFile = CmmSIPMediaFileItemBean().apply { localFileName = file }
        }
    }

    @After
    fun tearDown() {
        player.release()
        manager.unregister()
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDownloadedVoicemailPlaysFromItsFileAndASecondTapPausesIt() {
        val item = downloadedVoicemail()
        val card = open(item)
        val toggle = card.findViewById<View>(R.id.btnToggle)

        // The first tap starts playback from the local file. Playing is visible through
        // isVoicemailPlaying, the button's selected state and both status values.
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isVoicemailPlaying("vm1"))
        assertTrue(toggle.isSelected)
        assertEquals(PBXChatVoicemailCardMediaPlayer.MediaStatus.PLAYING, player.getMediaStatus(item))
        assertEquals(0, player.mediaState.value)

        // A second tap on the same card pauses, and the state moves to 1.
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isVoicemailPlaying("vm1"))
        assertFalse(toggle.isSelected)
        assertEquals(1, player.mediaState.value)
    }

    @Test
    fun viewMoreOpensTheVoicemailSheetWhereThePlaybackWasLeft() {
        val item = downloadedVoicemail()
        val card = open(item)
        card.findViewById<View>(R.id.btnToggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // View more stops the card's playback, marks the item as wasPlaying and opens a bottom
        // sheet for the same voicemail.
        card.findViewById<View>(R.id.btnViewMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(item.wasPlaying)
        assertFalse(player.isVoicemailPlaying("vm1"))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is ZMPrismBottomSheetDialog && sheet.isShowing)
        assertEquals("Pat Lee", sheet.findViewById<TextView>(R.id.tvBuddyName).text.toString())
        // Dismissed so the dialog does not outlive the activity that tearDown destroys.
        sheet.dismiss()
    }

    @Test
    fun anEncryptedVoicemailThisDeviceCannotDecryptCannotBePlayed() {
        // Only the encrypted flag differs from the playable case. The card disables both buttons
        // and shows the warning panel with the cannot-decrypt text.
        val item = downloadedVoicemail().apply { isEncrypted = true }
        val card = open(item)

        val toggle = card.findViewById<View>(R.id.btnToggle)
        assertFalse(toggle.isEnabled)
        assertFalse(card.findViewById<View>(R.id.btnViewMore).isEnabled)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.panelWarning).visibility)
        assertEquals(
            card.resources.getString(R.string.zm_pbx_voicemail_no_device_unable_decrypt_prompt_386885),
            card.findViewById<TextView>(R.id.tvWarningMessage).text.toString()
        )
    }

    @Test
    fun aDownloadedVoicemailThatCannotBeDecodedStaysStoppedWhenTapped() {
        val item = downloadedVoicemail()
        // The device cannot decode this file, so prepare fails.
        ShadowMediaPlayer.addException(
            DataSource.toDataSource(item.mediaFile!!.localFileName!!),
            IOException("Prepare failed.: status=0x1")
        )
        val card = open(item)
        val toggle = card.findViewById<View>(R.id.btnToggle)

        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(player.isVoicemailPlaying("vm1"))
        assertFalse(toggle.isSelected)
        // A failed prepare leaves nothing playing and puts the state at 2.
        assertEquals(2, player.mediaState.value)
    }
}
