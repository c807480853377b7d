package us.zoom.zphone.zpbx.ui.efax.view

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import java.io.File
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
import us.zoom.videomeetings.R
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.ui.PBXSMSActivity
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

@RunWith(RobolectricTestRunner::class)
class FaxDetailsFragmentTest {

    private val opened = mutableListOf<ActivityController<SimpleActivity>>()

    /** The fax event sink is one for the whole run: pages left open would keep listening in later tests. */
    @After
    fun closePages() {
        opened.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    /** Opens the details page the way its show() does: in a SimpleActivity started from a fragment. */
    private fun openDetails(faxId: String?): ActivityController<SimpleActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val opener = Fragment()
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        FaxDetailsFragment.show(opener, faxId)
        val started = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
        started.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        started.setup()
        shadowOf(Looper.getMainLooper()).idle()
        opened.add(started)
        return started
    }

    private fun SimpleActivity.details() =
        supportFragmentManager.fragments.filterIsInstance<FaxDetailsFragment>().single()

    @Test
    fun aPickedContactOpensTheSmsConversationWithItsNumber() {
        val screen = openDetails("fax-1").get()
        val page = screen.details()
        // The start log is shared: it still holds the page's own start.
        generateSequence { shadowOf(screen).nextStartedActivity }.count()

        page.onContactSelectionChanged(PBXMessageContact("+14085550100"), false)
        page.onContactSelectionChanged(PBXMessageContact(null), true)
        assertNull(shadowOf(screen).nextStartedActivity)

        page.onContactSelectionChanged(PBXMessageContact("+14085550100"), true)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PBXSMSActivity::class.java.name, intent.component?.className)
        assertEquals(arrayListOf("+14085550100"), intent.getStringArrayListExtra(PBXSMSActivity.ARG_TO_NUMBERS))

        val sms = Robolectric.buildActivity(PBXSMSActivity::class.java, intent)
        sms.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val conversation = sms.setup().get()
        assertEquals(PbxUtils2.formatPhoneNumber("+14085550100"),
            conversation.findViewById<TextView>(R.id.tvEmptyTitle).text.toString())
    }

    @Test
    fun theAddressButtonFoldsAndUnfoldsTheBannerAndBackClosesThePage() {
        val screen = openDetails("fax-1").get()
        val banner = screen.findViewById<View>(R.id.addressBanner)
        val address = screen.findViewById<View>(R.id.btAddress)
        assertEquals(View.VISIBLE, banner.visibility)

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

        sink.OnDownloadItemPreview(null, true, File(RuntimeEnvironment.getApplication().cacheDir, "none.png").path)
        assertNull(preview.drawable)

        val file = File(RuntimeEnvironment.getApplication().cacheDir, "preview.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        sink.OnDownloadItemPreview(null, true, file.path)
        assertNotNull(preview.drawable)

        val listening = sink.mListenerList.getAll().count { it is DownloadItemPreviewListener }
        controller.pause().stop().destroy()
        assertEquals(listening - 1, sink.mListenerList.getAll().count { it is DownloadItemPreviewListener })
    }

    @Test
    fun withoutAFaxIdThePageClosesAtOnce() {
        assertTrue(openDetails(null).get().isFinishing)
    }
}
