/*
 * Drives the call-share fragment from a prefilled form to a finished share. The fragment reads a
 * PBXShareCallBean from its arguments and fills the message from it. It opens a select page for a
 * result and takes the chosen recipients back through onActivityResult. Only then does it enable
 * Share, and tapping Share closes the host activity.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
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
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PBXShareCallForwardFragmentTest {

    @Test
    fun aCallIsSharedWithTheRecipientsPickedOnTheSelectPage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the fragment's AppCompat widgets can inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Of all the bean's fields, only displayName is checked later, in the prefilled message
        // text.
        val bean = PBXShareCallBean(
            id = "h-1", callID = "c-1", displayName = "Ann", displayPhoneNumber = "+15550100",
            createTime = 1_700_000_000L, isInBound = false, fromExtensionID = "100", ownerExtensionID = "100"
        )
        val fragment = PBXShareCallForwardFragment()
        // The bean goes in as a Serializable under the key the fragment reads.
        fragment.arguments = Bundle().apply { putSerializable("arg_share_call_bean", bean) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val share = activity.findViewById<Button>(R.id.btnShare)
        // A fresh share is prefilled with the call's details; without recipients it can't go yet.
        assertTrue(activity.findViewById<EditText>(R.id.shareContent).text.contains("Ann"))
        // Share starts disabled because no recipients have been picked yet.
        assertFalse(share.isEnabled)
        assertEquals(
            activity.getString(R.string.zm_pbx_voicemail_forward_none_330349),
            activity.findViewById<TextView>(R.id.selectedNum).text.toString()
        )

        activity.findViewById<android.view.View>(R.id.shareWithClickView).performClick()
        // Robolectric records the launch instead of running it. The select page is told through
        // its fragment arguments that this is a call share.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(
            "arg_share_call",
            started.intent.getBundleExtra(SimpleActivity.ARG_FRAGMENT_ARGUMENTS)!!.getString("arg_type")
        )
        // The select page's answer is fed straight into onActivityResult, with request code 1000,
        // RESULT_OK and one recipient in the list extra.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(
            1000, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("args_share_recipient_list", arrayListOf(Recipient("bob@xmpp", 0)))
        )
        // The counter shows the list size, 1, and Share turns on once the list is not empty.
        assertEquals("1", activity.findViewById<TextView>(R.id.selectedNum).text.toString())
        assertTrue(share.isEnabled)

        share.performClick()
        // Share ends by finishing the host activity.
        assertTrue(activity.isFinishing)
    }
}
