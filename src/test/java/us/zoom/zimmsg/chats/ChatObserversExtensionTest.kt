/*
 * Exercises registerVoicemailObservers, which hooks callbacks to a chat activity. The callbacks
 * receive voicemail events broadcast by PbxChatVMIntegrationUICallback, but only for a session
 * whose voicemail resource was set up through the OSGI service, and they stop once the activity is
 * destroyed. The main looper is idled after registering and after each broadcast so that queued
 * delivery has run before anything is checked.
 */
package us.zoom.zimmsg.chats

import android.os.Bundle
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.core.withOSGIService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.zpbx.service.IPbxVMBusinessService
import us.zoom.zphone.zpbx.voicemail.external.chat.integration.PbxChatVMIntegrationUICallback

@RunWith(RobolectricTestRunner::class)
class ChatObserversExtensionTest {

    /**
     * Releases session1's voicemail resource after each test so the setup made in one test does
     * not carry into the next.
     */
    @After
    fun release() {
        withOSGIService(IPbxVMBusinessService::class.java)!!.releaseVMResource("session1")
    }

    @Test
    fun aChatHearsItsSessionsVoicemailEventsUntilItIsDestroyed() {
        val service = withOSGIService(IPbxVMBusinessService::class.java)!!
        service.initVMResource(RuntimeEnvironment.getApplication(), "session1")
        val chat = Robolectric.buildActivity(ZMActivity::class.java).setup()
        val added = mutableListOf<Triple<String, Boolean, Bundle?>>()
        val enabled = mutableListOf<Boolean>()
        val other = mutableListOf<Boolean>()
        registerVoicemailObservers(chat.get(), "session1", onVoicemailAdd = { added += it },
            onVoicemailStatus = { enabled += it })
        // A session the phone part has not set up gets no voicemail events.
        registerVoicemailObservers(chat.get(), "session2", onVoicemailStatus = { other += it })
        shadowOf(Looper.getMainLooper()).idle()

        PbxChatVMIntegrationUICallback.onVoicemailAdd("call1", false)
        PbxChatVMIntegrationUICallback.onVoicemailEnableChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The add event arrives with a null Bundle when the broadcast passes only a call id and a
        // flag.
        assertEquals(listOf(Triple<String, Boolean, Bundle?>("call1", false, null)), added)
        assertEquals(listOf(true), enabled)
        assertEquals(emptyList<Boolean>(), other)

        // Pausing, stopping and destroying the activity ends its lifecycle. The later broadcast
        // must leave added at one entry, which shows the observers went away with the activity.
        chat.pause().stop().destroy()
        PbxChatVMIntegrationUICallback.onVoicemailAdd("call2", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, added.size)
    }
}
