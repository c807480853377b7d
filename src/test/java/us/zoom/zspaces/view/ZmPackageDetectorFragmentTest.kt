package us.zoom.zspaces.view

import android.Manifest
import android.app.Application
import androidx.camera.core.CameraXConfig
import androidx.camera.core.InitializationException
import androidx.camera.core.RetryPolicy
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R

/**
 * The package scan screen: titled, its back closes the hosting activity; the camera buttons need
 * the camera permission. The build has no CameraX camera implementation, so the test's application
 * gives CameraX a configuration whose camera stand-in is absent: the camera's start fails in the
 * background and its result (which the screen would bind on the main loop) is never run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZmPackageDetectorFragmentTest.NoCameraApplication::class)
class ZmPackageDetectorFragmentTest {

    class NoCameraApplication : Application(), CameraXConfig.Provider {
        override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> throw InitializationException("no camera in tests") }
            .setDeviceSurfaceManagerProvider { _, _, _ -> throw InitializationException("no camera in tests") }
            .setUseCaseConfigFactoryProvider { throw InitializationException("no camera in tests") }
            .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
            .build()
    }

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
    }

    @Test
    fun withCameraPermissionTheButtonsStayAndNothingIsAsked() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val view = open().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_capture).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_brightness).visibility)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
