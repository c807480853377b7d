/*
 * Tests PairByQRFragment.show on a ZMActivity, either with a fake IZmZRService in ServiceBridge or
 * with no service. The fake counts scanQRCode calls and, when it may scan, launches an intent
 * through the fragment's launcher, so Robolectric records it as started for a result. The test
 * feeds a result back with receiveResult, and that result reaches handleScanResult. The dialog
 * must stay while a scan runs and must be gone once the result arrives, when the scan cannot
 * start, or when no service is registered.
 */
package us.zoom.zspaces.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.zr.IZmZRService
import us.zoom.uicommon.activity.ZMActivity

/** The pair-by-QR dialog: it starts the room's QR scan and hands the scan's result to the ZR service. */
@RunWith(RobolectricTestRunner::class)
class PairByQRFragmentTest {

    private val results = mutableListOf<String>()
    private var scans = 0

    private fun register(canScan: Boolean) {
        ServiceBridge.getInstance().register(IZmZRService::class.java, object : IZmZRService {
            override fun scanQRCode(activity: FragmentActivity, fragment: Fragment,
                                    launcher: ActivityResultLauncher<Intent>?): Boolean {
                scans++
                if (canScan) launcher!!.launch(Intent("scan.room.qr"))
                // Returning false, with nothing launched, reports to the fragment that no scan
                // started.
                return canScan
            }

            override fun handleScanResult(fragment: Fragment, resultCode: Int, data: Intent?) {
                // A result with no data is logged as "resultCode:null".
                results.add("$resultCode:${data?.getStringExtra("code")}")
            }
        })
    }

    @After
    fun unregister() {
        ServiceBridge.getInstance().unregister(IZmZRService::class.java)
    }

    /**
     * The dialog is looked up by its tag, so null means it was dismissed or never added.
     */
    private fun dialogOf(host: ZMActivity) = host.supportFragmentManager.findFragmentByTag("PairByQRFragment")

    @Test
    fun scannedCodeGoesToTheServiceAndTheDialogCloses() {
        register(canScan = true)
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        PairByQRFragment.show(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, scans)
        assertTrue(dialogOf(host) is PairByQRFragment)

        val scanIntent = shadowOf(host).nextStartedActivityForResult.intent
        // With RESULT_OK, which is -1, and the code ROOM-7, the service logs "-1:ROOM-7".
        shadowOf(host).receiveResult(scanIntent, Activity.RESULT_OK, Intent().putExtra("code", "ROOM-7"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("${Activity.RESULT_OK}:ROOM-7"), results)
        assertNull(dialogOf(host))
        // The result does not start a second scan.
        assertEquals(1, scans)
    }

    @Test
    fun aScanThatCannotStartClosesTheDialogWithoutResult() {
        register(canScan = false)
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        PairByQRFragment.show(host)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, scans)
        assertNull(dialogOf(host))
        assertTrue(results.isEmpty())
    }

    @Test
    fun withoutTheRoomServiceTheDialogClosesInsteadOfStayingEmpty() {
        // No service is registered here, so scanQRCode is never reached.
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        PairByQRFragment.show(host)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, scans)
        assertNull(dialogOf(host))
    }
}
