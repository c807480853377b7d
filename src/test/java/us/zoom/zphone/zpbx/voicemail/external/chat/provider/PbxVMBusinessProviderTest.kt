package us.zoom.zphone.zpbx.voicemail.external.chat.provider

import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class PbxVMBusinessProviderTest {

    @Test
    fun aChatSessionFindsTheVoicemailServiceAndHearsOfANewVoicemailUntilItIsReleased() {
        val service = withOSGIService(IPbxVMBusinessService::class.java)
        assertTrue(service is PbxVMBusinessProvider)
        service!!.initVMResource(RuntimeEnvironment.getApplication(), "session1")
        assertEquals(2, service.getVoicemailMediaStateFlow("session1")!!.value)

        val added = mutableListOf<Triple<String, Boolean, Bundle?>>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { service.getOnVoicemailAddFlow("session1")!!.collect { added += it } }
        shadowOf(Looper.getMainLooper()).idle()
        PbxChatVMIntegrationUICallback.onVoicemailAdd("call1", true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Triple<String, Boolean, Bundle?>("call1", true, null)), added)

        // Without the phone engine no voicemail is known, so no card is made for it.
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup()
        assertNull(service.obtainCardView("session1", host.get(), "call1"))
        host.pause().stop().destroy()

        service.releaseVMResource("session1")
        PbxChatVMIntegrationUICallback.onVoicemailAdd("call2", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, added.size)
        assertNull(service.getVoicemailMediaStateFlow("session1"))
        scope.cancel()
    }

    @Test
    fun aSessionWithoutAnIdOrContextGetsNoVoicemailPart() {
        val service = PbxVMBusinessProvider()
        service.initVMResource(RuntimeEnvironment.getApplication(), "")
        service.initVMResource(null, "session2")
        assertNull(service.getChatVMManagerBySessionId(""))
        assertNull(service.getChatVMManagerBySessionId("session2"))
    }
}
