package us.zoom.zimmsg.teamchat.chatlist

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * What the chat list tabs' tests share: the activity a tab opens in (closed, and the engine signed
 * out, after each test) and the titles of the rows that a tab shows.
 */
class ChatListTabRule : ExternalResource() {
    val host = Robolectric.buildActivity(ZMActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup()
    val activity: ZMActivity = host.get()

    /** Adds [tab] to the activity and lets it load. */
    fun <T : Fragment> open(tab: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        return tab
    }

    override fun after() {
        host.pause().stop().destroy()
        ZoomMessenger.setSignedIn(null)
    }
}

/** Lays the tab's chat list out and gives the titles of the rows it shows. */
fun Fragment.titles(): List<String> {
    val rows = requireView().findViewById<RecyclerView>(R.id.chatsListView)
    rows.measure(0, 0)
    rows.layout(0, 0, 1000, 1000)
    return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
}
