/*
 * Puts a PhonePBXListCoverSummaryView into a live activity and checks three flows. A failed
 * summary's text and copy button are checked first. Then a vote's button stays disabled until the
 * rating result for its own summary arrives through ISIPAICompanionEventSinkUI's singleton.
 * Finally the full-summary link starts PBXSimpleActivity with PbxHistorySummaryFullFragment.
 * newView builds the host and attaches the view, and each test calls release() at the end.
 */
package us.zoom.zphone.zpbx.ui.coverview

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.PbxHistorySummaryFullFragment
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXSimpleActivity

@RunWith(RobolectricTestRunner::class)
class PhonePBXListCoverSummaryViewTest {

    /**
     * The activity class can be swapped; the full-summary test needs a ZMActivity host.
     */
    private fun newView(
        activityClass: Class<out FragmentActivity> = FragmentActivity::class.java
    ): Pair<FragmentActivity, PhonePBXListCoverSummaryView> {
        val controller = Robolectric.buildActivity(activityClass)
        // The theme is set on the activity before setup so the view inflates with AppCompat
        // attributes.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val view = PhonePBXListCoverSummaryView(activity)
        // Made the content view so the view is attached to the activity's window before the test
        // binds it.
        activity.setContentView(view)
        return activity to view
    }

    /**
     * Only the summary fields vary; the status code alone picks which state the view shows.
     */
    private fun item(status: Int) = CallHistoryItem().apply {
        id = "log-1"
        callSummaryId = "summary-1"
        summaryStatus = status
    }

    @Test
    fun aFailedSummaryShowsTheFailureAndCopiesIt() {
        val (activity, view) = newView()
        // Status 4 gives the failed state: a failure text is shown and the button group is hidden.
        view.bind(item(4))

        val summary = view.findViewById<TextView>(R.id.tvSummary)
        assertEquals(activity.getString(R.string.zm_pbx_history_cover_summary_failed_611081), summary.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.groupBtns).visibility)

        view.findViewById<View>(R.id.btnSummaryCopy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the summary tag string, a newline, then the text shown in the summary
        // view.
        assertEquals(
            activity.getString(R.string.zm_pbx_history_cover_summary_tag_611081) + "\n" + summary.text,
            clipboard.primaryClip!!.getItemAt(0).text.toString()
        )
        // Called at the end of each test after the view has been used.
        view.release()
    }

    @Test
    fun aVoteWaitsForTheRatingResultOfItsOwnSummary() {
        val (_, view) = newView()
        view.bind(item(1))
        val upVote = view.findViewById<View>(R.id.btnUpVote)

        // A vote disables its button until a rating result arrives.
        upVote.performClick()
        assertFalse(upVote.isEnabled)

        // A result for summary-2 is ignored because it belongs to another summary.
        ISIPAICompanionEventSinkUI.getInstance().OnRateCallSummaryResult(0, "req-1", "summary-2")
        assertFalse(upVote.isEnabled)

        // This result matches summary-1 even though its request id, "req-2", is new, so the match
        // here rests on the summary id. The button comes back enabled but not selected.
        ISIPAICompanionEventSinkUI.getInstance().OnRateCallSummaryResult(0, "req-2", "summary-1")
        assertTrue(upVote.isEnabled)
        assertFalse(upVote.isSelected)
        view.release()
    }

    @Test
    fun onAPhoneFullOpensTheFullSummaryPage() {
        val (activity, view) = newView(ZMActivity::class.java)
        view.bind(item(4))

        view.findViewById<View>(R.id.tvViewFullSummary).performClick()

        // Read from the shadow activity, which records the intent instead of starting the
        // activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PBXSimpleActivity::class.java.name, intent.component!!.className)
        assertEquals(
            PbxHistorySummaryFullFragment::class.java.name,
            intent.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS)
        )
        view.release()
    }
}
