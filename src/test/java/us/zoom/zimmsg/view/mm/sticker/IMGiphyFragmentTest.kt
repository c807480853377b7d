/*
 * Tests the GIF picker. With no messenger, IMGiphyFragment shows the load-failed text.
 * SignedInPicker is a GiphyFragment whose engine returns a request id at once and posts the
 * matching answer to the main looper for every messenger UI listener. The hottest request reports
 * an empty list, and a text search reports ids a, b and gone, of which only a and b resolve
 * through getGiphyInfo. Because answers are posted, the test idles after showing the picker and
 * again after searching.
 */
package us.zoom.zimmsg.view.mm.sticker

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.view.mm.sticker.stickerV2.IMGiphyFragment
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.IZoomMessengerUIListener
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.sticker.stickerV2.GiphyFragment

@RunWith(RobolectricTestRunner::class)
class IMGiphyFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun withoutAMessengerTheGifPickerSaysItCouldNotLoad() {
        val picker = IMGiphyFragment()
        picker.showNow(activity.supportFragmentManager, "giphy")
        ShadowLooper.idleMainLooper()

        val status = picker.requireView().findViewById<TextView>(R.id.giphy_preview_text)
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(activity.getString(R.string.zm_mm_giphy_load_failed_s6), status.text.toString())
    }

    /** A signed-in team chat whose engine finds two GIFs for any search and none most shared. */
    class SignedInPicker : GiphyFragment() {
        /**
         * Only a and b have info; getGiphyInfo returns null for any other id, including "gone".
         */
        private val gifs = listOf("a", "b").associateWith { IMProtos.GiphyMsgInfo.newBuilder().setId(it).build() }
        /**
         * lateinit because the delegating instance is built in init, after engine exists. answer
         * reads inst only when its posted runnable runs.
         */
        private lateinit var inst: MessengerInstance
        private val engine = object : ZoomMessenger() {
            override fun getGiphyInfo(giphyId: String?) = gifs[giphyId]
            override fun getHottestGiphyInfo() = "hot".also {
                // Reports success (0) for request "hot" with no GIF ids.
                answer { l -> l.Indicate_GetHotGiphyInfoResult(0, it, emptyList(), "", null) }
            }
            override fun getGiphyInfoByStr(text: String?, sessionId: String?) = "search".also {
                // Reports three ids, echoing back the searched text and session id.
                answer { l -> l.Indicate_GetGIFFromGiphyResultIml(0, it, listOf("a", "b", "gone"), text, sessionId) }
            }
        }
        /** The engine answers later, on the main thread, as the real one does. */
        private fun answer(event: (IZoomMessengerUIListener) -> Unit) {
            // The listener list is read when the runnable runs, not when it is posted.
            Handler(Looper.getMainLooper()).post { inst.messengerUIListenerMgr.listeners.forEach(event) }
        }

        init {
            inst = object : MessengerInstance by MessengerModule.getInstance() {
                override fun getZoomMessenger() = engine
            }
        }

        override fun getMessengerInst(): MessengerInstance = inst
        override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()
        override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
    }

    @Test
    fun aSearchShowsTheGifsTheEngineFindsAndNoneFoundSaysSo() {
        val picker = SignedInPicker()
        picker.showNow(activity.supportFragmentManager, "giphy")
        ShadowLooper.idleMainLooper()
        val root = picker.requireView()
        // The empty hottest list leaves the no-result text in the status view.
        assertEquals(activity.getString(R.string.zm_mm_giphy_no_result_s6), root.findViewById<TextView>(R.id.giphy_preview_text).text.toString())

        val search = root.findViewById<EditText>(R.id.giphy_preview_search_bar)
        search.setText("cats")
        // The search action on the IME triggers the engine search with "cats".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()

        val grid = root.findViewById<RecyclerView>(R.id.giphy_preview_gridView)
        assertEquals(View.VISIBLE, grid.visibility)
        // Two of the three reported ids are shown; only a and b resolve to info.
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(true, picker.hasData())
    }
}
