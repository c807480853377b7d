/*
 * Checks how the voicemail service found through withOSGIService keeps a part per chat session:
 * initVMResource creates it, getters find it by session id, and releaseVMResource drops it. A
 * session with an empty id or a null context gets no part.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat.provider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.bridge.core.withOSGIService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.zpbx.service.IPbxVMBusinessService

@RunWith(RobolectricTestRunner::class)
class PbxVMBusinessProviderTest {

    @Test
    fun aChatSessionFindsTheVoicemailServiceUntilItIsReleased() {
        val service = withOSGIService(IPbxVMBusinessService::class.java)
        assertTrue(service is PbxVMBusinessProvider)
        service!!.initVMResource(RuntimeEnvironment.getApplication(), "session1")
        // A freshly initialised session's media state starts at 2.
        assertEquals(2, service.getVoicemailMediaStateFlow("session1")!!.value)

        // Without the phone engine no voicemail is known, so no card is made for it.
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup()
        // Without any voicemail known for "call1", obtainCardView returns null.
        assertNull(service.obtainCardView("session1", host.get(), "call1"))
        host.pause().stop().destroy()

        service.releaseVMResource("session1")
        // After release, the session's state flow is gone.
        assertNull(service.getVoicemailMediaStateFlow("session1"))
    }

    @Test
    fun aSessionWithoutAnIdOrContextGetsNoVoicemailPart() {
        val service = PbxVMBusinessProvider()
        // Neither call registers a manager: one has an empty id, the other has no context.
        service.initVMResource(RuntimeEnvironment.getApplication(), "")
        service.initVMResource(null, "session2")
        assertNull(service.getChatVMManagerBySessionId(""))
        assertNull(service.getChatVMManagerBySessionId("session2"))
    }
}
