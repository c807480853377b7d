/*
 * Robolectric tests for the fax details page, run without native code. Shadows make each native
 * wrapper getter return a fixed handle, so the chain from module creator to PBX module to fax
 * service to data service can be built. The data service then answers lookups from the companion
 * `faxes` map, and the fax service records read-status requests into `readStatusRequests`. A test
 * calls putFaxIn before opening a page when the page must find its fax. closePages must run after
 * each test, because the companion state, the main-service registration and the fax event sink all
 * outlive a single test.
 */
package us.zoom.zphone.zpbx.ui.efax.view

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrozo.videobox.SimpleActivity
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.IMainService
import us.zoom.videomeetings.R
import us.zoom.zphone.server.ISIPModuleCreator
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.efax.PBXFaxDataService
import us.zoom.zphone.zpbx.efax.PBXFaxService
import us.zoom.zphone.zpbx.server.IPBXModule
import us.zoom.zphone.zpbx.ui.PBXSMSActivity
import us.zoom.zphone.zpbx.ui.efax.FaxHistoryItem
import us.zoom.zphone.zpbx.ui.efax.FaxRecipient
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener
import us.zoom.zphone.zpbx.ui.efax.openFromAFragment

/**
 * The fax engine is native: its wrappers (module creator, PBX module, fax service and data service)
 * are instrumented here and their native side shadowed, so a test can put a fax in and see what the
 * page asks of the fax service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["us.zoom.zphone.server", "us.zoom.zphone.zpbx.server", "us.zoom.zphone.zpbx.efax"],
    shadows = [
        FaxDetailsFragmentTest.ShadowModuleCreator::class, FaxDetailsFragmentTest.ShadowPbxModule::class,
        FaxDetailsFragmentTest.ShadowFaxService::class, FaxDetailsFragmentTest.ShadowFaxDataService::class,
    ],
)
class FaxDetailsFragmentTest {

    /**
     * Returns a fixed PBX module handle in place of the native lookup, so an IPBXModule can be
     * built on it.
     */
    @Implements(ISIPModuleCreator::class)
    class ShadowModuleCreator {
        @Implementation
        fun getPbxModuleInstanceImpl(handle: Long): Long = 2L
    }

    /**
     * Returns a fixed fax service handle in place of the native lookup.
     */
    @Implements(IPBXModule::class)
    class ShadowPbxModule {
        @Implementation
        fun getPBXFaxServiceAPIImpl(nativeHandle: Long): Long = 3L
    }

    /**
     * Returns a fixed data service handle. It also captures read-status requests instead of
     * sending them, always reporting that the request went out.
     */
    @Implements(PBXFaxService::class)
    class ShadowFaxService {
        @Implementation
        fun getDataServiceImpl(nativeHandle: Long): Long = 4L

        @Implementation
        fun requestUpdateFaxReadStatusImpl(nativeHandle: Long, faxIds: List<String>, status: Boolean, reqId: String): Boolean {
            // Each call adds one pair of the fax ids and the requested status, in call order, and
            // the mark test checks this list.
            readStatusRequests.add(faxIds to status)
            return true
        }
    }

    @Implements(PBXFaxDataService::class)
    class ShadowFaxDataService {
        /**
         * Reports that local data is loaded, so the page looks up its fax without waiting for a
         * load.
         */
        @Implementation
        fun isLocalDataLoadedImpl(nativeHandle: Long): Boolean = true

        /**
         * Lookups are served from the companion map, so an id that putFaxIn did not store gives
         * null.
         */
        @Implementation
        fun getHistoryItemByID(id: String): FaxHistoryItem? = faxes[id]
    }

    /**
     * The shadows are nested classes with no reference to the test instance, so the state they
     * share with the tests lives here. That state survives across tests in the run and is cleared
     * in closePages.
     */
    companion object {
        val faxes = mutableMapOf<String, FaxHistoryItem>()
        val readStatusRequests = mutableListOf<Pair<List<String>, Boolean>>()
    }

    /**
     * Every page a test opens through openDetails, so closePages can tear down the ones still
     * alive.
     */
    private val opened = mutableListOf<ActivityController<SimpleActivity>>()

    /** The fax event sink is one for the whole run: pages left open would keep listening in later tests. */
    @After
    fun closePages() {
        // Pages already destroyed are skipped, such as the one the preview test destroys itself,
        // so only live pages are driven through pause, stop and destroy.
        opened.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // Removes the proxy main service, so a later test that skips putFaxIn (the fax-1 tests)
        // runs with no fax service chain at all.
        ServiceBridge.getInstance().unregister(IMainService::class.java)
        faxes.clear()
        readStatusRequests.clear()
    }

    /** The main service hands out the phone module creator, whose PBX module holds the fax service with [fax]. */
    private fun putFaxIn(fax: FaxHistoryItem) {
        // The shadowed data service finds the fax under its own id.
        faxes[fax.id] = fax
        // A dynamic proxy answers every main-service method by its return type. A null returned
        // for a primitive return type would throw from the proxy, so those get false or zero.
        ServiceBridge.getInstance().register(IMainService::class.java,
            IMainService::class.java.cast(Proxy.newProxyInstance(IMainService::class.java.classLoader,
                arrayOf(IMainService::class.java)) { _, m, _ ->
                when (m.returnType) {
                    // Only getSipModuleCreator yields an object, a creator on handle 1; every
                    // other object-returning method gives null.
                    Any::class.java -> if (m.name == "getSipModuleCreator") ISIPModuleCreator(1L) else null
                    java.lang.Boolean.TYPE -> false
                    java.lang.Long.TYPE -> 0L
                    java.lang.Integer.TYPE -> 0
                    else -> null
                }
            }))
    }

    /**
     * An outgoing, already-read fax with both a peer and a to-recipient, so the page fills both
     * parties, shows 3 pages and offers the mark button.
     */
    private val sentFax = FaxHistoryItem(
        "fax-7", 1_700_000_000_000L, isRead = true, isOutgoing = true,
        peerNumber = "+14085550111", peerName = "Ada Lovelace", pageCount = 3,
        toRecipient = FaxRecipient("+14085550122", "Front Desk", ""),
    )

    /** Opens the details page the way its show() does: in a SimpleActivity started from a fragment. */
    private fun openDetails(faxId: String?): ActivityController<SimpleActivity> =
        openFromAFragment { FaxDetailsFragment.show(it, faxId) }.also { opened.add(it) }

    /**
     * Finds the one FaxDetailsFragment in the activity; single() throws if there is none or more
     * than one.
     */
    private fun SimpleActivity.details() =
        supportFragmentManager.fragments.filterIsInstance<FaxDetailsFragment>().single()

    @Test
    fun aFaxShowsItsPartiesAndItsPagesAndMarkUnreadAsksTheFaxServiceAndCloses() {
        putFaxIn(sentFax)
        val screen = openDetails("fax-7").get()
        assertEquals("Ada Lovelace", screen.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Ada Lovelace", screen.findViewById<TextView>(R.id.tvPeerName).text.toString())
        assertEquals("+14085550111", screen.findViewById<TextView>(R.id.tvPeerNumber).text.toString())
        // The recipient's name and number are expected through the same PbxUtils2 formatting, so
        // the test does not fix the format rules.
        assertEquals(PbxUtils2.formatDisplayName("Front Desk", true), screen.findViewById<TextView>(R.id.tvMyName).text.toString())
        assertEquals(PbxUtils2.formatPhoneNumber("+14085550122"), screen.findViewById<TextView>(R.id.tvMyNumber).text.toString())
        assertEquals(screen.getString(R.string.zm_pbx_fax_details_numbers_pages_866916, 3),
            screen.findViewById<TextView>(R.id.tvPageNumber).text.toString())
        val mark = screen.findViewById<View>(R.id.btMark)
        // The fax is read, so the mark button is offered, and here it marks the fax unread.
        assertEquals(View.VISIBLE, mark.visibility)

        mark.performClick()
        // One request for ["fax-7"] with status false: the click asks to mark it unread, and the
        // page then finishes.
        assertEquals(listOf(listOf("fax-7") to false), readStatusRequests)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSmsButtonOpensTheConversationWithTheFaxsNumber() {
        putFaxIn(sentFax)
        val screen = openDetails("fax-7").get()
        // The start log is shared: it still holds the page's own start.
        generateSequence { shadowOf(screen).nextStartedActivity }.count()

        screen.findViewById<View>(R.id.btSms).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PBXSMSActivity::class.java.name, intent.component?.className)
        // The conversation is addressed to the peer's raw number, in a one-element list.
        assertEquals(arrayListOf("+14085550111"), intent.getStringArrayListExtra(PBXSMSActivity.ARG_TO_NUMBERS))

        val sms = Robolectric.buildActivity(PBXSMSActivity::class.java, intent)
        // The theme is set before setup because the activity is inflated with AppCompat views.
        sms.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val conversation = sms.setup().get()
        // The new conversation has no messages, so its empty title shows the formatted peer
        // number.
        assertEquals(PbxUtils2.formatPhoneNumber("+14085550111"),
            conversation.findViewById<TextView>(R.id.tvEmptyTitle).text.toString())
    }

    @Test
    fun theAddressButtonFoldsAndUnfoldsTheBannerAndBackClosesThePage() {
        // No fax is put in and no main service is registered, yet the page still builds and its
        // folding and back buttons work.
        val screen = openDetails("fax-1").get()
        val banner = screen.findViewById<View>(R.id.addressBanner)
        val address = screen.findViewById<View>(R.id.btAddress)
        assertEquals(View.VISIBLE, banner.visibility)

        // Each click of the address button flips the banner between VISIBLE and GONE.
        address.performClick()
        assertEquals(View.GONE, banner.visibility)
        address.performClick()
        assertEquals(View.VISIBLE, banner.visibility)

        screen.findViewById<View>(R.id.btBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDownloadedPreviewIsShownAndAClosedPageStopsListening() {
        val controller = openDetails("fax-1")
        val screen = controller.get()
        val preview = screen.findViewById<ImageView>(R.id.imgPreview)
        val sink = IPBXFaxEventSinkUI.getInstance()

        // A preview path to a file that was never written leaves the image empty.
        sink.OnDownloadItemPreview(null, true, File(RuntimeEnvironment.getApplication().cacheDir, "none.png").path)
        assertNull(preview.drawable)

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "preview.png")
        // Writes a real 4×4 PNG, so the path handed to the sink decodes into a drawable.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        sink.OnDownloadItemPreview(null, true, file.path)
        assertNotNull(preview.drawable)

        // Listeners are counted rather than checked for absence, since other live pages may also
        // be listening. Destroying this page must remove exactly its one listener.
        val listening = sink.mListenerList.getAll().count { it is DownloadItemPreviewListener }
        controller.pause().stop().destroy()
        assertEquals(listening - 1, sink.mListenerList.getAll().count { it is DownloadItemPreviewListener })
    }

    @Test
    fun withoutAFaxIdThePageClosesAtOnce() {
        // With a null fax id the page finishes during its own creation.
        assertTrue(openDetails(null).get().isFinishing)
    }
}
