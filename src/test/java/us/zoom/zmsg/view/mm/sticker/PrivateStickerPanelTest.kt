/*
 * Tests the private sticker panel against a messenger whose sticker manager returns a given id
 * list, and checks the layout of the sticker input fragment. SignedInPanel forwards all of
 * MessengerInstance to the module, except getZoomMessenger. That messenger overrides only
 * getPrivateStickerMgr. getStickers hands back the very list passed in, so a test changes what the
 * engine holds by adding to that list. The panel shows the change only when it reloads. The panel
 * needs initStub, then its root attached to the activity, then inflateStub, before the list can be
 * found.
 */
package us.zoom.zmsg.view.mm.sticker

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.view.mm.sticker.stickerV2.IMStickerInputViewFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.mgr.MMPrivateStickerMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.sticker.StickerEvent
import us.zoom.zmsg.view.mm.sticker.stickerV2.PrivateStickerFragment

@RunWith(RobolectricTestRunner::class)
class PrivateStickerPanelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** A signed-in team chat whose engine holds the user's stickers [ids]. */
    class SignedInPanel(ids: List<String>) : PrivateStickerFragment() {
        private val stickers = object : MMPrivateStickerMgr() {
            // The same list object is returned on every call, so ids added later appear on the
            // panel's next load.
            override fun getStickers(): List<String> = ids
        }
        private val inst = object : MessengerInstance by MessengerModule.getInstance() {
            // A new messenger object is returned on each call, but all of them share the one
            // stickers manager.
            override fun getZoomMessenger() = object : ZoomMessenger() {
                override fun getPrivateStickerMgr() = stickers
            }
        }

        override fun getMessengerInst(): MessengerInstance = inst
        override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()
        override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
    }

    @Test
    fun thePanelListsTheStickersAPickReachesTheListenerAndASuccessfulUploadReloads() {
        val ids = mutableListOf("s1", "s2")
        val panel = SignedInPanel(ids)
        panel.initStub(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(panel.getRoot()) })
        panel.inflateStub()
        val list = activity.findViewById<PrivateStickerListView>(R.id.privateStickerListView)
        // The two ids "s1" and "s2" give two rows.
        assertEquals(2, list.adapter.count)

        var picked: StickerEvent? = null
        panel.setOnClickPrivateStickerListener(object : PrivateStickerFragment.OnStickerClickListener {
            override fun onStickerClick(event: StickerEvent) {
                picked = event
            }
        })
        // A click at position 1 with id 1 and no view picks the second sticker, "s2".
        list.performItemClick(null, 1, 1L)
        assertEquals("s2", picked?.stickerId)

        ids.add("s3")
        // An upload with result 0 reloads the list, so the newly added "s3" appears and the count
        // becomes 3.
        panel.onStickerAction(PrivateStickerFragment.ACTION_UPLOAD, 0, "s3", null, "f3")
        assertEquals(3, list.adapter.count)
        ids.add("s4")
        // An upload with result 1, and a combined send-and-delete action, both leave the list as
        // it was. "s4" stays off the panel though it is in ids.
        panel.onStickerAction(PrivateStickerFragment.ACTION_UPLOAD, 1, "s4", null, "f4")
        panel.onStickerAction(PrivateStickerFragment.ACTION_SEND or PrivateStickerFragment.ACTION_DELETE, 0, "s4", "r", null)
        assertEquals(3, list.adapter.count)

        panel.hide()
        // Hiding the panel sets the sticker list to GONE.
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun theStickerInputAreaOpensWithItsPanelFrameAndTabRow() {
        val input = IMStickerInputViewFragment()
        // commitNow adds the fragment synchronously into the activity content, and draining the
        // looper runs any work it posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, input).commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(input.getInputView().findViewById(R.id.frame_content))
        assertNotNull(input.getInputView().findViewById(R.id.panelType))
    }
}
