package us.zoom.zspaces.view

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R

/**
 * The package scan screen: titled, its back closes the hosting activity; the camera buttons need
 * the camera permission. The screen starts the camera as its view is made; the test device has no
 * camera, so that start ends (binding finds none and throws on the main loop) within the test.
 */
@RunWith(RobolectricTestRunner::class)
class ZmPackageDetectorFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(): ZmPackageDetectorFragment {
        val page = ZmPackageDetectorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun withoutCameraPermissionItAsksForItHidesTheButtonsAndBackFinishes() {
        val page = open()
        val view = page.requireView()
        val topBar = view.findViewById<ZMPrismDefaultTopBar>(R.id.default_top_bar)
        assertEquals("Scan Delivery", topBar.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_capture).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_brightness).visibility)
        assertEquals(Manifest.permission.CAMERA,
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())

        assertFalse(activity.isFinishing)
        topBar.findViewById<View>(R.id.navigation).performClick()
        assertTrue(activity.isFinishing)

        ProcessCameraProvider.getInstance(activity).get(10, TimeUnit.SECONDS)
        val failure = runCatching {
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
    }
}
