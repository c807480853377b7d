/*
 * Checks that a fragment-bound native-call module registers its messenger UI listener once the
 * fragment's view exists and removes it when the fragment goes away. Module logs its
 * before-register and after-unregister hooks into a shared list. Screen binds the module in
 * onViewCreated. The test then checks the shared listener manager and that list, first after
 * adding the fragment and again after removing it.
 */
package us.zoom.zmsg.dataflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

@RunWith(RobolectricTestRunner::class)
class ZmNativeCallFragmentModuleTest {

    /**
     * Each hook appends a marker, so the test can assert both the order and the count of hook
     * calls. getInst points at the shared MessengerModule instance, whose listener manager the
     * test inspects.
     */
    class Module : ZmNativeCallFragmentModule() {
        val listener = object : SimpleZoomMessengerUIListener() {}
        val events = mutableListOf<String>()
        override fun onBeforeRegister() { events.add("before") }
        override fun onPostUnregister() { events.add("after") }
        override fun getMessengerUIListener() = listener
        override fun getInst(): MessengerInstance = MessengerModule.getInstance()
    }

    class Screen : Fragment() {
        val module = Module()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // The module is bound to viewLifecycleOwner rather than to the fragment itself, so its
            // registration follows the view's lifetime.
            module.bindFragment(this, MMViewOwner(viewLifecycleOwner, null))
        }
    }

    @Test
    fun aBoundModuleHearsTheMessengerUntilTheScreensViewIsDestroyed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val mgr = MessengerModule.getInstance().getMessengerUIListenerMgr()
        assertTrue(screen.module.listener in mgr.listeners)
        assertEquals(listOf("before"), screen.module.events)

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // Running queued main-looper work before asserting lets any teardown posted by the removal
        // finish first.
        ShadowLooper.idleMainLooper()
        assertFalse(screen.module.listener in mgr.listeners)
        assertEquals(listOf("before", "after"), screen.module.events)
    }
}
