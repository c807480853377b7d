/*
 * Checks that SmsScheduleMsgListFragment, given a session id under arg_session_id, shows its title
 * and the empty layout when that session has no scheduled messages. The fragment is added to the
 * activity's content view with commitNow. The main looper is then idled so posted loads finish
 * before the view is read.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SmsScheduleMsgListFragmentTest {

    @Test
    fun aSessionWithoutScheduledMessagesShowsTheEmptyViewUnderTheTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SmsScheduleMsgListFragment()
        fragment.arguments = Bundle().apply { putString("arg_session_id", "sess-9") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val view = fragment.requireView()

        assertEquals(activity.getString(R.string.zm_sip_sms_schedule_msg_view_scheduled_msg_647297),
            view.findViewById<TextView>(R.id.txtTitle).text.toString())
        // The adapter holds no rows, which matches the visible empty layout and the hidden content
        // layout.
        assertEquals(0, view.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.content_layout).visibility)
    }
}
