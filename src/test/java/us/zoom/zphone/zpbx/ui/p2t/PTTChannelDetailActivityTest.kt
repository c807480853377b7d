/*
 * Verifies that PTTChannelDetailActivity shows a channel's details and closes itself when its
 * preconditions fail. mainService registers a reflective proxy for IMainService in ServiceBridge
 * that answers only isMainBoardInitialized. open starts the activity the way returnToPtt does, by
 * capturing the intent that call fires from a host activity. Channel data is put into
 * CmmPttManager before open, and clear unregisters the proxy and empties the channels after each
 * test.
 */
package us.zoom.zphone.zpbx.ui.p2t

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.IMainService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.server.IModuleBaseListenerUI
import us.zoom.zphone.zpbx.ptt.CmmPttManager
import us.zoom.zphone.zpbx.ptt.PTTChannelData
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class PTTChannelDetailActivityTest {

    /**
     * The second test calls this twice and expects the later registration to decide the board
     * state that the next open sees.
     */
    private fun mainService(boardReady: Boolean) {
        ServiceBridge.getInstance().register(IMainService::class.java,
            IMainService::class.java.cast(Proxy.newProxyInstance(IMainService::class.java.classLoader,
                arrayOf(IMainService::class.java)) { _, m, _ ->
                if (m.name == "isMainBoardInitialized") boardReady else null
            }))
    }

    @After
    fun clear() {
        ServiceBridge.getInstance().unregister(IMainService::class.java)
        CmmPttManager.clearChannels()
    }

    private fun open(channelId: String): ZMActivity {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        PTTChannelDetailActivity.returnToPtt(host, channelId)
        // returnToPtt is expected to start the activity, so the screen is opened with the exact
        // intent and extras that path builds.
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(PTTChannelDetailActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(PTTChannelDetailActivity::class.java, intent)
        // The theme is set before setup creates the activity, so inflation runs under an AppCompat
        // theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idling the main looper lets work posted during creation run, including any finish,
        // before the caller checks isFinishing.
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theChannelOpensWithItsNameAndMembersAndTheTitleButtonClosesIt() {
        mainService(true)
        // The fifth argument is false here and true for c2 below; the tests expect connect to show
        // when it is false and disconnect to show when it is true.
        CmmPttManager.putChannelBeanOf(PTTChannelData("c1", "Warehouse", "", 4, false, null))
        val activity = open("c1")

        assertFalse(activity.isFinishing)
        assertEquals("Warehouse", activity.findViewById<TextView>(R.id.channelNameTop).text.toString())
        assertEquals("4", activity.findViewById<TextView>(R.id.channel_mem_counts).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.connectBtn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.disconnect_button).visibility)
        activity.findViewById<View>(R.id.panelTitleLeft).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTheMainBoardOrOnceThePhoneServiceStopsTheScreenCloses() {
        mainService(false)
        // With the board not initialized, the screen finishes during creation, even though no
        // channel c1 exists.
        assertTrue(open("c1").isFinishing)

        mainService(true)
        CmmPttManager.putChannelBeanOf(PTTChannelData("c2", "Dock", "", 1, true, null))
        val activity = open("c2")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.disconnect_button).visibility)
        assertFalse(activity.isFinishing)
        // The service-stopped callback must finish an already open screen inside the call, with no
        // looper idle needed.
        IModuleBaseListenerUI.getInstance().OnSIPCallServiceStoped(false)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFeatureOptionChangeWhileThePhoneFeatureIsOffClosesTheScreen() {
        mainService(true)
        CmmPttManager.putChannelBeanOf(PTTChannelData("c3", "Yard", "", 2, false, null))
        val activity = open("c3")
        assertFalse(activity.isFinishing)
        // The engine's stand-in has the phone feature off; option bit 10 changes.
        IDataServiceListenerUI.getInstance().OnPBXFeatureOptionsChanged(byteArrayOf(10))
        // No idle comes before this check, so the finish must happen inside the option-change
        // callback.
        assertTrue(activity.isFinishing)
    }
}
