/*
 * Covers the voicemail forward fragment in two cases. With an id, the fragment waits for
 * recipients from the select page before it enables Share. Without one, it closes its host. The
 * helpers host() and open() build a themed FragmentActivity and attach the fragment with the id in
 * its arguments, so each test starts from the same state.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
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
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailForwardFragmentTest {

    /**
     * Builds a set-up FragmentActivity, with the AppCompat theme applied before setup.
     */
    private fun host(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Attaches a new fragment at once with commitNow. A null id is stored under the same key.
     */
    private fun open(activity: FragmentActivity, voicemailId: String?): PBXVoicemailForwardFragment {
        val fragment = PBXVoicemailForwardFragment()
        fragment.arguments = Bundle().apply { putString("arg_voicemail_id", voicemailId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun pickedRecipientsComeBackFromTheSelectPageAndEnableShare() {
        val activity = host()
        val fragment = open(activity, "vm-1")
        val share = activity.findViewById<Button>(R.id.btnShare)
        val selected = activity.findViewById<TextView>(R.id.selectedNum)
        assertFalse(share.isEnabled)
        assertEquals(activity.getString(R.string.zm_pbx_voicemail_forward_none_330349), selected.text.toString())

        // "Share with" opens the select page for a voicemail share.
        activity.findViewById<android.view.View>(R.id.shareWithClickView).performClick()
        // The started intent names the select fragment's class and passes arg_share_voicemail as
        // the share type.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PBXVoicemailForwardSelectFragment::class.java.name, started.intent.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        assertEquals(
            "arg_share_voicemail",
            started.intent.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)!!.getString("arg_type")
        )

        // Two recipients come back with request code 1000 and RESULT_OK.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(
            1000, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("args_share_recipient_list", arrayListOf(Recipient("ann@xmpp", 1), Recipient("bob@xmpp", 1)))
        )
        // The counter shows the number of recipients received, 2.
        assertEquals("2", selected.text.toString())
        assertTrue(share.isEnabled)

        // Without the phone engine the share is not sent, and the controls wait for its answer.
        share.performClick()
        assertFalse(share.isEnabled)
    }

    @Test
    fun withoutAVoicemailIdThePageCloses() {
        val activity = host()
        // With a null id, the fragment has nothing to forward.
        open(activity, null)
        // Idling first lets any finish posted by the fragment run before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
