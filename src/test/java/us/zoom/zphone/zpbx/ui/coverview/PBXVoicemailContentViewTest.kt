/*
 * Binds a voicemail to PBXVoicemailContentView and drives its playback through Robolectric's
 * ShadowMediaPlayer. The first test covers binding a playable file, playing, seeking, asking for a
 * callback and closing the cover. The second shows that a file that cannot be opened never plays.
 * Content, a subclass, turns each request the view makes into a string in `asked`, so the tests
 * can check which requests were made and in what order. The *VideoReference helpers read the
 * duration and progress and perform seek and toggle on the view.
 */
package us.zoom.zphone.zpbx.ui.coverview

import android.content.Context
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMediaFileItemBean
import us.zoom.zphone.zpbx.ui.CallHistoryItem

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailContentViewTest {

    /** The voicemail's screen: here it only notes what the content asked of it. */
    private class Content(context: Context) : PBXVoicemailContentView(context) {
        /**
         * Requests are appended in the order the view makes them, so a test can check either the
         * whole list or its last entry.
         */
        val asked = mutableListOf<String>()
        /**
         * Callbacks are logged by phone number and the other requests by item id, so the strings
         * show which field the view passed on.
         */
        override fun onCallbackRequested(item: CallHistoryItem) { asked += "callback ${item.number}" }
        override fun onDeleteRequested(item: CallHistoryItem) { asked += "delete ${item.id}" }
        /**
         * Pressing the play toggle reaches this override, so a successful play shows up as "played
         * <id>".
         */
        override fun onMoreRequested(item: CallHistoryItem) { asked += "played ${item.id}" }
        override fun onMoreMenu(item: CallHistoryItem) { asked += "menu ${item.id}" }
        /**
         * Left empty so that changes in expand phase do nothing in these tests.
         */
        override fun setDynamicHeight(phase: ExpandPhase) {}
    }

    /**
     * A fixed voicemail item with the given local file name as its media file.
     */
    private fun voicemail(file: String) = CallHistoryItem().apply {
        id = "vm1"
        number = "+14085550100"
        displayName = "Pat Lee"
        mediaFile = CmmSIPMediaFileItemBean().apply { localFileName = file }
    }

    @Test
    fun aVoicemailPlaysSeeksAndKeepsItsPlaceWhenTheCoverCloses() {
        // Registers a 95,000 ms clip for this path with ShadowMediaPlayer; without it the shadow
        // player would not know the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/vm/vm1.wav"), ShadowMediaPlayer.MediaInfo(95_000, 0))
        val context = RuntimeEnvironment.getApplication()
        // The view is inflated from the application context, so an AppCompat theme is set on that
        // context first.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = Content(context)
        val item = voicemail("/vm/vm1.wav")
        view.bindView(item, false)

        assertEquals("Pat Lee", view.findViewById<TextView>(R.id.tvBuddyName).text.toString())
        // Worked example: 95,000 ms is 1 minute 35 seconds, shown without an hour field as "1:35".
        assertEquals("1:35", view.findViewById<TextView>(R.id.tvProgressTotal).text.toString())
        assertEquals(95_000L, DurationVideoReference(view).invoke())

        view.findViewById<android.view.View>(R.id.btnToggle).performClick()
        assertEquals(listOf("played vm1"), view.asked)
        // Seeks to 30,000 ms, then runs the main looper so that the queued progress update reaches
        // the view before it is checked.
        SeekVideoReference(view).invoke(30_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30_000L, ProgressVideoReference(view).invoke())
        assertEquals("0:30", view.findViewById<TextView>(R.id.tvProgressCurrent).text.toString())

        view.findViewById<android.view.View>(R.id.btnCallback).performClick()
        assertEquals("callback +14085550100", view.asked.last())

        // Closing the cover stores the playback state on the item: it was playing, and 30,000 ms
        // is kept as 30, in seconds.
        view.onDismiss(false)
        assertTrue(item.wasPlaying)
        assertEquals(30, item.playbackPosition)
    }

    @Test
    fun aVoicemailWhoseFileCantBeOpenedDoesNotPlay() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = Content(context)
        // An empty file name gives a media file that cannot be opened.
        view.bindView(voicemail(""), true)

        // Both the toggle and resumeMedia are tried; neither makes a request, the duration stays 0
        // and the toggle is not selected.
        ToggleVideoReference(view).invoke()
        view.resumeMedia()
        assertTrue(view.asked.isEmpty())
        assertEquals(0L, DurationVideoReference(view).invoke())
        assertFalse(view.findViewById<android.view.View>(R.id.btnToggle).isSelected)
    }
}
