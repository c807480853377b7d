package us.zoom.zphone.zpsi.ui.mitel

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.server.ICallServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class MitelEndCallContextMenuDialogTest {

    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theMenuOffersEndForAllAndHostLeaveAndClosesOnAPick() {
        val activity = activity()
        val menu = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        val list = menu.requireView().findViewById<RecyclerView>(R.id.menu_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val labels = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.menu_text).text.toString()
        }
        assertEquals(listOf("Psi mitel conference end for all", "Psi mitel conference host leave"), labels)

        list.getChildAt(1).performClick()
        idle()
        assertFalse(menu.isAdded)
    }

    @Test
    fun theMenuClosesWhenItsCallEndsOrAnotherCallComes() {
        val activity = activity()
        assertNull(MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, ""))

        val ended = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        assertTrue(ended.isAdded)
        ICallServiceListenerUI.instance.OnCallTerminate("mitel-call", 0)
        idle()
        assertFalse(ended.isAdded)

        val newCall = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        ICallServiceListenerUI.instance.OnNewCallGenerated("other-call", 0)
        try {
            idle()
            assertFalse(newCall.isAdded)
        } finally {
            // The call manager is one per process: the call ends, so later tests find no call on.
            ICallServiceListenerUI.instance.OnCallTerminate("other-call", 0)
        }
    }
}
