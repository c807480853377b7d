/*
 * Tests the join-by-link sheet. The request-to-join button sends a join request through the
 * engine's DeepLinkManager, using the session, link, privilege type and trust flag from the
 * fragment arguments. It then closes the sheet and waits for the answer through
 * DeepLinkV2ManagerUI. The fake engine records every call in the companion's requests and always
 * returns "req1", and only a callback with that id ends listening. For an external user of an
 * untrusted account a consent dialog comes first: declining sends nothing and shows the sheet
 * again, while accepting sends the request.
 */
package us.zoom.zmsg.view.mm

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI
import us.zoom.zmsg.ptapp.trigger.DeepLinkManager
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class WelcomeToZoomShareLinkFragmentTest {

    /**
     * JUnit builds a new test object per test method, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    /**
     * requests lives in the companion and outlasts each test object. Clearing it here keeps
     * earlier tests' calls out of the assertions.
     */
    init {
        requests.clear()
    }

    companion object {
        /** The join requests the engine was asked for: channel, link, privilege type, trusted account. */
        val requests = mutableListOf<List<Any?>>()
    }

    /** A signed-in team chat whose engine takes join requests through a link (request id "req1"). */
    class SignedInSheet : WelcomeToZoomShareLinkFragment() {
        private val engine = object : ZoomMessenger() {
            override fun getDeepLinkManager() = object : DeepLinkManager() {
                override fun sendJoinRequestV2(sessionId: String?, linkId: String?, privilegeType: Int, accountTrusted: Boolean): String {
                    requests.add(listOf(sessionId, linkId, privilegeType, accountTrusted))
                    return "req1"
                }
            }
        }
        private val inst = object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = engine
        }

        override fun getMessengerInst(): MessengerInstance = inst
        override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()
        override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
    }

    /**
     * Fixes channel g1, link l1 and privilege type 1, varying only trust and whether the user is
     * external, and drains the main looper before returning.
     */
    private fun show(trusted: Boolean, external: Boolean): SignedInSheet {
        val sheet = SignedInSheet().apply {
            arguments = Bundle().apply {
                putString("SESSION_ID_KEY", "g1")
                putString("LINK_ID_KEY", "l1")
                putInt("PRIVILEGE_TYPE", 1)
                putBoolean("ACCOUNT_TRUSTED", trusted)
                putBoolean("external_user", external)
            }
        }
        sheet.showNow(activity.supportFragmentManager, "welcome")
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun requestToJoinAsksTheEngineForTheChannelAndHearsItsAnswer() {
        val sheet = show(trusted = true, external = true)
        val view = sheet.requireView()
        assertEquals(activity.getString(R.string.zm_im_invite_link_join_channel_request_to_join_858973),
            view.findViewById<android.widget.Button>(R.id.request_to_join_btn).text.toString())

        view.findViewById<View>(R.id.request_to_join_btn).performClick()
        ShadowLooper.idleMainLooper()
        // Exactly one request was recorded, with the trust flag as given, and the sheet was
        // removed after sending it.
        assertEquals(listOf(listOf<Any?>("g1", "l1", 1, true)), requests)
        assertFalse(sheet.isAdded)

        // Another request's answer is not this one's; the matching answer ends listening.
        val listening = DeepLinkV2ManagerUI.getInstance().listeners.size
        assertTrue(listening > 0)
        DeepLinkV2ManagerUI.getInstance().listeners.forEach { it.onJoinRequestV2Callback("other", 9, 9) }
        ShadowLooper.idleMainLooper()
        assertEquals(listening, DeepLinkV2ManagerUI.getInstance().listeners.size)
        // Iterates over a copy, since the matching callback removes a listener while the loop is
        // running.
        DeepLinkV2ManagerUI.getInstance().listeners.toList().forEach { it.onJoinRequestV2Callback("req1", 0, 2) }
        ShadowLooper.idleMainLooper()
        assertEquals(0, DeepLinkV2ManagerUI.getInstance().listeners.size)
    }

    @Test
    fun anOutsideUserOfAnUntrustedAccountJoinsOnlyAfterAcceptingConsent() {
        val sheet = show(trusted = false, external = true)
        sheet.requireView().findViewById<View>(R.id.request_to_join_btn).performClick()
        ShadowLooper.idleMainLooper()
        // While the consent dialog is up, the sheet's root view is hidden rather than the sheet
        // being removed.
        assertEquals(View.GONE, sheet.requireView().visibility)
        val consent = ShadowDialog.getLatestDialog() as AlertDialog

        // Declining leaves requests empty and shows the sheet again, so the button can be pressed
        // a second time.
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(requests.isEmpty())
        assertEquals(View.VISIBLE, sheet.requireView().visibility)

        sheet.requireView().findViewById<View>(R.id.request_to_join_btn).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // After consent the request goes out with the trust flag false, as given in the arguments,
        // and the sheet closes.
        assertEquals(listOf(listOf<Any?>("g1", "l1", 1, false)), requests)
        assertFalse(sheet.isAdded)
    }
}
