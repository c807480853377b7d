/*
 * Tests SessionCommunicationLCenter, which routes data from trigger to handlers a fragment
 * subscribes per SessionCommunicateAction. Handlers run only when the main looper is idled. Each
 * action checks the kind of its data: OPEN_COMMENT passes an Intent and drops a String, while
 * SCROLL_BOTTOM accepts a Boolean. A subscription follows its fragment's lifecycle, so a removed
 * fragment hears nothing.
 */
package us.zoom.zmsg.view.action

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zmsg.sessionaction.SessionCommunicateAction

@RunWith(RobolectricTestRunner::class)
class SessionCommunicationLCenterTest {

    private fun startedFragment(): Pair<FragmentActivity, Fragment> {
        // setup() brings the activity to resumed, so the added fragment is active when it
        // subscribes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "session").commitNow()
        return activity to fragment
    }

    @Test
    fun aSubscribedSessionGetsTheCommentToOpenAndTheScrollRequest() {
        val (_, fragment) = startedFragment()
        val heard = mutableListOf<Any>()
        SessionCommunicationLCenter.subscribe(SessionCommunicateAction.OPEN_COMMENT, fragment) { heard += it.data }
        SessionCommunicationLCenter.subscribe(SessionCommunicateAction.SCROLL_BOTTOM, fragment) { heard += it.data }
        val comment = Intent("open.comment")

        SessionCommunicationLCenter.trigger(SessionCommunicateAction.OPEN_COMMENT, comment)
        SessionCommunicationLCenter.trigger(SessionCommunicateAction.SCROLL_BOTTOM, true)
        ShadowLooper.idleMainLooper()

        // The expected list also pins delivery to the order of the trigger calls.
        assertEquals(listOf<Any>(comment, true), heard)
    }

    @Test
    fun dataOfTheWrongKindIsDroppedAndADestroyedSessionHearsNothing() {
        val (activity, fragment) = startedFragment()
        val heard = mutableListOf<Any>()
        SessionCommunicationLCenter.subscribe(SessionCommunicateAction.OPEN_COMMENT, fragment) { heard += it.data }

        SessionCommunicationLCenter.trigger(SessionCommunicateAction.OPEN_COMMENT, "not an intent")
        ShadowLooper.idleMainLooper()
        // Removing the fragment must end its subscription before the later trigger. heard stays
        // empty for both the wrong-kind string and the late intent.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        SessionCommunicationLCenter.trigger(SessionCommunicateAction.OPEN_COMMENT, Intent("late"))
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Any>(), heard)
    }
}
