/*
 * Tests the channel invite sheet. Without a messenger that enables deep links, it shows a toast
 * saying sharing is disabled and removes itself. With a fake engine, a reset click goes through
 * the engine's DeepLinkManager, whose fake answers at once through every DeepLinkV2ManagerUI
 * listener. The sheet then shows the new link, stores it in the activity-scoped
 * ManageChannelInvitesViewModel and stops listening. Tapping the link text copies the current link
 * to the clipboard.
 */
package us.zoom.zmsg.view.mm

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.view.mm.IMManageChannelInvitesSheetFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI
import us.zoom.zmsg.ptapp.trigger.DeepLinkManager
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.viewmodel.ManageChannelInvitesViewModel

@RunWith(RobolectricTestRunner::class)
class ManageChannelInvitesSheetFragmentTest {

    /**
     * JUnit builds a new test object per test method, so each test gets a fresh resumed activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun withoutAMessengerLinkSharingIsOffAndTheSheetClosesSayingSo() {
        // The stock fragment uses the module's default messenger, which here does not enable deep
        // links, so sharing is reported as off.
        val sheet = IMManageChannelInvitesSheetFragment.newInstance("g", "https://example.test/j/1", 0)
        sheet.showNow(activity.supportFragmentManager, "invites")
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.zm_mm_share_invite_link_invite_share_feature_disabled_459929), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isAdded)
    }

    /** A signed-in team chat whose engine shares links and answers a reset with a new link. */
    class SignedInSheet : ManageChannelInvitesSheetFragment() {
        private val engine = object : ZoomMessenger() {
            override fun isEnableDeepLink() = true
            override fun getDeepLinkManager() = object : DeepLinkManager() {
                override fun sendResetInviteLinkRequest(sessionId: String?, ttl: Long) {
                    // The answer is delivered inline, so the new link is already shown when
                    // performClick returns, with no looper idling needed.
                    DeepLinkV2ManagerUI.getInstance().listeners.forEach { it.onResetInviteLink("https://example.test/j/2", 0, 0) }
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

    @Test
    fun resettingTheLinkShowsTheNewOneAndCopyingTakesIt() {
        val sheet = SignedInSheet().apply {
            arguments = Bundle().apply {
                // The session id and the current link from the arguments fill the link field when
                // the sheet is created.
                putString("session_id", "g")
                putString("link_id", "https://example.test/j/1")
            }
        }
        sheet.showNow(activity.supportFragmentManager, "invites")
        val link = sheet.requireView().findViewById<TextView>(R.id.invite_link_url)
        assertEquals("https://example.test/j/1", link.text.toString())

        sheet.requireView().findViewById<TextView>(R.id.reset_link).performClick()
        assertEquals("https://example.test/j/2", link.text.toString())
        // Looked up through the activity's ViewModelProvider, so the sheet must share this view
        // model at activity scope.
        assertEquals("https://example.test/j/2", ViewModelProvider(activity)[ManageChannelInvitesViewModel::class.java].inviteLink.value)
        // No listener is left after the answer. Since the fake calls every listener, a leftover
        // one would react to later resets.
        assertEquals(0, DeepLinkV2ManagerUI.getInstance().listeners.size)

        link.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.test/j/2", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
