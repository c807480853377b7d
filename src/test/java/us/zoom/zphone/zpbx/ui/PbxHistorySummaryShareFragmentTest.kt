/*
 * Tests the call summary share screen. `showInActivity` opens it in PBXSimpleActivity with share
 * disabled. Tapping the share-with view starts PBXVoicemailForwardSelectFragment in a
 * SimpleActivity for a result typed "arg_share_summary". A result that carries recipients under
 * "args_share_recipient_list" enables share and updates the count text. A share result that
 * arrives through ISIPAICompanionEventSinkUI closes the waiting dialog and finishes the activity.
 * That also holds after the fragment's view has been rebuilt. The later tests add the fragment
 * directly with its summary id argument and feed results through `onActivityResult`.
 */
package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowDialog
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.SummaryRecipient
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXSimpleActivity
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXVoicemailForwardSelectFragment

@RunWith(RobolectricTestRunner::class)
class PbxHistorySummaryShareFragmentTest {

    @Test
    fun showInActivityOpensTheShareScreenInThePhoneSimpleActivity() {
        val controller = Robolectric.buildActivity(us.zoom.uicommon.activity.ZMActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        PbxHistorySummaryShareFragment.showInActivity(activity, "summary-1")

        // `nextStartedActivity` is the intent `showInActivity` asked to start, and it names
        // PBXSimpleActivity as its target.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PBXSimpleActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PBXSimpleActivity::class.java, started)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val shown = screen.setup().get()
        // No recipients have been chosen yet, so share starts disabled.
        assertFalse(shown.findViewById<Button>(R.id.btnShare).isEnabled)
    }

    @Test
    fun picksFromTheSelectPageEnableShare() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = PbxHistorySummaryShareFragment()
        // The fragment reads its summary id from "CALL_SUMMARY_ID", which `showInActivity` would
        // otherwise supply.
        fragment.arguments = Bundle().apply { putString("CALL_SUMMARY_ID", "summary-1") }
        // `commitNow` creates the view immediately, so the `findViewById` calls that follow find
        // the fragment's views.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val share = activity.findViewById<Button>(R.id.btnShare)
        val selected = activity.findViewById<TextView>(R.id.tvSelectedNum)
        // Before any pick, the count text shows the select prompt.
        assertEquals(activity.getString(R.string.zm_pbx_history_summary_share_with_select_611081), selected.text.toString())

        activity.findViewById<android.view.View>(R.id.shareWithView).performClick()
        // The select page is requested for a result, so the test reads
        // `nextStartedActivityForResult`.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PBXVoicemailForwardSelectFragment::class.java.name, started.intent.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        // The arguments bundle tells the select page that it is picking for a summary share.
        assertEquals(
            "arg_share_summary",
            started.intent.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)!!.getString("arg_type")
        )

        // The result is delivered directly with request code 1000, and the enabled button that
        // follows shows that the fragment acts on that code.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(
            1000, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(
                "args_share_recipient_list",
                arrayListOf(SummaryRecipient(jid = "ann@xmpp", accountEmail = "ann@example.com", screenName = "Ann"))
            )
        )
        assertTrue(share.isEnabled)
        // One recipient gives the selected text formatted with the count 1.
        assertEquals(
            activity.getString(R.string.zm_pbx_history_summary_share_with_selected_611081, 1),
            selected.text.toString()
        )
    }

    @Test
    fun aShareAnsweredAfterComingBackFromAnotherPageClosesTheScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = PbxHistorySummaryShareFragment()
        fragment.arguments = Bundle().apply { putString("CALL_SUMMARY_ID", "summary-2") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The recipient is chosen while the first view exists, before the view is torn down.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(
            1000, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(
                "args_share_recipient_list",
                arrayListOf(SummaryRecipient(jid = "ann@xmpp", accountEmail = "ann@example.com", screenName = "Ann"))
            )
        )
        // Another page covers the share screen and the user comes back, so its view is built again.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // The replace was committed asynchronously, so it is applied here before it is popped.
        activity.supportFragmentManager.executePendingTransactions()
        // Popping brings the share fragment back with a newly built view.
        activity.supportFragmentManager.popBackStackImmediate()

        // Share, pressed on the rebuilt view, shows a waiting dialog, which is taken as the latest
        // dialog.
        activity.findViewById<Button>(R.id.btnShare).performClick()
        val waiting = ShadowDialog.getLatestDialog()
        // The result names "summary-2", the fragment's own summary id, with result code 0.
        ISIPAICompanionEventSinkUI.getInstance().OnShareCallSummaryResult(0, "req-1", "summary-2", null)

        assertFalse(waiting.isShowing)
        assertTrue(activity.isFinishing)
    }
}
