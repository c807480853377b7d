/*
 * Robolectric tests for the fax download page, driven purely by events posted to the shared
 * IPBXFaxEventSinkUI singleton. Each check reads which of the title bar, the download layout and
 * the PDF layout are visible. No fax service is registered, so a retry can only fail, and the
 * second test asserts that.
 */
package us.zoom.zphone.zpbx.ui.efax.view

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.belrozo.videobox.SimpleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.ui.efax.openFromAFragment
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener

@RunWith(RobolectricTestRunner::class)
class FaxDownloadFragmentTest {

    /**
     * Opens the download page for the fax id through its show(), hosted as openFromAFragment
     * arranges.
     */
    private fun openDownload(faxId: String): ActivityController<SimpleActivity> =
        openFromAFragment { FaxDownloadFragment.show(it, faxId) }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private fun Activity.isShown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theEngineTransferShowsItsProgressThenThePdfPageAndBackClosesTheScreen() {
        val screen = openDownload("fax-1").get()
        assertTrue(screen.isShown(R.id.titleBar) && screen.isShown(R.id.layoutDownload) && !screen.isShown(R.id.layoutPdf))

        // The progress event carries 40 percent and two byte counts, which the page shows through
        // the speed string formatted as file sizes.
        IPBXFaxEventSinkUI.getInstance().OnFileTransferProgress("fax-1", 40, 2048, 1024)
        assertEquals(40, screen.findViewById<ProgressBar>(R.id.fileProgressBar).progress)
        val speed = screen.getString(R.string.zm_pbx_fax_file_transmit_speed_644913,
            Formatter.formatFileSize(screen, 2048), Formatter.formatFileSize(screen, 1024))
        assertEquals(speed, screen.findViewById<TextView>(R.id.tvDownloadSpeed).text.toString())

        // A successful download hides the title bar and download layout and shows the PDF page.
        IPBXFaxEventSinkUI.getInstance().OnFileTransferDownloaded("fax-1", true)
        assertTrue(!screen.isShown(R.id.titleBar) && !screen.isShown(R.id.layoutDownload) && screen.isShown(R.id.layoutPdf))

        screen.findViewById<View>(R.id.btBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTimedOutOrFailedDownloadGoesBackToTheDownloadPageAndARetryWithoutAFaxServiceFailsAtOnce() {
        val controller = openDownload("fax-2")
        val screen = controller.get()
        val sink = IPBXFaxEventSinkUI.getInstance()

        // A timeout after a successful download puts the page back on the download layout with its
        // title bar.
        sink.OnFileTransferDownloaded("fax-2", true)
        sink.OnFileTransferDownloadTimeout("fax-2")
        assertTrue(screen.isShown(R.id.titleBar) && screen.isShown(R.id.layoutDownload) && !screen.isShown(R.id.layoutPdf))

        sink.OnFileTransferDownloaded("fax-2", true)
        // A failed download after a successful one also returns to the download layout.
        sink.OnFileTransferDownloaded("fax-2", false)
        assertTrue(screen.isShown(R.id.layoutDownload) && !screen.isShown(R.id.layoutPdf))

        // Not downloading, so the button retries: the page resets and, with no fax service to
        // start the transfer, shows the failure again.
        sink.OnFileTransferProgress("fax-2", 70, 0, 0)
        val button = screen.findViewById<Button>(R.id.btCancel)
        button.performClick()
        // The retry resets progress from 70 to 0 before trying again.
        assertEquals(0, screen.findViewById<ProgressBar>(R.id.fileProgressBar).progress)
        // With no transfer started, the button is left offering a retry.
        assertEquals(screen.getString(R.string.zm_btn_retry), button.text.toString())
        assertTrue(screen.isShown(R.id.layoutDownload) && !screen.isShown(R.id.layoutPdf))

        // A closed screen no longer hears the fax events.
        controller.pause().stop().destroy()
        // After destroy, no DownloadItemPreviewListener remains on the sink.
        assertTrue(sink.mListenerList.getAll().none { it is DownloadItemPreviewListener })
    }
}
