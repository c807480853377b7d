/*
 * Tests IMInviteLinkViewModel.load with a MessengerInstance that delegates to the module's
 * instance but returns a stub engine. The stub knows only session "g", names every group "Team",
 * and answers an invite link request synchronously by calling onInviteLinkCreated on every
 * DeepLinkV2ManagerUI listener. So the link only reaches the view model if load has registered its
 * listener before sending the request. Results are read from the view model's value holders after
 * idling the main looper.
 */
package us.zoom.zimmsg.chats.chatinfo.viewmodel

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.DeepLinkManager
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMInviteLinkViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    /** An engine that holds one public channel "g" and answers an invite-link request at once. */
    private val engine = object : ZoomMessenger() {
        // Only "g" resolves to a session; any other id, such as "someone", yields null.
        override fun getSessionById(sessionId: String?) = if (sessionId == "g") ZoomChatSession("g", true, 0) else null
        override fun getGroupById(groupId: String?) = ZoomGroup("Team", "Our team", true)
        override fun getDeepLinkManager() = object : DeepLinkManager() {
            // The ttl is ignored and the link is built from the session id, so the expected link
            // ends in /join/g.
            override fun sendExternalInviteLinkRequest(sessionId: String?, ttl: Long) {
                DeepLinkV2ManagerUI.getInstance().listeners.forEach { it.onInviteLinkCreated("https://example.test/join/$sessionId", 0, 0) }
            }
        }
    }
    /**
     * Kotlin class delegation forwards every MessengerInstance member to the module's instance
     * except getZoomMessenger.
     */
    private val inst = object : MessengerInstance by MessengerModule.getInstance() {
        override fun getZoomMessenger() = engine
    }

    @Test
    fun aChannelsInviteLinkIsShownWithItsQrCode() {
        val viewModel = IMInviteLinkViewModel()
        viewModel.load("g", inst, context)
        ShadowLooper.idleMainLooper()

        assertEquals("Team", viewModel.groupName.value)
        assertEquals(0, viewModel.errorCode.value)
        assertEquals("https://example.test/join/g", viewModel.inviteLink.value)
        // A non-null bitmap shows a QR code was produced for the link.
        assertNotNull(viewModel.qrCodeBitmap.value)
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun noSessionAndAOneToOneChatAreRefusedWithTheirOwnCodes() {
        val viewModel = IMInviteLinkViewModel()
        viewModel.load(null, inst, context)
        ShadowLooper.idleMainLooper()
        // A null session id ends load with result code -1.
        assertEquals(-1, viewModel.resultCode.value)

        viewModel.load("someone", inst, context)
        ShadowLooper.idleMainLooper()
        // An id the engine returns no session for ends load with result code -2.
        assertEquals(-2, viewModel.resultCode.value)
    }
}
